/*
 * Confirmation dialog listener for removing a single favorite. Only the confirm value sends the
 * cancel-collection request, built from the goods id. CancelFavoriteCallback then removes this
 * same GoodsBean object from the list. Cancelling sends nothing.
 */
package com.garsator.yimi.app.ui.fragment;

import com.eldero.library_v3.view.dialog.DialogHelper;
import com.garsator.yimi.app.b.bean.GoodsBean;
import com.garsator.yimi.app.b.constant.RequestConst;

class FavoriteCancelConfirmListener implements DialogHelper.ConfirmCancelListener {
    final FavoriteFragment fragment;
    final GoodsBean goods;

     FavoriteCancelConfirmListener(FavoriteFragment fragment, GoodsBean goods) {
          this.fragment = fragment;
          this.goods = goods;
     }

     @Override
     public void confirm(String val) {
          if ("\u786e\u8ba4".equals(val)) {
               fragment.postRequestWithCallback("http://api.mall.example/cancelProductCollection",
                    RequestConst.optGoodsFavorite(goods.getGoodsId()),
                    new CancelFavoriteCallback(this));
          }

     }

     @Override
     public void cancel() {
     }
}
