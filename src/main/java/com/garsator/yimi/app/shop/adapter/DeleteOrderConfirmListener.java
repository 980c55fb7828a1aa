/*
 * Receives the answer from the delete confirmation dialog. Only when the pressed button text
 * equals "确认" does it post the order code to the delete endpoint with a DeleteOrderCallback.
 */
package com.garsator.yimi.app.shop.adapter;

import com.google.gson.JsonObject;
import com.eldero.library_v3.view.dialog.DialogHelper;

class DeleteOrderConfirmListener implements DialogHelper.ConfirmCancelListener {
    final NewOrderAdapter adapter;
    final String orderCode;

    DeleteOrderConfirmListener(NewOrderAdapter adapter, String orderCode) {
        this.adapter = adapter;
        this.orderCode = orderCode;
    }

    @Override
    public void confirm(String btn) {
        // Any other text, null included, does nothing, and so does cancel.
        if ("确认".equals(btn)) {
            JsonObject obj = new JsonObject();
            obj.addProperty("orderCode", this.orderCode);
            this.adapter.postJson("http://service.store.example/order/deleteOrderByOrderCode", obj, new DeleteOrderCallback(this));
        }
    }

    @Override
    public void cancel() {
    }
}
