/*
 * Connects a NewOrderAdapter row holder to its order-row layout. bind looks up thirteen views by
 * id in the given source, casting each one to TextView, WrapHeightListView or LinearLayout, and
 * stores it in the holder field of the same name. unbind sets all thirteen fields back to null.
 * Because bind replaces every field, a holder can be bound again after unbind.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.widget.view.WrapHeightListView;

public class NewOrderAdapter$MyViewHolder$$ViewBinder<T extends NewOrderAdapter.MyViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvShopName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shopName, "field 'tvShopName'"), R.id.tv_shopName, "field 'tvShopName'");
        target.tvOrderState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderState, "field 'tvOrderState'"), R.id.tv_orderState, "field 'tvOrderState'");
        target.tvTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'");
        target.tvFreight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'"), R.id.tv_freight, "field 'tvFreight'");
        target.tvDiscount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'");
        target.tvOrderType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderType, "field 'tvOrderType'"), R.id.tv_orderType, "field 'tvOrderType'");
        // The button fields take ids whose names differ from the field names (button_one for
        // btnOne, button_del for btnDel), so renaming a field does not change which view it gets.
        target.btnOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.button_one, "field 'btnOne'"), R.id.button_one, "field 'btnOne'");
        target.btnTwo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.button_two, "field 'btnTwo'"), R.id.button_two, "field 'btnTwo'");
        target.btnDel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.button_del, "field 'btnDel'"), R.id.button_del, "field 'btnDel'");
        target.btnThree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.button_three, "field 'btnThree'"), R.id.button_three, "field 'btnThree'");
        // Both goods lists are required views: a layout without lv_goods or lv_present makes bind
        // fail rather than leave the field null.
        target.lvGoods = (WrapHeightListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'"), R.id.lv_goods, "field 'lvGoods'");
        target.lvPresent = (WrapHeightListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_present, "field 'lvPresent'"), R.id.lv_present, "field 'lvPresent'");
        target.rlClick = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_click, "field 'rlClick'"), R.id.rl_click, "field 'rlClick'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the holder's references to the row's views. Any use of the
        // fields before the next bind reads null.
        target.tvShopName = null;
        target.tvOrderState = null;
        target.tvTotal = null;
        target.tvFreight = null;
        target.tvDiscount = null;
        target.tvOrderType = null;
        target.btnOne = null;
        target.btnTwo = null;
        target.btnDel = null;
        target.btnThree = null;
        target.lvGoods = null;
        target.lvPresent = null;
        target.rlClick = null;
    }
}
