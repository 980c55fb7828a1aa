/*
 * Connects the search box to GoodsSearchActivity. Submitting a keyword starts a fresh search from
 * page 1. Clearing the box restores the default sort state, resets the list to goodsList and hides
 * the sort bar.
 */
package com.garsator.yimi.app.activity;

import android.view.View;

import com.garsator.yimi.app.widget.view.SearchView;

class GoodsSearchViewListener implements SearchView.SearchListener {
    final GoodsSearchActivity activity;

    GoodsSearchViewListener(GoodsSearchActivity goodsSearchActivity) {
        this.activity = goodsSearchActivity;
    }

    @Override
    public void onSearchCleared() {
        this.activity.resetSearch();
        this.activity.keyword = "";
        // -1 clears the dropdown selection, which the filter click listener maps to sortType 20.
        this.activity.dropdownAdapter.setSelectedIndex(-1);
        this.activity.rbSales.setText("\u9500\u91cf \ue5c5");
        this.activity.goodsAdapter.setItems(this.activity.goodsList);
        // Clearing isLoading makes the next dropdown click run a search rather than open the
        // popup.
        this.activity.isLoading = false;
        // This is set before rbDefault is checked, so GoodsSearchSortListener skips the search
        // that check would fire; it stays false when rbDefault is already checked.
        this.activity.isFiltering = !this.activity.rbDefault.isChecked();
        this.activity.sortType = 1;
        this.activity.rgSort.setVisibility(View.GONE);
        this.activity.rbDefault.setChecked(true);
    }

    @Override
    public void onSearch(String keyword) {
        this.activity.keyword = keyword;
        // Page 1 is set before searchGoods, so results for the new keyword start from the first
        // page.
        this.activity.pageIndex = 1;
        this.activity.showProgress();
        this.activity.searchGoods(false);
    }

    @Override
    public void onSearchTextChanged(String key) {
    }
}
