/*
 * Connects OrderDetailActivity's public view fields to the views under a source, and clears them
 * again. bind looks up each id through the ButterKnife Finder, checks the view's type and stores
 * it on the target. Four of those views also get a click listener built from this binder and the
 * target: the customer service row, both action buttons and the delete button. unbind clears every
 * field that bind sets, so it is meant to follow bind on the same target. In a few places the
 * field name differs from the layout id name, such as layoutBtns for layout_btns.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.widget.view.WrapHeightListView;

/**
 * The target type is generic, so the same binder also accepts subclasses of OrderDetailActivity;
 * every field it touches must stay non-private on the activity because it is assigned directly.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused as a holder for the four clickable views, so each is looked up once and then both
        // cast into its field and given a listener.
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent under
        // source, and castView fails with the same text when the type does not match; lookups run
        // in order, so a failure here leaves every later field unassigned.
        target.tv_consignee=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_consignee,"field 'tv_consignee'"),R.id.tv_consignee,"field 'tv_consignee'" );
        target.tv_phone=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_phone,"field 'tv_phone'"),R.id.tv_phone,"field 'tv_phone'");
        target.tv_address=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_address,"field 'tv_address'"),R.id.tv_address,"field 'tv_address'");
        target.tv_shopName=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_shopName,"field 'tv_shopName'"),R.id.tv_shopName,"field 'tv_shopName'");
        target.tv_orderState=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_orderState,"field 'tv_orderState'"),R.id.tv_orderState,"field 'tv_orderState'");
        // The id is layout_btns while the field is layoutBtns; the description strings use the
        // field name, so error messages point at the Java field rather than the id.
        target.layoutBtns=(LinearLayout) finder.castView((View) finder.findRequiredView(source,R.id.layout_btns,"field 'layoutBtns'"),R.id.layout_btns,"field 'layoutBtns'");
        // Cast to the project's WrapHeightListView, so the view under lv_goods must be that class
        // or a subclass of it, not a plain ListView.
        target.lv_goods=(WrapHeightListView) finder.castView((View) finder.findRequiredView(source,R.id.lv_goods,"field 'lv_goods'"),R.id.lv_goods,"field 'lv_goods'");
        target.tv_freight=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_freight,"field 'tv_freight'"),R.id.tv_freight,"field 'tv_freight'");
        target.tv_shopCoupon=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_shopCoupon,"field 'tv_shopCoupon'"),R.id.tv_shopCoupon,"field 'tv_shopCoupon'");
        target.tv_shopCouponDiscount=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_shopCouponDiscount,"field 'tv_shopCouponDiscount'"),R.id.tv_shopCouponDiscount,"field 'tv_shopCouponDiscount'");
        target.rl_shopCoupon=(RelativeLayout) finder.castView((View) finder.findRequiredView(source,R.id.rl_shopCoupon,"field 'rl_shopCoupon'"),R.id.rl_shopCoupon,"field 'rl_shopCoupon'");
        target.tv_shopActivityName=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_shopActivityName,"field 'tv_shopActivityName'"),R.id.tv_shopActivityName,"field 'tv_shopActivityName'");
        target.tv_shopActivityDiscount=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_shopActivityDiscount,"field 'tv_shopActivityDiscount'"),R.id.tv_shopActivityDiscount,"field 'tv_shopActivityDiscount'");
        target.rl_shopActivity=(RelativeLayout) finder.castView((View) finder.findRequiredView(source,R.id.rl_shopActivity,"field 'rl_shopActivity'"),R.id.rl_shopActivity,"field 'rl_shopActivity'");
        target.tv_platformCouponName=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_platformCouponName,"field 'tv_platformCouponName'"),R.id.tv_platformCouponName,"field 'tv_platformCouponName'");
        target.tv_platformCouponDiscount=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_platformCouponDiscount,"field 'tv_platformCouponDiscount'"),R.id.tv_platformCouponDiscount,"field 'tv_platformCouponDiscount'");
        target.rl_platformCoupon=(RelativeLayout) finder.castView((View) finder.findRequiredView(source,R.id.rl_platformCoupon,"field 'rl_platformCoupon'"),R.id.rl_platformCoupon,"field 'rl_platformCoupon'");
        target.tv_realTotal=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_realTotal,"field 'tv_realTotal'"),R.id.tv_realTotal,"field 'tv_realTotal'");
        target.tv_payMethod=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_payMethod,"field 'tv_payMethod'"),R.id.tv_payMethod,"field 'tv_payMethod'");
        target.tv_orderId=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_orderId,"field 'tv_orderId'"),R.id.tv_orderId,"field 'tv_orderId'");
        target.tv_createTime=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_createTime,"field 'tv_createTime'"),R.id.tv_createTime,"field 'tv_createTime'");
        target.tv_mark=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_mark,"field 'tv_mark'"),R.id.tv_mark,"field 'tv_mark'");
        target.tv_payTime=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_payTime,"field 'tv_payTime'"),R.id.tv_payTime,"field 'tv_payTime'");
        target.tv_sendTime=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_sendTime,"field 'tv_sendTime'"),R.id.tv_sendTime,"field 'tv_sendTime'");
        target.tv_receiveTime=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_receiveTime,"field 'tv_receiveTime'"),R.id.tv_receiveTime,"field 'tv_receiveTime'");
        target.tv_closeTime=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_closeTime,"field 'tv_closeTime'"),R.id.tv_closeTime,"field 'tv_closeTime'");
        target.rl_payType=(RelativeLayout) finder.castView((View) finder.findRequiredView(source,R.id.rl_payType,"field 'rl_payType'"),R.id.rl_payType,"field 'rl_payType'");
        target.tv_payType=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_payType,"field 'tv_payType'"),R.id.tv_payType,"field 'tv_payType'");
        target.tv_orderTotal=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_orderTotal,"field 'tv_orderTotal'"),R.id.tv_orderTotal,"field 'tv_orderTotal'");

        // The description names both the field and the viewsClicked method, because this view is
        // needed for a field and also receives a click binding.
        view=(View)finder.findRequiredView(source,R.id.rl_customerService,"field 'rl_customerService' and method 'viewsClicked'");
        target.rl_customerService=(RelativeLayout) finder.castView(view,R.id.rl_customerService,"field 'rl_customerService'");
        // The listener receives this binder and the target, and setOnClickListener replaces any
        // click listener the view already had.
        view.setOnClickListener(new OrderDetailClickListener(this,target));

        target.rl_freight=(RelativeLayout) finder.castView((View) finder.findRequiredView(source,R.id.rl_freight,"field 'rl_freight'"),R.id.rl_freight,"field 'rl_freight'");
        target.tv_total=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_total,"field 'tv_total'"),R.id.tv_total,"field 'tv_total'");
        target.tv_discount=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.tv_discount,"field 'tv_discount'"),R.id.tv_discount,"field 'tv_discount'");

        // Same lookup, cast and listener sequence as rl_customerService; button_one, button_two
        // and button_del each get a distinct listener class.
        view=(View)finder.findRequiredView(source,R.id.button_one,"field 'button_one' and method 'viewsClicked'");
        target.button_one=(Button) finder.castView(view,R.id.button_one,"field 'button_one'");
        view.setOnClickListener(new OrderDetailClickListener2(this,target));

        view=(View)finder.findRequiredView(source,R.id.button_two,"field 'button_two' and method 'viewsClicked'");
        target.button_two=(Button) finder.castView(view,R.id.button_two,"field 'button_two'");
        view.setOnClickListener(new OrderDetailClickListener3(this,target));

        target.after_sale_status=(TextView) finder.castView((View) finder.findRequiredView(source,R.id.after_sale_status,"field 'after_sale_status'"),R.id.after_sale_status,"field 'after_sale_status'");

        // The id button_del is stored in the field btnDel.
        view=(View)finder.findRequiredView(source,R.id.button_del,"field 'btnDel' and method 'viewsClicked'");
        target.btnDel=(Button) finder.castView(view,R.id.button_del,"field 'btnDel'");
        view.setOnClickListener(new OrderDetailClickListener4(this,target));

        // sv and lvPresent are bound last, so a missing id here is only reported after all earlier
        // views were already assigned.
        target.sv=(ScrollView) finder.castView((View) finder.findRequiredView(source,R.id.sv,"field 'sv'"),R.id.sv,"field 'sv'");
        // lvPresent is a second WrapHeightListView, bound from lv_present and separate from
        // lv_goods.
        target.lvPresent=(WrapHeightListView) finder.castView((View) finder.findRequiredView(source,R.id.lv_present,"field 'lvPresent'"),R.id.lv_present,"field 'lvPresent'");
    }

    /**
     * Clears the same 39 fields that bind assigned, in the same order; the listeners set on the
     * four clickable views are not removed, only the activity's references to those views.
     */
    @Override
    public void unbind(T target) {
        // Once this runs, the fields are null, so activity code that touches any of these views
        // after unbind would hit a NullPointerException.
        target.tv_consignee=null;
        target.tv_phone=null;
        target.tv_address=null;
        target.tv_shopName=null;
        target.tv_orderState=null;
        target.layoutBtns=null;
        target.lv_goods=null;
        target.tv_freight=null;
        target.tv_shopCoupon=null;
        target.tv_shopCouponDiscount=null;
        target.rl_shopCoupon=null;
        target.tv_shopActivityName=null;
        target.tv_shopActivityDiscount=null;
        target.rl_shopActivity=null;
        target.tv_platformCouponName=null;
        target.tv_platformCouponDiscount=null;
        target.rl_platformCoupon=null;
        target.tv_realTotal=null;
        target.tv_payMethod=null;
        target.tv_orderId=null;
        target.tv_createTime=null;
        target.tv_mark=null;
        target.tv_payTime=null;
        target.tv_sendTime=null;
        target.tv_receiveTime=null;
        target.tv_closeTime=null;
        target.rl_payType=null;
        target.tv_payType=null;
        target.tv_orderTotal=null;
        target.rl_customerService=null;
        target.rl_freight=null;
        target.tv_total=null;
        target.tv_discount=null;
        target.button_one=null;
        target.button_two=null;
        target.after_sale_status=null;
        target.btnDel=null;
        target.sv=null;
        target.lvPresent=null;
    }

}
