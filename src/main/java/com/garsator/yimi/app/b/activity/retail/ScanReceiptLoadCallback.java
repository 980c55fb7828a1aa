/*
 * Fills the scan receipt screen from an order detail lookup. On success it takes the first
 * returned record and writes its status, total, buyer, timestamps and goods into the screen's
 * views and fields. On failure it closes the screen. Both paths first close the loading dialog.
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
class ScanReceiptLoadCallback extends ResultCallback<List<RetailDetailBean>> {
  final ScanReceiptActivity activity;
  ScanReceiptLoadCallback(ScanReceiptActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onSuccess(boolean bool, List<RetailDetailBean> lists) {
    activity.dismissMessageDialog();
    // An empty list means no order matched the scanned code.
    if (lists.size() == 0) {
      activity.showToast("不存在此码");
      // The 1000 ms delay lets the toast be read before ScanReceiptFinishTask closes the screen,
      // and the return skips all view filling.
      new Handler().postDelayed(new ScanReceiptFinishTask(this), 1000);
      return;
    }
    RetailDetailBean model = lists.get(0);
    // receiptId holds the display text built from status and pay method, shown later in
    // tvOrderState.
    activity.receiptId = Order2String.toOrderString(model.getOrderStatus(),
        model.getPayMethod(), "-1");
    activity.orderId = model.getOrderId();
    // The arrival time and its label are hidden together when the record has no arrival time, and
    // shown again otherwise.
    if (TextUtils.isEmpty(model.getArrivedTime())) {
      activity.tvGiveTime.setVisibility(View.GONE);
      activity.tvGiveLable.setVisibility(View.GONE);
    } else {
      activity.tvGiveTime.setVisibility(View.VISIBLE);
      activity.tvGiveLable.setVisibility(View.VISIBLE);
      activity.tvGiveTime.setText(model.getArrivedTime());
    }

    // The service fee suffix is added only when the fee string is non-empty and parses to a
    // nonzero number, so "0" or "" gives just the total. A non-numeric fee string throws
    // NumberFormatException here.
    if (!TextUtils.isEmpty(model.getQuickTransportExpenses())
        && Double.parseDouble(model.getQuickTransportExpenses()) != 0) {
      activity.tvTotalPrice.setText("总价：\u00a5"
          + StringUtils.formatCurrency(model.getTotalMoney())
          + "(含服务费：\u00a5"
          + StringUtils.formatCurrency(model.getQuickTransportExpenses())
          + ")");
    } else {
      activity.tvTotalPrice.setText("总价：\u00a5"
          + StringUtils.formatCurrency(model.getTotalMoney()));
    }

    activity.tvOrderState.setText(activity.receiptId);
    activity.tvConsignee.setText("收货人：" + model.getBuyName());
    activity.tvPhone.setText("联系电话：" + model.getPhone());
    activity.tvAddress.setText("收货地址：" + model.getUserAddress());
    // The order code is kept in drawType and also shown as the text of tvOrderId.
    activity.drawType = model.getOrderCode();
    activity.tvOrderId.setText(activity.drawType);
    // Each timestamp row is hidden when its value is empty, rather than showing a bare label.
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
    // presentAdapter holds the OrderGoodsAdapter2 over the ordered goods shown in lvGoods.
    activity.presentAdapter = new OrderGoodsAdapter2(activity, activity.goodsList);
    activity.lvGoods.setAdapter(activity.presentAdapter);
    // When the record has present goods, they are shown with clicks, pressed state and enabling
    // turned off, so that list is display only.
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
    // A failed request closes the screen at once, with no message.
    activity.dismissMessageDialog();
    activity.finish();
  }
}
