/*
 * Delayed step of the failure retry. It resets currentPage to 1 before reloading with toasts
 * enabled, unlike the empty-list task, which keeps the page.
 */
package com.garsator.yimi.app.ui.fragment;

class FavoriteRetryTask implements Runnable {
    final FavoriteRetryListener listener;

    FavoriteRetryTask(FavoriteRetryListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.callback.fragment.currentPage = 1;
        listener.callback.fragment.loadFavorites(false);
    }
}
