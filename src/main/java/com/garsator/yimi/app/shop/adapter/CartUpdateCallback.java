/*
 * Applies a cart line's new count once the server accepts a count update. On success it sets the
 * count, recomputes the group subtotal and totals, and redraws. Either outcome dismisses the
 * adapter's confirm dialog when one exists, and a failure also toasts the server message.
 * CartSpecChangeListener extends it to apply a new spec before the count.
 */
package com.garsator.yimi.app.shop.adapter;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.eldero.library_v3.view.CustomToast;
import com.garsator.yimi.app.b.bean.ShoppingCartBean;

class CartUpdateCallback extends ResultCallback {
        final ShoppingCartAdapter adapter;
        final ShoppingCartBean.GoodsListBean goods;
        /**
         * position holds the new count taken from the constructor's newNum, not a list position.
         */
        final int position;
        final int groupPosition;

        CartUpdateCallback(ShoppingCartAdapter adapter, ShoppingCartBean.GoodsListBean good, int newNum,
                           int groupPosition) {
            this.adapter = adapter;
            this.goods = good;
            this.position = newNum;
            this.groupPosition = groupPosition;
        }

        @Override
        public void onSuccess(boolean isSuccess, Object data) {
            // The local count changes only after success, so a failed update leaves the old count
            // in place.
            goods.setBuyNum(position);
            adapter.cartHelper.calculateGroupSubtotal(adapter.items, groupPosition);
            adapter.updateTotals();
            adapter.notifyDataSetChanged();
            if (adapter.confirmDialog != null) {
                adapter.confirmDialog.dismiss();
            }
        }

        @Override
        public void onFailure(boolean isSuccess, int statusCode,
                                  String errorMsg) {
            CustomToast.makeText(adapter.context,
                    errorMsg).show();
            if (adapter.confirmDialog != null) {
                adapter.confirmDialog.dismiss();
            }
        }
    }
