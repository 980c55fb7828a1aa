/*
 * Handles the server reply to removing one favorite. On success it drops the captured goods item
 * from the favorites adapter and refreshes the list; once the list is empty it hides the menu
 * button and shows the empty status with a reload action. On failure it only shows the server
 * message.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;

class CancelFavoriteCallback extends ResultCallback {
    final FavoriteCancelConfirmListener confirmListener;

     CancelFavoriteCallback(FavoriteCancelConfirmListener confirmListener) {
          this.confirmListener = confirmListener;
     }

     @Override
     public void onSuccess(boolean isCache, Object data) {
          // Removes by list equality the same GoodsBean that FavoriteCancelConfirmListener
          // captured when the dialog opened.
          confirmListener.fragment.goodsAdapter.getItems().remove(confirmListener.goods);
          confirmListener.fragment.goodsAdapter.notifyDataSetChanged();

          if (confirmListener.fragment.goodsAdapter.getCount() == 0) {
               confirmListener.fragment.menuButton.setVisibility(View.GONE);
               confirmListener.fragment.showNoNetworkStatusWithRetry(new ReloadClickListener(this));
          }

     }

     @Override
     public void onFailure(boolean isCache, int showType, String msg) {
          confirmListener.fragment.showToast(msg);
     }
}
