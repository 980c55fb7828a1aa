/*
 * Answers the delete confirmation for one cart line. On confirm it posts the line's price id to
 * the cart delete endpoint, and CartDeleteCallback applies the reply to the list. Cancel does
 * nothing.
 */
package com.garsator.yimi.app.shop.adapter;

import com.google.gson.JsonObject;
import com.eldero.library_v3.util.JsonUtil;
import com.eldero.library_v3.view.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CartDeleteConfirmListener implements
        DialogHelper.ConfirmCancelListener {
    final ShoppingCartAdapter adapter;
    final int groupPosition;
    final int childPosition;

    CartDeleteConfirmListener(ShoppingCartAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void confirm(String confirmText) {
        // Only the "确认" text starts the request, and any other confirm text is ignored.
        if ("确认".equals(confirmText)) {
            JsonObject param = new JsonObject();
            List<Map<String, String>> mList = new ArrayList<>();
            Map<String, String> map = new HashMap<>();
            // The goodsId key carries the line's priceId, not its goodsId.
            map.put("goodsId", adapter.getGoodsBean(groupPosition, childPosition).getPriceId());
            mList.add(map);
            // The one-entry list is serialized to a JSON string and sent as the string value of
            // goodsList, not as a nested array.
            String goodList = JsonUtil.toJson2(mList);
            param.addProperty("goodsList", goodList);
            adapter.postRequest("http://api.example/cart/delShopCartGoods", param, new CartDeleteCallback(this));
        }
    }

    @Override
    public void cancel() {

    }
}
