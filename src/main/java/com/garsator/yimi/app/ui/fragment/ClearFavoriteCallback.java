/*
 * Handles the reply to clearing all favorites. On success the adapter gets the fragment's empty
 * list, the menu button is hidden, and the empty status is shown with a click action that reloads
 * favorites after a delay. Failures only show the message.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;

class ClearFavoriteCallback extends ResultCallback {
    final FavoriteClearConfirmListener confirmListener;

     ClearFavoriteCallback(FavoriteClearConfirmListener confirmListener) {
          this.confirmListener = confirmListener;
     }

     @Override
     public void onSuccess(boolean isCache, Object data) {
          confirmListener.fragment.goodsAdapter.setItems(confirmListener.fragment.emptyList);
          confirmListener.fragment.menuButton.setVisibility(View.GONE);
          confirmListener.fragment.showNoNetworkStatusWithRetry(new EmptyViewClickListener(this));
     }

     @Override
     public void onFailure(boolean isCache, int showType, String msg) {
          confirmListener.fragment.showToast(msg);
     }
}
