/*
 * Butter Knife view binder for ShopHomeActivity. bind finds the shop details button, goods list
 * button and favourite radio button by id, casts them to the field types and assigns them. unbind
 * sets all three fields to null.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.widget.Button;

import butterknife.ButterKnife;

import com.eldero.library_v3.view.MyRadioButton;
import com.garsator.yimi.app.main.R;

public class ShopHomeActivity$$ViewBinder<T extends ShopHomeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T activity, Object source) {
        // findRequiredView fails with the field description when the id is missing from the
        // layout.
        activity.btnShopDetails = (Button)finder.castView(finder.findRequiredView(source, R.id.btn_shop_details, "field \'btnShopDetails\'"), R.id.btn_shop_details, "field \'btnShopDetails\'");
        activity.btnGoodsList = (Button)finder.castView(finder.findRequiredView(source, R.id.btn_goods_list, "field \'btnGoodsList\'"), R.id.btn_goods_list, "field \'btnGoodsList\'");
        activity.btnFav = (MyRadioButton)finder.castView(finder.findRequiredView(source, R.id.btn_fav, "field \'btnFav\'"), R.id.btn_fav, "field \'btnFav\'");
    }

    @Override
    public void unbind(T activity) {
        activity.btnShopDetails = null;
        activity.btnGoodsList = null;
        activity.btnFav = null;
    }
}
