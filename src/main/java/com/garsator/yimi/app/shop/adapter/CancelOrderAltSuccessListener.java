/*
 * Takes the success call from the cancel dialog opened by CancelOrderAltClickListener; its
 * onSuccess does nothing.
 */
package com.garsator.yimi.app.shop.adapter;

import com.garsator.yimi.app.b.util.CancelOrderDialog;

class CancelOrderAltSuccessListener implements CancelOrderDialog.SuccessListener {
    /**
     * Link to the click listener that created it.
     */
    final CancelOrderAltClickListener parent;

    CancelOrderAltSuccessListener(CancelOrderAltClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {
    }
}
