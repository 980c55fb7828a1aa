/*
 * Confirmation dialog listener for clearing all favorites. On the confirm value it posts the
 * clear-all request with type set to "0" and lets ClearFavoriteCallback update the list.
 * Cancelling sends nothing.
 */
package com.garsator.yimi.app.ui.fragment;

import com.eldero.library_v3.view.dialog.DialogHelper;
import com.google.gson.JsonObject;

class FavoriteClearConfirmListener implements DialogHelper.ConfirmCancelListener {
    final FavoriteFragment fragment;

     FavoriteClearConfirmListener(FavoriteFragment fragment) {
          this.fragment = fragment;
     }

     @Override
     public void confirm(String val) {
          if ("\u786e\u8ba4".equals(val)) {
               //清空收藏
               JsonObject params = new JsonObject();
               params.addProperty("type", "0");
               fragment.postRequestWithCallback("http://api.mall.example/allCancelCollection", params, new ClearFavoriteCallback(this));
          }

     }

     @Override
     public void cancel() {
     }
}
