/*
 * Attaches the views of the grab-success layout to GrabSuccessActivity's package-private fields.
 * bind fetches each view by resource ID with findRequiredView, which throws if that view is
 * absent, then casts it to the field's type. The quoted field name is used only in the error
 * message. unbind sets all eleven fields back to null.
 */
package com.garsator.yimi.app.activity.operorder;

import android.view.View;

import butterknife.ButterKnife;

import com.garsator.yimi.app.main.R;

public class GrabSuccessActivity$$ViewBinder<T extends GrabSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of lines handles one field; a failure on
    // any view stops binding of the fields that follow it.
    View view;
    view = finder.findRequiredView(source, R.id.txt_order_consignee, "field 'txtOrderConsignee'");
    target.txtOrderConsignee = finder.castView(view, R.id.txt_order_consignee, "field 'txtOrderConsignee'");
    view = finder.findRequiredView(source, R.id.txt_order_phone, "field 'txtOrderPhone'");
    target.txtOrderPhone = finder.castView(view, R.id.txt_order_phone, "field 'txtOrderPhone'");
    view = finder.findRequiredView(source, R.id.txt_deliver_address, "field 'txtDeliverAddress'");
    target.txtDeliverAddress = finder.castView(view, R.id.txt_deliver_address, "field 'txtDeliverAddress'");
    view = finder.findRequiredView(source, R.id.address_color_line, "field 'addressColorLine'");
    target.addressColorLine = finder.castView(view, R.id.address_color_line, "field 'addressColorLine'");
    // listGoods is cast to ListViewForScrollView, the type the activity declares, so the layout's
    // list_goods view must be of that type.
    view = finder.findRequiredView(source, R.id.list_goods, "field 'listGoods'");
    target.listGoods = finder.castView(view, R.id.list_goods, "field 'listGoods'");
    view = finder.findRequiredView(source, R.id.txt_receive_time, "field 'txtReceiveTime'");
    target.txtReceiveTime = finder.castView(view, R.id.txt_receive_time, "field 'txtReceiveTime'");
    view = finder.findRequiredView(source, R.id.lin_receive_time, "field 'linReceiveTime'");
    target.linReceiveTime = finder.castView(view, R.id.lin_receive_time, "field 'linReceiveTime'");
    view = finder.findRequiredView(source, R.id.txt_total_price, "field 'txtTotalPrice'");
    target.txtTotalPrice = finder.castView(view, R.id.txt_total_price, "field 'txtTotalPrice'");
    view = finder.findRequiredView(source, R.id.txt_discount, "field 'txtDiscount'");
    target.txtDiscount = finder.castView(view, R.id.txt_discount, "field 'txtDiscount'");
    view = finder.findRequiredView(source, R.id.lin_discount, "field 'linDiscount'");
    target.linDiscount = finder.castView(view, R.id.lin_discount, "field 'linDiscount'");
    view = finder.findRequiredView(source, R.id.btn_opt_order, "field 'btnOptOrder'");
    target.btnOptOrder = finder.castView(view, R.id.btn_opt_order, "field 'btnOptOrder'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be released along with the activity; after this, any code
    // that touches them finds null.
    target.txtOrderConsignee = null;
    target.txtOrderPhone = null;
    target.txtDeliverAddress = null;
    target.addressColorLine = null;
    target.listGoods = null;
    target.txtReceiveTime = null;
    target.linReceiveTime = null;
    target.txtTotalPrice = null;
    target.txtDiscount = null;
    target.linDiscount = null;
    target.btnOptOrder = null;
  }
}
