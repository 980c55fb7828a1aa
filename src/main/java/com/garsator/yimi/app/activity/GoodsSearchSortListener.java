/*
 * Maps radio changes in the sort bar to sort codes 1, 3 and 4 and refreshes the search. Each
 * search it runs clears isLoading, so the next dropdown click reruns the dropdown sort instead of
 * toggling the popup. Any other checked id is ignored.
 */
package com.garsator.yimi.app.activity;

import android.widget.RadioGroup;

import com.garsator.yimi.app.main.R;

class GoodsSearchSortListener implements RadioGroup.OnCheckedChangeListener {
    final GoodsSearchActivity activity;

    GoodsSearchSortListener(GoodsSearchActivity goodsSearchActivity) {
        this.activity = goodsSearchActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_btn01:
                // isFiltering is a one-shot skip flag: when it is set, checking the default button
                // only clears it and runs no search.
                if (!this.activity.isFiltering) {
                    this.activity.sortType = 1;
                    this.activity.searchGoods(true);
                    this.activity.isLoading = false;
                } else {
                    this.activity.isFiltering = false;
                }
                break;
            case R.id.radio_btn03:
                this.activity.sortType = 3;
                this.activity.searchGoods(true);
                this.activity.isLoading = false;
                break;
            case R.id.radio_btn04:
                this.activity.sortType = 4;
                this.activity.searchGoods(true);
                this.activity.isLoading = false;
        }

    }
}
