package com.garsator.yimi.app.ui.fragment;

import android.view.View;

class CartRefreshListener implements View.OnClickListener {
    final CardsFragment fragment;

    CartRefreshListener(CardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Every click asks for confirmation before the whole cart is cleared.
        this.fragment.showClearCartDialog();
    }
}
