/*
 * Fills the five view fields of a SettlementDetailAdapter.ChildViewHolder from an inflated child
 * row through ButterKnife, looking each view up by its layout id, and clears them all again on
 * unbind.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class SettlementDetailAdapter$ChildViewHolder$$ViewBinder<T extends SettlementDetailAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required, so the child row layout must declare all five ids or
        // findRequiredView fails while the holder is being built.
        target.nameTv = finder.castView((View) finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'"), R.id.nameTv, "field 'nameTv'");
        target.priceTv = finder.castView((View) finder.findRequiredView(source, R.id.priceTv, "field 'priceTv'"), R.id.priceTv, "field 'priceTv'");
        target.specTv = finder.castView((View) finder.findRequiredView(source, R.id.specTv, "field 'specTv'"), R.id.specTv, "field 'specTv'");
        target.ivGoods = finder.castView((View) finder.findRequiredView(source, R.id.ivGoods, "field 'ivGoods'"), R.id.ivGoods, "field 'ivGoods'");
        target.buyNumTv = finder.castView((View) finder.findRequiredView(source, R.id.buyNumTv, "field 'buyNumTv'"), R.id.buyNumTv, "field 'buyNumTv'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views.
        target.nameTv = null;
        target.priceTv = null;
        target.specTv = null;
        target.ivGoods = null;
        target.buyNumTv = null;
    }

}
