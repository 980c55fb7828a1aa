/*
 * Fills the scan receipt screen from an order detail lookup, as ScanReceiptLoadCallback does,
 * except that it never hides the arrival time or the service fee part of the total. On failure it
 * only closes the loading dialog and leaves the screen open. An empty result shows a toast and
 * closes the screen a second later through ScanReceiptSimpleFinishTask.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.eldero.library_v3.util.StringUtils;
import com.garsator.yimi.app.shop.adapter.OrderGoodsAdapter2;
import com.garsator.yimi.app.shop.adapter.PresentGoodAdapter;
import com.garsator.yimi.app.b.bean.RetailDetailBean;
import com.garsator.yimi.app.b.util.Order2String;

import java.util.List;

/**
 * 加载详情
 */
class ScanReceiptSimpleCallback extends ResultCallback<List<RetailDetailBean>> {
  final ScanReceiptActivity activity;
  ScanReceiptSimpleCallback(ScanReceiptActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(boolean bool, List<RetailDetailBean> lists) {
    activity.dismissMessageDialog();

    // An empty list means no order matched the scanned code.
    if (lists.size() == 0) {
      activity.showToast("不存在此码");
      // The one second delay keeps the toast visible, and the early return leaves the views
      // unfilled.
      new Handler().postDelayed(new ScanReceiptSimpleFinishTask(this), 1000);
      return;
    }
    RetailDetailBean model = lists.get(0);
    activity.receiptId = Order2String.toOrderString(model.getOrderStatus(),
        model.getPayMethod(), "-1");
    activity.orderId = model.getOrderId();
    activity.tvGiveTime.setText(model.getArrivedTime());
    // The fee suffix is always appended, so a zero fee still appears inside the total text.
    activity.tvTotalPrice.setText("总价：\u00a5"
        + StringUtils.formatCurrency(model.getTotalMoney()) + "(含服务费：\u00a5"
        + StringUtils.formatCurrency(model.getQuickTransportExpenses())
        + ")");
    activity.tvOrderState.setText(activity.receiptId);
    activity.tvConsignee.setText("收货人：" + model.getBuyName());
    activity.tvPhone.setText("联系电话：" + model.getPhone());
    activity.tvAddress.setText("收货地址：" + model.getUserAddress());
    // The order code is stored in drawType and also shown in tvOrderId.
    activity.drawType = model.getOrderCode();
    activity.tvOrderId.setText(activity.drawType);
    // An empty timestamp hides its row instead of showing a bare label.
    if (!TextUtils.isEmpty(model.getCreateTime())) {
      activity.tvCreateTime.setText("创建时间：" + model.getCreateTime());
    } else {
      activity.tvCreateTime.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(model.getPayTime())) {
      activity.tvPayTime.setText("付款时间：" + model.getPayTime());
    } else {
      activity.tvPayTime.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(model.getSendTime())) {
      activity.tvSendTime.setText("发货时间：" + model.getSendTime());
    } else {
      activity.tvSendTime.setVisibility(View.GONE);
    }

    activity.tvDo.setText("确认签收");

    activity.goodsList = model.getGoodsList();
    activity.presentAdapter = new OrderGoodsAdapter2(activity, activity.goodsList);
    activity.lvGoods.setAdapter(activity.presentAdapter);
    // Present goods, when the record has them, go into a list with clicks, pressed state and
    // enabling switched off.
    if (model.getPresentGoods() != null) {
      activity.goodsAdapter = new PresentGoodAdapter(activity, model.getPresentGoods());
      activity.lvPresent.setAdapter(activity.goodsAdapter);
      activity.lvPresent.setClickable(false);
      activity.lvPresent.setPressed(false);
      activity.lvPresent.setEnabled(false);
    }
  }

  @Override
  public void onFailure(boolean bool, int i, String string) {
    // On failure the screen stays open with whatever it last showed.
    activity.dismissMessageDialog();
  }
}
