/*
 * Wires the five entry rows of UCActivity to viewsClicked. Each row is looked up by id as a
 * required view, failing with a message naming the method if it is absent. Each gets a click
 * listener that forwards the tapped view. No fields are bound, so unbind has nothing to clear.
 */
package com.garsator.yimi.app.activity.usercenter;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class UCActivity$$ViewBinder<T extends UCActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every listener passes the clicked view itself, so viewsClicked tells the five rows apart by
   * getId.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.uc_favLayout, "method 'viewsClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View clickedView) {
        target.viewsClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.uc_browerLayout, "method 'viewsClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View clickedView) {
        target.viewsClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.uc_evaluateLayout, "method 'viewsClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View clickedView) {
        target.viewsClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.uc_uponLayout, "method 'viewsClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View clickedView) {
        target.viewsClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.uc_compalintLayout, "method 'viewsClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View clickedView) {
        target.viewsClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
