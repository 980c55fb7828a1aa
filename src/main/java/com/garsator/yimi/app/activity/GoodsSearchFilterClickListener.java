/*
 * Handles clicks on the sort dropdown trigger of GoodsSearchActivity, using isLoading as a toggle.
 * The first click after a radio sort, which clears isLoading, reruns the search with the
 * dropdown's sort; later clicks build the popup once, then show or hide it.
 */
package com.garsator.yimi.app.activity;

import android.view.View;

import com.garsator.yimi.app.widget.view.CustomListPopup;

class GoodsSearchFilterClickListener implements View.OnClickListener {
    final GoodsSearchActivity activity;

    GoodsSearchFilterClickListener(GoodsSearchActivity goodsSearchActivity) {
        this.activity = goodsSearchActivity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.isLoading) {
            // Dropdown sorts use codes offset by 20: no selection (-1) gives 20, and index 2 gives
            // 22.
            this.activity.sortType = this.activity.dropdownAdapter.getSelectedIndex() == -1 ? 20 : this.activity.dropdownAdapter.getSelectedIndex() + 20;
            this.activity.searchGoods(true);
            this.activity.isLoading = true;
        } else {
            if (this.activity.filterView == null && this.activity.isLoading) {
                this.activity.filterView = CustomListPopup.create(this.activity);
                this.activity.filterView.setAnchorView(this.activity.rgSort);
                this.activity.filterView.setAdapter(this.activity.dropdownAdapter);
                this.activity.filterView.setOnItemClickListener(new GoodsSearchSortItemClickListener(this));
            }

            if (this.activity.filterView.isShowing()) {
                this.activity.filterView.dismiss();
            } else {
                this.activity.filterView.show();
            }
        }

    }
}
