/*
 * Acts on the answer to the delete-store dialog opened by a long click on a favorite store. Only
 * the "确认" button text triggers a cancel-collection POST, which carries the current user id and
 * the store id and is answered by CancelCollectCallback.
 */
package com.garsator.yimi.app.shop.adapter;

import com.google.gson.JsonObject;
import com.eldero.library_v3.view.dialog.DialogHelper;
import com.garsator.yimi.app.b.bean.UserInfo;

class DeleteShopConfirmListener implements DialogHelper.ConfirmCancelListener{
    final ShopFavoriteLongClickListener owner;

    DeleteShopConfirmListener(ShopFavoriteLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void confirm(String btnText) {
        if ("确认".equals(btnText)) {
            JsonObject object = new JsonObject();
            object.addProperty("userId", UserInfo.getInstance().getUserid());
            object.addProperty("storeId", owner.store.getStoreId());
            owner.adapter.postRequest("http://api.shop.example/cancelStoreCollection", object, new CancelCollectCallback(this));
        }
    }

    @Override
    public void cancel() {

    }
}
