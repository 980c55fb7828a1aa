/*
 * Retry action on the goods error status. It restores the fragment's buy listener on the goods
 * adapter, then reloads the goods with true.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final GoodsListCallback callback;

          RetryClickListener(GoodsListCallback callback) {
               this.callback = callback;
          }

          @Override
          public void onClick(View v) {
               callback.fragment.goodsAdapter.setListener(callback.fragment.buyListener);
               callback.fragment.reloadGoods(true);
          }
}
