/*
 * Retries a failed cart load from the retry view. It restores the content state, then reloads with
 * refresh false, so a second failure shows its error as a toast.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

class CartRetryListener implements View.OnClickListener {
    final CartLoadCallback listener;

    CartRetryListener(CartLoadCallback listener) {
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.listener.fragment.showContentStatus();
        this.listener.fragment.loadCartData(false);
    }
}
