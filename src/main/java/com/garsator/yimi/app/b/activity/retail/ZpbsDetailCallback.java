/*
 * Fills ZpbsDetailActivity's order detail screen from the first RetailDetailBean of a server
 * reply, like YpysDetailCallback but with the freight, points and service-charge rows always
 * hidden and no address or arrival time. onSuccess closes the loading dialog and stores the status
 * label in orderStatus. It then fills totals, buyer and timestamps, picks the action button, and
 * binds the goods and gift lists. onFailure only closes the dialog.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.text.TextUtils;
import android.view.View;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.eldero.library_v3.util.StringUtils;
import com.garsator.yimi.app.shop.adapter.OrderGoodsAdapter2;
import com.garsator.yimi.app.shop.adapter.PresentGoodAdapter;
import com.garsator.yimi.app.b.bean.RetailDetailBean;
import com.garsator.yimi.app.b.util.Order2String;

import java.util.List;

class ZpbsDetailCallback extends ResultCallback<List<RetailDetailBean>> {
    final ZpbsDetailActivity activity;
    ZpbsDetailCallback(ZpbsDetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(boolean success, List<RetailDetailBean> bean) {
        activity.dismissMessageDialog();
        RetailDetailBean retailDetailBean = bean.get(0);
        // orderStatus must be set here because both the status text and the action button below
        // read it.
        activity. orderStatus = Order2String.toOrderString(retailDetailBean.getOrderStatus(),retailDetailBean.getPayMethod(),"-1");
        activity.rlFreight.setVisibility(View.GONE);
        if(TextUtils.isEmpty(retailDetailBean.getDiscountMoney())){
            activity.rlPlatformCoupon.setVisibility(View.GONE);
        }else{
            activity.tvPlatformCouponName.setText("优惠总金额");
            activity.tvPlatformCouponDiscount.setText("- ¥"+StringUtils.formatMoney(retailDetailBean.getDiscountMoney()));
        }

        activity.rlPoint.setVisibility(View.GONE);
        activity.rlServiceCharge.setVisibility(View.GONE);

        activity.tvTotal.setText("¥"+StringUtils.formatMoney(retailDetailBean.getTotalMoney()));
        activity.tvOrderCode.setText("订单编号："+activity.orderCode);
        activity.tvConsignee.setText("收货人："+ retailDetailBean.getBuyName());
        activity.tvPhone.setText(retailDetailBean.getPhone());
        activity.tvCreateTime.setText("创建时间："+retailDetailBean.getCreateTime());
        activity.tvPayTime.setText("支付时间："+retailDetailBean.getPayTime());
        activity.tvOrderState.setText(activity.orderStatus);
        // Awaiting shipment offers picking goods and awaiting receipt offers scan-to-sign; any
        // other label hides tvDo.
        if("待发货".equals(activity.orderStatus)){
            activity.tvDo.setText("配货");
        }else if("待收货".equals(activity.orderStatus)){
            activity.tvDo.setText("扫码签收");
        }else{
            activity.tvDo.setVisibility(View.GONE);
        }
        activity.goodsList =retailDetailBean.getGoodsList();
        // Here goodsAdapter holds the order-goods adapter and presentAdapter the gift adapter, the
        // reverse of the pairing in YpysDetailCallback's fields.
        activity.goodsAdapter = new OrderGoodsAdapter2(activity,activity.goodsList);
        activity.lvGoods.setAdapter(activity.goodsAdapter);
        // The gift list is bound only when present, with clicks and enabled state turned off so
        // its rows ignore taps.
        if(retailDetailBean.getPresentGoods()!=null){
            activity.presentAdapter = new PresentGoodAdapter(activity,retailDetailBean.getPresentGoods());
            activity.lvPresent.setAdapter(activity.presentAdapter);
            activity.lvPresent.setClickable(false);
            activity.lvPresent.setPressed(false);
            activity.lvPresent.setEnabled(false);
        }

    }

    @Override
    public void onFailure(boolean isSuccessFlag, int errorCode, String errMsg) {
        activity.dismissMessageDialog();
    }
}
