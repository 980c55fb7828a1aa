/*
 * Opens the adapter's delete confirmation dialog for the cart line at the group and child
 * positions captured when this listener was built.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

class CartEditClickListener implements View.OnClickListener {
    final ShoppingCartAdapter adapter;
    final int groupPosition;
    final int childPosition;

    CartEditClickListener(ShoppingCartAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        // The positions are fixed when the listener is created, so they point at the right line
        // only while the list keeps its order.
        adapter.showDeleteConfirmDialog(groupPosition, childPosition);
    }
}
