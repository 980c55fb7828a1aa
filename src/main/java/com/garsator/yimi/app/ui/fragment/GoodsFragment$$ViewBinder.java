/*
 * Binds three views of a GoodsFragment layout to its public fields and sets them back to null in
 * unbind. A missing id makes the lookup fail with the quoted field name in the message.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class GoodsFragment$$ViewBinder<T extends GoodsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.treeListView, "field 'treeListView'");
        target.treeListView = finder.castView(view, R.id.treeListView, "field 'treeListView'");
        // The layout id radio_btn02 is bound to the field rbSales, so the id and the field name
        // differ.
        view = (View) finder.findRequiredView(source, R.id.radio_btn02, "field 'rbSales'");
        target.rbSales = finder.castView(view, R.id.radio_btn02, "field 'rbSales'");
        view = (View) finder.findRequiredView(source, R.id.rg_sort, "field 'rgSort'");
        target.rgSort = finder.castView(view, R.id.rg_sort, "field 'rgSort'");
    }

    @Override
    public void unbind(T target) {
        target.treeListView = null;
        target.rbSales = null;
        target.rgSort = null;
    }
}
