/*
 * Fills the order detail screen from a loaded OrderDetailBean and stores order data on the
 * activity for its other actions. The status text from Order2String decides which action buttons
 * show and what they say; this happens after each time row has been shown or hidden by whether its
 * value is empty. The success path loads the pay list only when the launching intent carries isPay
 * true, then dismisses the message dialog and calls showLoadingView. On failure it shows the
 * message and gives the empty view a retry that reloads the orderCode passed in here.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.text.TextUtils;
import android.view.View;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.eldero.library_v3.util.StringUtils;
import com.garsator.yimi.app.shop.adapter.OrderGoodsAdapter;
import com.garsator.yimi.app.shop.adapter.PresentGoodAdapter;
import com.garsator.yimi.app.b.bean.OrderDetailBean;
import com.garsator.yimi.app.b.util.Order2String;

class OrderDetailCallback extends ResultCallback<OrderDetailBean> {
    final OrderDetailActivity activity;
    /**
     * The code this detail was requested with. The retry uses it, while activity.orderCode is
     * replaced by the code the server returns.
     */
    final String orderCode;

    OrderDetailCallback(OrderDetailActivity activity, String orderCode) {
        super();
        this.activity = activity;
        this.orderCode = orderCode;
    }

    @Override
    public void onSuccess(boolean success, OrderDetailBean bean) {
        activity.orderDetail = bean;
        activity.tv_consignee.setText("收货人：" + bean.getConsigneeName());
        activity.tv_phone.setText(bean.getConsigneePhone());
        activity.tv_address.setText("送货上门地址：" + bean.getConsigneeAddress());
        activity.orderCode = bean.getOrderCode();
        activity.shopName = bean.getStoreName();
        // Pay method "1" shows cash on delivery. Any other value, null included, shows online
        // payment.
        if ("1".equals(bean.getPayMethod())) {
            activity.tv_payMethod.setText("支付类型：货到付款");
        } else {
            activity.tv_payMethod.setText("支付类型：线上支付");
        }

        // dialogTitle is set to the pay type code only for "0" to "3". Any other value keeps its
        // previous dialogTitle and shows the offline label. Type "3" hides the whole pay type row
        // and leaves its text unchanged.
        if ("0".equals(bean.getPayType())) {
            activity.tv_payType.setText("微信");
            activity.dialogTitle = "0";
        } else if ("1".equals(bean.getPayType())) {
            activity.tv_payType.setText("支付宝");
            activity.dialogTitle = "1";
        } else if ("2".equals(bean.getPayType())) {
            activity.tv_payType.setText("银联");
            activity.dialogTitle = "2";
        } else if ("3".equals(bean.getPayType())) {
            activity.rl_payType.setVisibility(View.GONE);
            activity.dialogTitle = "3";
        } else {
            activity.tv_payType.setText("线下支付");
        }

        // A remark that StringUtils.isBlank rejects is shown as the placeholder 无 instead.
        if (StringUtils.isBlank(bean.getRemark())) {
            activity.tv_mark.setText("无");
        } else {
            activity.tv_mark.setText(bean.getRemark());
        }

        // shopId holds the store name, the same value as shopName. It is shown in tv_shopName and
        // passed to the goods adapter as such.
        activity.shopId = bean.getStoreName();
        activity.tv_shopName.setText(activity.shopId);
        // serviceState drives the button block further down, so it must be set before that block
        // runs.
        activity.serviceState = Order2String.toOrderString(bean.getOrderStatus(), bean.getPayMethod(), bean.getIsComment());
        activity.tv_orderState.setText(activity.serviceState);
        activity.tv_orderId.setText("订单编号：" + bean.getOrderCode());
        activity.goodsList = bean.getGoodsList();
        // A new adapter is built on every successful load. It receives both the server's code
        // (activity.orderCode) and the requested orderCode, along with shopId, serviceState and
        // isNewOrder.
        activity.goodsAdapter = new OrderGoodsAdapter(activity,
                activity.goodsList, "detail", activity.orderCode, orderCode, activity.shopId, activity.serviceState, activity.isNewOrder);
        activity.lv_goods.setAdapter(activity.goodsAdapter);

        //有赠品时显示赠品列表
        if (bean.getPresentGoods() != null) {
            // When getPresentGoods is null, this block is skipped, and lvPresent keeps whatever
            // adapter it had before.
            activity.orderAdapter = new PresentGoodAdapter(activity, bean.getPresentGoods());
            activity.lvPresent.setAdapter(activity.orderAdapter);
            //赠品列表不可点击
            activity.lvPresent.setClickable(false);
            activity.lvPresent.setPressed(false);
            activity.lvPresent.setEnabled(false);
        }

        // The scroll to the top is posted to the scroll view's queue, so it runs after this method
        // returns and the content set here is in place.
        activity.sv.post(new OrderDetailScrollTask(this));

        // A non-empty freight value must parse as a double. Both "0" and "0.00" hide the row,
        // while "5" shows it with ¥ and the formatted amount.
        if (!TextUtils.isEmpty(bean.getTransportExpenses()) && Double.parseDouble(bean.getTransportExpenses()) != 0) {
            activity.rl_freight.setVisibility(View.VISIBLE);
            activity.tv_freight.setText("¥" + StringUtils.formatMoney(bean.getTransportExpenses()));
        } else {
            activity.rl_freight.setVisibility(View.GONE);
        }

        // Unlike freight, these three discount checks compare text to "0", so "0.00" still shows
        // its row. The else branch only hides the row; the if branch does not set it visible.
        if (!TextUtils.isEmpty(bean.getCouponStoreName()) && !"0".equals(bean.getCouponStorePrice())) {
            activity.tv_shopCoupon.setText(bean.getCouponStoreName());
            activity.tv_shopCouponDiscount.setText("- ¥" + StringUtils.formatMoney(bean.getCouponStorePrice()));
        } else {
            activity.rl_shopCoupon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getStoreActName()) && !"0".equals(bean.getStoreActPrice())) {
            activity.tv_shopActivityName.setText(bean.getStoreActName());
            activity.tv_shopActivityDiscount.setText("- ¥" + StringUtils.formatMoney(bean.getStoreActPrice()));
        } else {
            activity.rl_shopActivity.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getCouponPlatformName()) && !"0".equals(bean.getCouponPlatformPri())) {
            activity.tv_platformCouponName.setText(bean.getCouponPlatformName());
            activity.tv_platformCouponDiscount.setText("- ¥" + StringUtils.formatMoney(bean.getCouponPlatformPri()));
        } else {
            activity.rl_platformCoupon.setVisibility(View.GONE);
        }

        // Amounts are formatted from the server strings as given. The pay amount label notes that
        // points and platform coupons are already deducted.
        activity.tv_realTotal.setText("¥" + StringUtils.formatMoney(bean.getPayMoney()) + "(已扣除积分抵扣，平台优惠券金额)");
        activity.tv_total.setText("¥" + StringUtils.formatMoney(bean.getTotalMoney()));
        activity.tv_discount.setText("¥" + StringUtils.formatMoney(bean.getDiscountMoney()));
        // Each time row is hidden when its value is empty. The status branches below may hide more
        // rows, so a row that has a value can still end up hidden.
        if (!TextUtils.isEmpty(bean.getOrderCreateTime())) {
            activity.tv_createTime.setText("创建时间：" + bean.getOrderCreateTime());
        } else {
            activity.tv_createTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getPayTime())) {
            activity.tv_payTime.setText("付款时间：" + bean.getPayTime());
        } else {
            activity.tv_payTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getSendTime())) {
            activity.tv_sendTime.setText("发货时间：" + bean.getSendTime());
        } else {
            activity.tv_sendTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getReceviceTime())) {
            activity.tv_receiveTime.setText("成交时间：" + bean.getReceviceTime());
        } else {
            activity.tv_receiveTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getOrderCloseTime())) {
            activity.tv_closeTime.setText("关闭时间：" + bean.getOrderCloseTime());
        } else {
            activity.tv_closeTime.setVisibility(View.GONE);
        }
        // These strings must match Order2String output exactly. An unmatched status hides the
        // button bar, both buttons and the after-sale label. For 待付款 (awaiting payment), the
        // buttons read confirm payment and cancel order, and the delete button shows.
        if ("待付款".equals(activity.serviceState)) {
            activity.layoutBtns.setVisibility(View.VISIBLE);
            activity.tv_payTime.setVisibility(View.GONE);
            activity.tv_sendTime.setVisibility(View.GONE);
            activity.tv_receiveTime.setVisibility(View.GONE);
            activity.btnDel.setVisibility(View.VISIBLE);
            activity.button_one.setText("确认付款");
            activity.button_two.setText("取消订单");
        } else if ("待收货".equals(activity.serviceState)) {
            activity.layoutBtns.setVisibility(View.VISIBLE);
            activity.tv_orderTotal.setVisibility(View.GONE);
            activity.btnDel.setVisibility(View.GONE);
            activity.button_one.setText("确认收货");
            activity.button_two.setText("投诉");
        } else if ("待发货".equals(activity.serviceState)) {
            // Within 待发货 (awaiting shipment), pay method "1" gives cancel and complain. Otherwise,
            // a non-empty customerType with customerState "1" leaves only complain and shows the
            // after-sale label. Failing that, isNewOrder "0" leaves only complain, and any other
            // value offers refund and complain.
            if ("1".equals(bean.getPayMethod())) {
                activity.button_one.setText("取消订单");
                activity.button_two.setText("投诉");
            } else {
                if (!TextUtils.isEmpty(activity.customerType) && "1".equals(activity.customerState)) {
                    activity.button_one.setText("投诉");
                    activity.button_two.setVisibility(View.GONE);
                    activity.after_sale_status.setVisibility(View.VISIBLE);
                } else {
                    if (!TextUtils.isEmpty(activity.isNewOrder) && "0".equals(activity.isNewOrder)) {
                        activity.button_one.setText("投诉");
                        activity.button_two.setVisibility(View.GONE);
                    } else {
                        activity.button_one.setText("退款");
                        activity.button_two.setText("投诉");
                    }

                }
            }
            activity.layoutBtns.setVisibility(View.VISIBLE);
            activity.btnDel.setVisibility(View.GONE);
            activity.tv_orderTotal.setVisibility(View.GONE);
            activity.tv_sendTime.setVisibility(View.GONE);
            activity.tv_receiveTime.setVisibility(View.GONE);
        } else if ("关闭".equals(activity.serviceState)) {
            // Closed and cancelled orders both hide the two action buttons and the pay, send and
            // receive times. Only the cancelled branch keeps the delete button visible.
            activity.layoutBtns.setVisibility(View.VISIBLE);
            activity.tv_orderTotal.setVisibility(View.GONE);
            activity.button_one.setVisibility(View.GONE);
            activity.button_two.setVisibility(View.GONE);
            activity.tv_payTime.setVisibility(View.GONE);
            activity.btnDel.setVisibility(View.GONE);
            activity.tv_sendTime.setVisibility(View.GONE);
            activity.tv_receiveTime.setVisibility(View.GONE);
        } else if ("待评价".equals(activity.serviceState)) {
            activity.layoutBtns.setVisibility(View.VISIBLE);
            activity.tv_orderTotal.setVisibility(View.GONE);
            activity.btnDel.setVisibility(View.GONE);
            activity.button_one.setText("再次购买");
            activity.button_two.setText("评价");
        } else if ("已评价".equals(activity.serviceState)) {
            activity.layoutBtns.setVisibility(View.VISIBLE);
            activity.tv_orderTotal.setVisibility(View.GONE);
            activity.btnDel.setVisibility(View.GONE);
            activity.button_one.setText("再次购买");
            activity.button_two.setText("投诉");
        } else if ("订单已取消".equals(activity.serviceState)) {
            activity.layoutBtns.setVisibility(View.VISIBLE);
            activity.btnDel.setVisibility(View.VISIBLE);
            activity.tv_orderTotal.setVisibility(View.GONE);
            activity.button_one.setVisibility(View.GONE);
            activity.button_two.setVisibility(View.GONE);
            activity.tv_payTime.setVisibility(View.GONE);
            activity.tv_sendTime.setVisibility(View.GONE);
            activity.tv_receiveTime.setVisibility(View.GONE);
        } else {
            activity.layoutBtns.setVisibility(View.GONE);
            activity.btnDel.setVisibility(View.GONE);
            activity.button_one.setVisibility(View.GONE);
            activity.button_two.setVisibility(View.GONE);
            activity.after_sale_status.setVisibility(View.GONE);
        }
        // The isPay flag comes from the intent that opened the screen.
        if (activity.getIntent().getBooleanExtra("isPay", false)) {
            activity.loadPayList();
        }
        activity.dismissMessageDialog();
        activity.showLoadingView();
    }

    @Override
    public void onFailure(boolean success, int errorCode, String message) {
        // The retry built here carries this callback, so it reloads the orderCode given at
        // construction.
        activity.dismissMessageDialog();
        activity.showToast(message);
        activity.setEmptyRetryListener(new OrderDetailRetryClick(this));
    }
}
