/*
 * Binds a dropdown row's text view and image into the holder by id, and nulls both in unbind.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class DropdownAdapter$DropViewHolder$$ViewBinder<T extends DropdownAdapter.DropViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
    target.imageView = null;
  }
}
