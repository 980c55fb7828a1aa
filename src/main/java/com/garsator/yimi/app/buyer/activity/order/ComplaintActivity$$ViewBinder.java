/*
 * Connects ComplaintActivity's fields to its layout: bind finds each of the four views by id,
 * casts it to the field's type and stores it, and sends clicks on the submit view to viewsClicked;
 * unbind clears the same four fields.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsator.yimi.app.main.R;

public class ComplaintActivity$$ViewBinder<T extends ComplaintActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_serviceId, "field 'tvServiceId'");
        target.tvServiceId = (TextView) finder.castView(view, R.id.tv_serviceId, "field 'tvServiceId'");
        view = (View) finder.findRequiredView(source, R.id.tv_orderId, "field 'tvOrderId'");
        target.tvOrderId = (TextView) finder.castView(view, R.id.tv_orderId, "field 'tvOrderId'");
        view = (View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = (EditText) finder.castView(view, R.id.et_content, "field 'etContent'");
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so every bound view must exist there.
        view = (View) finder.findRequiredView(source, R.id.tv_do, "field 'tvDo' and method 'viewsClicked'");
        target.tvDo = (TextView) finder.castView(view, R.id.tv_do, "field 'tvDo'");
        // The debouncing listener drops a click that follows another too closely, before the
        // activity's own double-click check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewsClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvServiceId = null;
        target.tvOrderId = null;
        target.etContent = null;
        target.tvDo = null;
    }
}
