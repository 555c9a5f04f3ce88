/*
 * Binds the recycler_view view to FavActivity's lv field and clears it on unbind. The quoted text
 * names the field in the error raised when the view is missing.
 */
package com.leo.xhy;

import android.view.View;

import butterknife.ButterKnife;

public class FavActivity$$ViewBinder<T extends com.leo.xhy.FavActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'lv'");
    target.lv = finder.castView(view, R.id.recycler_view, "field 'lv'");
  }

  @Override public void unbind(T target) {
    target.lv = null;
  }
}
