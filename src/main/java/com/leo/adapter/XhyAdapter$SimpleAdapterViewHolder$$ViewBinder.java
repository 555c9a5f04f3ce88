/*
 * Binds a ButterKnife view holder: bind looks up each of six required child views by id in the
 * source view and assigns it, cast, to the matching holder field, and unbind clears those fields
 * again. The quoted field text is what ButterKnife reports if a required view is missing.
 */
package com.leo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.leo.xhy.R;

public class XhyAdapter$SimpleAdapterViewHolder$$ViewBinder<T extends XhyAdapter.SimpleAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.question, "field 'question'");
		target.question = finder.castView(view, R.id.question, "field 'question'");
		view = finder.findRequiredView(source, R.id.answer, "field 'answer'");
		target.answer = finder.castView(view, R.id.answer, "field 'answer'");
		view = finder.findRequiredView(source, R.id.img_fav, "field 'imgFav'");
		target.imgFav = finder.castView(view, R.id.img_fav, "field 'imgFav'");
		view = finder.findRequiredView(source, R.id.ll_fav, "field 'llFav'");
		target.llFav = finder.castView(view, R.id.ll_fav, "field 'llFav'");
		view = finder.findRequiredView(source, R.id.item, "field 'item'");
		target.item = finder.castView(view, R.id.item, "field 'item'");
		view = finder.findRequiredView(source, R.id.ad, "field 'llad'");
		target.llad = finder.castView(view, R.id.ad, "field 'llad'");
	}

	/**
	 * Nulling the fields drops the holder's references to the row's views.
	 */
	@Override public void unbind(T target) {
		target.question = null;
		target.answer = null;
		target.imgFav = null;
		target.llFav = null;
		target.item = null;
		target.llad = null;
	}
}
