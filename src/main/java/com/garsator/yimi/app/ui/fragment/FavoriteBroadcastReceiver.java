/*
 * Reloads FavoriteFragment from page 1 on local broadcasts, taking a different path for each of
 * the two actions it checks.
 */
package com.garsator.yimi.app.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garsator.yimi.app.b.bean.GoodsBean;

/**
 * 收藏页广播接收器
 */
class FavoriteBroadcastReceiver extends BroadcastReceiver {
    final FavoriteFragment fragment;

    FavoriteBroadcastReceiver(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The page is reset for every received intent, including one that matches neither branch.
        fragment.currentPage = 1;
        // The FavGoods action reloads with reload=true, so a failure is not toasted.
        if (action.equals("com.garsator.yimi.app.b.FavGoods")) {
            fragment.loadFavorites(true);
        } else if (intent.getAction().equals("com.garsator.yimi.app.b.refreshGoods")) {
            // The refreshGoods action also sets isFirstPage, reloads with toasts enabled and
            // clears the goods held by the buy dialog.
            fragment.isFirstPage = true;
            fragment.loadFavorites(false);
            fragment.buyDialog.setGoods((GoodsBean) null);
        }
    }
}
