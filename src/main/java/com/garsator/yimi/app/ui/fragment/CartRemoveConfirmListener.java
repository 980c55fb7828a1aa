/*
 * Turns a confirmed removal dialog into a delete request for the selected cart goods. Each cart
 * item adds a map holding its price id under the key goodsId. The list of maps is serialized to a
 * JSON string and sent as the goodsList property, and CartUpdateCallback handles the reply.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import com.google.gson.JsonObject;
import com.eldero.library_v3.util.JsonUtil;
import com.eldero.library_v3.view.dialog.DialogHelper;
import com.garsator.yimi.app.b.bean.ShoppingCartBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CartRemoveConfirmListener implements DialogHelper.CustomDialogListener {
    final CardsFragment fragment;
    final List cartGoods;

     CartRemoveConfirmListener(CardsFragment fragment, List cartGoods) {
          this.fragment = fragment;
          this.cartGoods = cartGoods;
     }

     @Override
     public void onItemClick(String text, View v) {
          // Any other item text is ignored, so nothing is sent unless the removal entry is chosen.
          if ("确认移除".equals(text)) {
               JsonObject param = new JsonObject();
               List<Map<String, String>> goodsList = new ArrayList<>();
               for (int i = 0; i < cartGoods.size(); i++) {
                    Map<String, String> map = new HashMap<>();
                    // The value comes from getPriceId, not a goods id. Every element of cartGoods
                    // must be a ShoppingCartBean.GoodsListBean or this cast throws.
                    map.put("goodsId", ((ShoppingCartBean.GoodsListBean) cartGoods.get(i)).getPriceId());
                    goodsList.add(map);
               }

               param.addProperty("goodsList", JsonUtil.toJson2(goodsList));
               fragment.postRequestWithCallback("http://api.mall.example/cart/delShopCartGoods", param, new CartUpdateCallback(this));
          }
     }

     @Override
     public void onConfirm() {
     }
}
