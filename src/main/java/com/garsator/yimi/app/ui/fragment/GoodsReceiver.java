/*
 * Restarts the owning GoodsFragment's goods list from page one on every broadcast received, then
 * clears the buy dialog's goods.
 */
package com.garsator.yimi.app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garsator.yimi.app.b.bean.GoodsBean;

class GoodsReceiver extends BroadcastReceiver {
    final GoodsFragment fragment;

     GoodsReceiver(GoodsFragment fragment) {
          this.fragment = fragment;
     }

     @Override
     public void onReceive(Context context, Intent intent) {
          // Flag and page are set before reloadGoods runs, so that call already sees them.
          fragment.isRefreshing = true;
          fragment.currentPage = 1;
          fragment.reloadGoods(false);
          fragment.buyDialog.setGoods((GoodsBean) null);
     }
}
