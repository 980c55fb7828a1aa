/*
 * Reacts to a tapped order row by showing a progress dialog and sending the grab request for its
 * order code.
 */
package com.garsator.yimi.app.ui.fragment.operorder;

import com.garsator.yimi.app.b.bean.OperOrderBean;

class GrabItemListener implements OrderItemListener {
   final GrabOrderFragment fragment;

   GrabItemListener(GrabOrderFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onItemClick(int position, OperOrderBean order) {
      this.fragment.selectedPosition = position;
      // Set before the request so the success handler can read its orderCode.
      this.fragment.selectedOrder = order;
      this.fragment.loadingDialog.setMessage("正在抢单...");
      this.fragment.loadingDialog.setCanceledOnTouchOutside(false);
      this.fragment.loadingDialog.show();
      this.fragment.grabOrder(order.orderCode);
   }
}
