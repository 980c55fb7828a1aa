/*
 * Answers the clear-cart confirmation dialog. When the dialog passes the confirm label, it posts
 * the current user's id to the clear-cart endpoint and hands the reply to a CartClearCallback. Any
 * other label does nothing, and so does cancel.
 */
package com.garsator.yimi.app.ui.fragment;

import com.eldero.library_v3.view.dialog.DialogHelper;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.b.bean.UserInfo;

class CartClearConfirmListener implements DialogHelper.ConfirmCancelListener {
    final CardsFragment fragment;

    CartClearConfirmListener(CardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.eldero.library_v3.view.dialog.DialogHelper.ConfirmCancelListener
    public void confirm(String dialog) {
        if ("确认".equals(dialog)) {
            JsonObject jsonObject = new JsonObject();
            // The request body holds only userId, read from the UserInfo singleton when confirm
            // runs.
            jsonObject.addProperty("userId", UserInfo.getInstance().getUserid());
            this.fragment.postRequestWithCallback("http://api.mall.example/cart/clearShopCart", jsonObject, new CartClearCallback(this));
        }
    }

    @Override // com.eldero.library_v3.view.dialog.DialogHelper.ConfirmCancelListener
    public void cancel() {
    }
}
