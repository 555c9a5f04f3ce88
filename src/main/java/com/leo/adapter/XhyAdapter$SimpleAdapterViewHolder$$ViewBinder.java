package com.leo.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.leo.xhy.R;

public class XhyAdapter$SimpleAdapterViewHolder$$ViewBinder<T extends XhyAdapter.SimpleAdapterViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each findRequiredView fails if the id is absent, and castView fails on a type mismatch.
	 * list_item must hold all six ids with these view types.
	 */
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.question, "field 'question'");
		target.question = (TextView) finder.castView(view, R.id.question, "field 'question'");
		view = (View) finder.findRequiredView(source, R.id.answer, "field 'answer'");
		target.answer = (TextView) finder.castView(view, R.id.answer, "field 'answer'");
		view = (View) finder.findRequiredView(source, R.id.img_fav, "field 'imgFav'");
		target.imgFav = (ImageView) finder.castView(view, R.id.img_fav, "field 'imgFav'");
		view = (View) finder.findRequiredView(source, R.id.ll_fav, "field 'llFav'");
		target.llFav = (LinearLayout) finder.castView(view, R.id.ll_fav, "field 'llFav'");
		view = (View) finder.findRequiredView(source, R.id.item, "field 'item'");
		target.item = (CardView) finder.castView(view, R.id.item, "field 'item'");
		view = (View) finder.findRequiredView(source, R.id.ad, "field 'llad'");
		target.llad = (RelativeLayout) finder.castView(view, R.id.ad, "field 'llad'");
	}

	/**
	 * Drops all six view references so the holder no longer keeps the views.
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
