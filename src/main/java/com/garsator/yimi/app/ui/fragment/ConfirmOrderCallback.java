/*
 * Receives the buyer's choice from the buy dialog and opens the order confirmation screen. The
 * chosen price id, spec, unit price and count are merged into a ToConfirmBean with the store name,
 * name and image of the goods captured when the dialog opened. That bean is passed as a
 * serializable extra under the key confirmBean.
 */
package com.garsator.yimi.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.garsator.yimi.app.activity.ConfirmOrderActivity;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.bean.requestBean.ToConfirmBean;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.widget.view.BuyDialog;

class ConfirmOrderCallback implements BuyDialog.BuyConfirmListener {
    final GoodsBuyListener listener;
    final GoodsBean bean;

     ConfirmOrderCallback(GoodsBuyListener listener, GoodsBean bean) {
          this.listener = listener;
          this.bean = bean;
     }

     @Override
     public void onBuyConfirm(String priceId, String spec, double price, int count) {
          ToConfirmBean confirmBean = RequestConst.makeConfirmBean(priceId, bean.getStoreName(),
              bean.getName(), price, bean.getImageUrl(), spec, count);

          Intent intent = new Intent(listener.fragment.getContext(), ConfirmOrderActivity.class);
          Bundle bundle = new Bundle();
          bundle.putSerializable("confirmBean", confirmBean);
          intent.putExtras(bundle);
          listener.fragment.getContext().startActivity(intent);
     }
}
