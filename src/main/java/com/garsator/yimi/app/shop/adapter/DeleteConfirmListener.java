/*
 * Answers the confirm dialog opened by GoodsLongClickListener. When the pressed tag matches the
 * single button label given to that dialog, it builds a JSON body with the current user id and the
 * long-pressed goods id. It then sends the body through the favorites adapter's request with a
 * CollectCallback. cancel does nothing.
 */
package com.garsator.yimi.app.shop.adapter;

import com.google.gson.JsonObject;
import com.eldero.library_v3.view.dialog.DialogHelper;
import com.garsator.yimi.app.b.bean.UserInfo;

class DeleteConfirmListener implements DialogHelper.ConfirmCancelListener {
	final GoodsLongClickListener listener;

	DeleteConfirmListener(GoodsLongClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void confirm(String tag) {
		if ("确认".equals(tag)) {
			JsonObject jo = new JsonObject();
			jo.addProperty("userId", UserInfo.getInstance().getUserid());
			jo.addProperty("productId", listener.bean.getGoodsId());
			listener.adapter.request("http://api.shop.example/cancelProductCollection", jo, new CollectCallback(this));
		}
	}

	@Override
	public void cancel() {
	}
}
