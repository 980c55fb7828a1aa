/*
 * Applies the select-all checkbox to every cart item. selectionHelper marks the items with cbAll's
 * checked state as read at click time, and then the adapter gets the same list and flag to redraw.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

class CartSelectAllListener implements View.OnClickListener {
    final CardsFragment fragment;

    CartSelectAllListener(CardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.selectionHelper.selectAll(this.fragment.cartAdapter.getItems(), this.fragment.cbAll.isChecked());
        this.fragment.cartAdapter.setItems(this.fragment.cartAdapter.getItems(), this.fragment.cbAll.isChecked());
    }
}
