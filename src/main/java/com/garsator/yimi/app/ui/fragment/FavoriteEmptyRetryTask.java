/*
 * Delayed step of the empty-list retry. It reloads favourites with toasts enabled and leaves
 * currentPage as it is.
 */
package com.garsator.yimi.app.ui.fragment;

class FavoriteEmptyRetryTask implements Runnable {
    final FavoriteEmptyRetryListener listener;

    FavoriteEmptyRetryTask(FavoriteEmptyRetryListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.callback.fragment.loadFavorites(false);
    }
}
