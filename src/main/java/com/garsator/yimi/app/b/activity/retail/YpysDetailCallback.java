/*
 * Fills YpysDetailActivity's order detail screen from the first RetailDetailBean of a server
 * reply, writing straight into the activity's views and its orderState, goods and adapter fields.
 * onSuccess closes the loading dialog and derives the status label. It then sets the freight,
 * discount and express rows, the buyer and order text, and the goods and gift lists, and last
 * picks the action button from that label. onFailure only closes the dialog and leaves the screen
 * as it was.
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

class YpysDetailCallback extends ResultCallback<List<RetailDetailBean>> {
    final YpysDetailActivity activity;
    YpysDetailCallback(YpysDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSuccess(boolean success, List<RetailDetailBean> bean) {
        activity.dismissMessageDialog();
        RetailDetailBean retailDetailBean = bean.get(0);
        // The label stored here later sets both the status text and which action tvDo offers.
        activity.orderState = Order2String.toOrderString(retailDetailBean.getOrderStatus(),retailDetailBean.getPayMethod(),"-1");

        // The freight row shows only for a non-empty value that parses to a non-zero number; for
        // example "0.00" hides it and "5" shows "¥" plus the formatted amount.
        if(TextUtils.isEmpty(retailDetailBean.getTransportExpenses())|| Double.parseDouble(retailDetailBean.getTransportExpenses())==0){
            activity.rlFreight.setVisibility(View.GONE);
        }else{
            activity.rlFreight.setVisibility(View.VISIBLE);
            activity.tvFreight.setText("¥"+ StringUtils.formatMoney(retailDetailBean.getTransportExpenses()));
        }

        if(TextUtils.isEmpty(retailDetailBean.getDiscountMoney())){
            activity.rlPlatformCoupon.setVisibility(View.GONE);
        }else{
            activity.tvPlatformCouponName.setText("优惠总金额");
            activity.tvPlatformCouponDiscount.setText("- ¥"+StringUtils.formatMoney(retailDetailBean.getDiscountMoney()));
        }


        activity.rlPoint.setVisibility(View.GONE);



        // This block runs after the freight block and overrides it. Any value other than the exact
        // string "0", null included, counts as express: the freight row is hidden and the service
        // charge and arrival time are filled. Otherwise the service-charge and send-time rows are
        // hidden.
        if(!"0".equals(retailDetailBean.getQuickTransportExpenses())){//快速到达
            activity.tvServiceCharge.setText(" ¥"+StringUtils.formatMoney(retailDetailBean.getQuickTransportExpenses()));
            activity.rlFreight.setVisibility(View.GONE);
            activity.tvSendTime.setText(retailDetailBean.getArrivedTime());
        }else{
            activity.rlServiceCharge.setVisibility(View.GONE);
            activity.rlSendTime.setVisibility(View.GONE);
            activity.tvFreight.setText("¥"+ StringUtils.formatMoney(retailDetailBean.getTransportExpenses()));
        }

        activity.tvTotal.setText("¥"+StringUtils.formatMoney(retailDetailBean.getTotalMoney()));
        activity.tvOrderCode.setText("订单编号："+activity.orderCode);
        activity.tvConsignee.setText("收货人："+ retailDetailBean.getBuyName());
        activity.tvPhone.setText(retailDetailBean.getPhone());
        activity.tvAddress.setText("送货上门地址："+retailDetailBean.getUserAddress());
        activity.tvCreateTime.setText("创建时间："+retailDetailBean.getCreateTime());
        activity.tvPayTime.setText("支付时间："+retailDetailBean.getPayTime());
        // The same goods list is kept on the activity and handed to the adapter.
        activity.goods =retailDetailBean.getGoodsList();
        activity.presentAdapter = new OrderGoodsAdapter2(activity,activity.goods);
        activity.lvGoods.setAdapter(activity.presentAdapter);
        // The gift list is bound only when present, and it is made non-clickable and disabled so
        // its rows take no input.
        if(retailDetailBean.getPresentGoods()!=null){
            activity.goodsAdapter = new PresentGoodAdapter(activity,retailDetailBean.getPresentGoods());
            activity.lvPresent.setAdapter(activity.goodsAdapter);
            activity.lvPresent.setClickable(false);
            activity.lvPresent.setPressed(false);
            activity.lvPresent.setEnabled(false);

        }
        activity.tvOrderState.setText(activity.orderState);
        // The action is chosen by the exact label: awaiting shipment offers delivery, awaiting
        // receipt offers scan-to-sign, and any other status hides the button.
        if("待发货".equals(activity.orderState)){
            activity.tvDo.setText("配送");
        }else if("待收货".equals(activity.orderState)){
            activity.tvDo.setText("扫码签收");
        }else{
            activity.tvDo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(boolean isSuccessFlag, int errorCode, String errMsg) {
        activity.dismissMessageDialog();
    }
}
