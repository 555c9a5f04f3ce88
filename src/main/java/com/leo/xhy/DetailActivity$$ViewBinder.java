/*
 * Connects DetailActivity to its layout: it finds five views by id in the given source, stores
 * them in the activity's fields, and attaches click listeners to three of them so they call the
 * activity's handlers. unbind sets the same fields back to null.
 */
package com.leo.xhy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DetailActivity$$ViewBinder<T extends com.leo.xhy.DetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source, cast to the field's type and stored on target. The same view
   * object then gets a debouncing click listener that calls the matching method. The quoted text
   * names the field and method in the error raised when a view is missing.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pre, "field 'pre' and method 'tvPreClicked'");
    target.pre = finder.castView(view, R.id.tv_pre, "field 'pre'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvPreClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'next' and method 'tvNextClicked'");
    target.next = finder.castView(view, R.id.tv_next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tvNextClicked();
      }
    });
    // img_fav gets a field only and no listener; the favourite toggle is attached to ll_fav just
    // below.
    view = finder.findRequiredView(source, R.id.img_fav, "field 'fav'");
    target.fav = finder.castView(view, R.id.img_fav, "field 'fav'");
    view = finder.findRequiredView(source, R.id.ll_fav, "field 'llFav' and method 'favClicked'");
    target.llFav = finder.castView(view, R.id.ll_fav, "field 'llFav'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // favClicked is the only handler that is passed the clicked view.
        target.favClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ad, "field 'llad'");
    target.llad = finder.castView(view, R.id.ad, "field 'llad'");
  }

  /**
   * Clears only the five fields that bind set; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.pre = null;
    target.next = null;
    target.fav = null;
    target.llFav = null;
    target.llad = null;
  }
}
