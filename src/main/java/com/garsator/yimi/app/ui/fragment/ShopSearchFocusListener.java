/*
 * Opens GoodsSearchActivity whenever the shop page's search view gains focus; losing focus does
 * nothing. The intent carries no extras, so nothing typed in the view is passed to the search
 * page.
 */
package com.garsator.yimi.app.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.activity.GoodsSearchActivity;
import com.garsator.yimi.app.widget.view.SearchView;

class ShopSearchFocusListener implements SearchView.OnSearchFocusListener {
    final ShopFragment fragment;

    ShopSearchFocusListener(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.garsator.yimi.app.widget.view.SearchView.OnSearchFocusListener
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            Intent intent = new Intent(fragment.getActivity(), GoodsSearchActivity.class);
            fragment.startActivity(intent);
        }
    }
}
