/*
 * Adapter action handler that resets ShFragment to page 1 before loading, so the request asks for
 * the first page however far the user had paged.
 */
package com.garsator.yimi.app.b.fragment.transfer;

import com.garsator.yimi.app.shop.adapter.TransferAdapter;

class ShRefreshListener implements TransferAdapter.ActionListener {

    final ShFragment fragment;

    ShRefreshListener(ShFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        fragment.currentPage = 1;
        fragment.loadFirstPage();
    }
}
