/*
 * Fills the three header view fields of a SettlementDetailAdapter.GroupViewHolder from an inflated
 * group row through ButterKnife, and nulls them on unbind.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class SettlementDetailAdapter$GroupViewHolder$$ViewBinder<T extends SettlementDetailAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // All three ids are required lookups, so item_settlement_detail_head must contain each of
        // them.
        target.orderNumTv = finder.castView((View) finder.findRequiredView(source, R.id.orderNumTv, "field 'orderNumTv'"), R.id.orderNumTv, "field 'orderNumTv'");
        target.orderPriceTv = finder.castView((View) finder.findRequiredView(source, R.id.orderPriceTv, "field 'orderPriceTv'"), R.id.orderPriceTv, "field 'orderPriceTv'");
        target.orderDisPriceTv = finder.castView((View) finder.findRequiredView(source, R.id.orderDisPriceTv, "field 'orderDisPriceTv'"), R.id.orderDisPriceTv, "field 'orderDisPriceTv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the holder's hold on the row's views.
        target.orderNumTv = null;
        target.orderPriceTv = null;
        target.orderDisPriceTv = null;
    }

}
