/*
 * Answers the delete confirmation for the goods given at construction. On confirm it sends one
 * entry per item to the delete endpoint and lets CartDeleteCallback apply the result; cancel does
 * nothing. The items list is kept as given and read only when confirm runs.
 */
package com.garsator.yimi.app.ui.fragment;

import com.eldero.library_v3.util.JsonUtil;
import com.eldero.library_v3.view.dialog.DialogHelper;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.b.bean.ShoppingCartBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CartDeleteConfirmListener implements DialogHelper.ConfirmCancelListener {
    final CardsFragment fragment;
    final List items;

    CartDeleteConfirmListener(CardsFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override // com.eldero.library_v3.view.dialog.DialogHelper.ConfirmCancelListener
    public void confirm(String dialog) {
        if ("确认".equals(dialog)) {
            JsonObject jsonObject = new JsonObject();
            // Each item becomes a one-key map whose goodsId holds the item's price id. For
            // example, two items with price ids p1 and p2 yield [{goodsId: p1}, {goodsId: p2}].
            List goodsList = new ArrayList();
            for (int i = 0; i < this.items.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("goodsId", ((ShoppingCartBean.GoodsListBean) this.items.get(i)).getPriceId());
                goodsList.add(map);
            }
            // addProperty only stores primitive values, so goodsList travels as a single value
            // holding the serialized list rather than as a JSON array.
            jsonObject.addProperty("goodsList", JsonUtil.toJson2(goodsList));
            fragment.postRequestWithCallback("http://api.mall.example/cart/delShopCartGoods", jsonObject, new CartDeleteCallback(this));
        }
    }

    @Override // com.eldero.library_v3.view.dialog.DialogHelper.ConfirmCancelListener
    public void cancel() {
    }
}
