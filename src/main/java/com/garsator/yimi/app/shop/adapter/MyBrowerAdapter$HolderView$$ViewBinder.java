/*
 * Resolves the name text view and the two image views of a MyBrowerAdapter HolderView by id, and
 * unbind clears the same three fields. defaultNameColors is not touched here because it has no id.
 * The adapter fills it on the holder's first bind.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class MyBrowerAdapter$HolderView$$ViewBinder<T extends MyBrowerAdapter.HolderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goodName, "field 'tv_goodName'");
    target.tv_goodName = finder.castView(view, R.id.tv_goodName, "field 'tv_goodName'");
    view = finder.findRequiredView(source, R.id.iv_isUp, "field 'iv_isUp'");
    target.iv_isUp = finder.castView(view, R.id.iv_isUp, "field 'iv_isUp'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
  }

  @Override public void unbind(T target) {
    target.tv_goodName = null;
    target.iv_isUp = null;
    target.iv_image = null;
  }
}
