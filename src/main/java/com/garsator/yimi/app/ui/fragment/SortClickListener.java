/*
 * Click handler for the sort control, with two uses. While isFiltering is false, a click sets
 * sortType from the dropdown selection, reloads the goods and sets isFiltering. Later clicks open
 * or close a popup of the dropdown choices; the popup is created on first use and reused after
 * that.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;

import com.garsator.yimi.app.widget.view.CustomListPopup;

class SortClickListener implements View.OnClickListener {
    final GoodsFragment fragment;

          SortClickListener(GoodsFragment fragment) {
               this.fragment = fragment;
          }

          @Override
          public void onClick(View v) {
               //排序标记
               if (!fragment.isFiltering) {
                    // Dropdown choices map to sort types starting at 20: no selection (-1) gives
                    // 20, index 0 also gives 20, and index 2 gives 22.
                    fragment.sortType = fragment.dropdownAdapter.getSelectedIndex() == -1 ?
                        20 : fragment.dropdownAdapter.getSelectedIndex() + 20;
                    fragment.reloadGoods(true);
                    fragment.isFiltering = true;
               } else {
                    if (fragment.sortPopup == null && fragment.isFiltering) {
                         fragment.sortPopup = CustomListPopup.create(fragment.getActivity());
                         fragment.sortPopup.setAnchorView(fragment.rgSort);
                         fragment.sortPopup.setAdapter(fragment.dropdownAdapter);
                         fragment.sortPopup.setOnItemClickListener(new SortItemClickListener(this));
                    }

                    if (fragment.sortPopup.isShowing()) {
                         fragment.sortPopup.dismiss();
                    } else {
                         fragment.sortPopup.show();
                    }

               }
          }
}
