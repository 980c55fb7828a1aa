/*
 * Binds a ScanReceiptActivity to its order-detail layout, copying fifteen views into the target's
 * fields by id. Only the action button tv_do gets a click listener, which forwards to
 * viewsClicked, and unbind resets the same fifteen fields to null.
 */
package com.garsator.yimi.app.b.activity.retail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsator.yimi.app.main.R;

public class ScanReceiptActivity$$ViewBinder<T extends ScanReceiptActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails the whole bind when its id is absent from the inflated
    // layout, so every id here must exist in activity_scan_receipt.
    view = finder.findRequiredView(source, R.id.tv_orderId, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_orderId, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_orderState, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_orderState, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tvConsignee'");
    target.tvConsignee = finder.castView(view, R.id.tv_consignee, "field 'tvConsignee'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'");
    target.lvGoods = finder.castView(view, R.id.lv_goods, "field 'lvGoods'");
    view = finder.findRequiredView(source, R.id.tv_giveTime, "field 'tvGiveTime'");
    target.tvGiveTime = finder.castView(view, R.id.tv_giveTime, "field 'tvGiveTime'");
    // The id textView15 fills the field tvGiveLable; the id and field names differ, so renaming
    // either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.textView15, "field 'tvGiveLable'");
    target.tvGiveLable = finder.castView(view, R.id.textView15, "field 'tvGiveLable'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_createTime, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_createTime, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_payTime, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_payTime, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_sendTime, "field 'tvSendTime'");
    target.tvSendTime = finder.castView(view, R.id.tv_sendTime, "field 'tvSendTime'");
    // The description string names both the field and viewsClicked, and is what appears in the
    // error if tv_do is missing.
    view = finder.findRequiredView(source, R.id.tv_do, "field 'tvDo' and method 'viewsClicked'");
    target.tvDo = finder.castView(view, R.id.tv_do, "field 'tvDo'");
    // Clicks pass through the debouncing listener first, and viewsClicked then applies its own
    // fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewsClicked(p0);
      }
    });
    // The scroll view and present list are cast to ScrollView and WrapHeightListView, the declared
    // types of these fields in the activity.
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.lv_present, "field 'lvPresent'");
    target.lvPresent = finder.castView(view, R.id.lv_present, "field 'lvPresent'");
  }

  /**
   * Clears every reference bound above so the activity does not keep views after the binding is
   * released.
   */
  @Override
  public void unbind(T target) {
    target.tvOrderId = null;
    target.tvOrderState = null;
    target.tvConsignee = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.lvGoods = null;
    target.tvGiveTime = null;
    target.tvGiveLable = null;
    target.tvTotalPrice = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tvSendTime = null;
    target.tvDo = null;
    target.sv = null;
    target.lvPresent = null;
  }
}
