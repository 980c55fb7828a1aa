/*
 * Opens a store's home page when its group header in the cart list is tapped, and passes that
 * group's storeId as the intent extra.
 */
package com.garsator.yimi.app.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.garsator.yimi.app.b.activity.shop.ShopHomeActivity;
import com.garsator.yimi.app.b.bean.ShoppingCartBean;

class CartStoreClickListener implements ExpandableListView.OnGroupClickListener {
    final CardsFragment fragment;

    CartStoreClickListener(CardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.ExpandableListView.OnGroupClickListener
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        Intent intent = new Intent(fragment.getActivity(), ShopHomeActivity.class);
        intent.putExtra("storeId", ((ShoppingCartBean) this.fragment.cartAdapter.getGroup(groupPosition)).getStoreId());
        this.fragment.startActivity(intent);
        // Returning true consumes the click, so ExpandableListView does not collapse or expand the
        // group, and groups stay as expandAllGroups left them.
        return true;
    }
}
