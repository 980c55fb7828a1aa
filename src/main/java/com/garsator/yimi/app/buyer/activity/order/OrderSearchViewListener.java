/*
 * Connects the search bar to OrderSearchActivity. A submitted keyword is stored on the activity
 * and searched. Clearing the bar empties the adapter matching searchType, then calls resetSearch.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.text.TextUtils;
import android.view.View;

import com.garsator.yimi.app.widget.view.SearchView;

import java.util.ArrayList;

class OrderSearchViewListener implements SearchView.SearchListener {
    final OrderSearchActivity activity;

    OrderSearchViewListener(OrderSearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSearch(String keyword) {
        activity.hideSoftInput();
        // keyword must be non-null. Whitespace-only input such as "  " only shows a toast. Valid
        // input is stored untrimmed, so " a " stays " a ".
        if (TextUtils.isEmpty(keyword.trim())) {
            activity.showToast("请输入关键字");
        } else {
            activity.keyword = keyword;
            activity.resultLayout.setVisibility(View.VISIBLE);
            activity.showLoading();
            activity.search(activity.keyword);
        }
    }

    @Override
    public void onSearchTextChanged(String newText) {

    }

    @Override
    public void onSearchCleared() {
        activity.keyword = "";
        // A searchType outside the four handled values clears no adapter, but resetSearch still
        // runs.
        if ("myorder".equals(activity.searchType)) {
            activity.myOrderAdapter.setItems(new ArrayList());
        } else if ("ypys".equals(activity.searchType)) {
            activity.ypysAdapter.setItems(new ArrayList());
        } else if ("zpbs".equals(activity.searchType)) {
            activity.zpbsAdapter.setItems(new ArrayList());
        } else if ("transfer".equals(activity.searchType)) {
            activity.transferAdapter.setItems(new ArrayList());
        }
        activity.resetSearch();
    }
}
