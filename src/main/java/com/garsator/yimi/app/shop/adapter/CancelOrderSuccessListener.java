/*
 * Takes the success call from the cancel dialog opened by CancelOrderClickListener; its onSuccess
 * does nothing.
 */
package com.garsator.yimi.app.shop.adapter;

import com.garsator.yimi.app.b.util.CancelOrderDialog;

class CancelOrderSuccessListener implements CancelOrderDialog.SuccessListener {
    /**
     * Link to the click listener that created it.
     */
    final CancelOrderClickListener parent;

    CancelOrderSuccessListener(CancelOrderClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {
    }
}
