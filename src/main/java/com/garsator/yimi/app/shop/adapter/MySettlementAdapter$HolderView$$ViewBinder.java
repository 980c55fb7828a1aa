/*
 * Connects a MySettlementAdapter row holder to its layout: bind finds the price and time views by
 * id in the source and stores them, failing if either is missing or of another type, and unbind
 * clears both fields.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class MySettlementAdapter$HolderView$$ViewBinder<T extends MySettlementAdapter.HolderView>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.priceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.priceTv, "field 'priceTv'"), R.id.priceTv, "field 'priceTv'");
        target.timeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.timeTv, "field 'timeTv'"), R.id.timeTv, "field 'timeTv'");
    }

    @Override
    public void unbind(T target) {
        target.priceTv = null;
        target.timeTv = null;
    }
}
