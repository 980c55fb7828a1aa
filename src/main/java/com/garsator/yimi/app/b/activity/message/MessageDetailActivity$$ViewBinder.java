/*
 * Butter Knife binding for MessageDetailActivity. bind looks up the title, time and content
 * TextViews by id in source and stores them in the target's fields. unbind sets those fields back
 * to null so the target no longer holds the views.
 */
package com.garsator.yimi.app.b.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // If an id is missing from the layout, findRequiredView throws and names the field in its
    // message, so a layout change fails at bind time rather than later.
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
