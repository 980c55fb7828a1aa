/*
 * Receives the server's reply to deleting one cart line. It reads the adapter and the group and
 * child positions from the CartDeleteConfirmListener that sent the request.
 */
package com.garsator.yimi.app.shop.adapter;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.eldero.library_v3.view.CustomToast;

class CartDeleteCallback extends ResultCallback {
        final CartDeleteConfirmListener parent;

        CartDeleteCallback(CartDeleteConfirmListener parent) {
            this.parent = parent;
        }

        @Override
        public void onSuccess(boolean isSuccess, Object data) {
            // The line leaves the local list only after the server reports success, and only then
            // are the totals and views refreshed.
            parent.adapter.cartHelper.removeGoods(parent.adapter.items, parent.groupPosition, parent.childPosition);
            parent.adapter.updateTotals();
            parent.adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(boolean isSuccess, int statusCode,
                                  String errorMsg) {
            // On failure the list stays as it was, and the server's message is shown as a toast.
            CustomToast.makeText(parent.adapter.context,
                    errorMsg).show();
        }
    }
