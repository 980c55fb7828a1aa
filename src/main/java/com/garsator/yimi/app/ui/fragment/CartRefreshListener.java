package com.garsator.yimi.app.ui.fragment;

import android.view.View;

class CartRefreshListener implements View.OnClickListener {
    final CardsFragment fragment;

    CartRefreshListener(CardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Every click reloads the cart through reloadCart.
        this.fragment.reloadCart();
    }
}
