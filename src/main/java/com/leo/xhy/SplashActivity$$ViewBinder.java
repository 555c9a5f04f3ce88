/*
 * Binds SplashActivity's progress bar and status text to its pBar and tv_init fields from the
 * given source; unbind sets both back to null. Neither view gets a listener.
 */
package com.leo.xhy;

import android.view.View;

import butterknife.ButterKnife;

public class SplashActivity$$ViewBinder<T extends com.leo.xhy.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar1, "field 'pBar'");
    target.pBar = finder.castView(view, R.id.progressBar1, "field 'pBar'");
    view = finder.findRequiredView(source, R.id.tv_init, "field 'tv_init'");
    target.tv_init = finder.castView(view, R.id.tv_init, "field 'tv_init'");
  }

  @Override public void unbind(T target) {
    target.pBar = null;
    target.tv_init = null;
  }
}
