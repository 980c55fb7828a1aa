/*
 * Binds the floating top button to its field and sends its debounced clicks to viewsClick; unbind
 * clears the field but does not remove the listener from the view.
 */
package com.garsator.yimi.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsator.yimi.app.main.R;

public class SalesActivity$$ViewBinder<T extends SalesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_float, "field 'top_float' and method 'viewsClick'");
    target.top_float = finder.castView(view, R.id.top_float, "field 'top_float'");
    // The anonymous listener captures target, so target has to be final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.viewsClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.top_float = null;
  }
}
