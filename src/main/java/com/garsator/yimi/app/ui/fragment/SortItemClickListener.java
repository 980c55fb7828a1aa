/*
 * Applies a choice from the sort popup. It marks the choice as selected in the dropdown adapter
 * and shows its label with a trailing glyph on the sales button. Then it closes the popup and
 * reloads the goods.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class SortItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final SortClickListener clickListener;

         SortItemClickListener(SortClickListener clickListener) {
              this.clickListener = clickListener;
         }

         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              clickListener.fragment.dropdownAdapter.setSelectedIndex(position);
              clickListener.fragment.rbSales.setText((String) clickListener.fragment.dropdownAdapter.getItem(position) + " \ue5c5");
              clickListener.fragment.sortPopup.dismiss();

              // Uses the same offset as SortClickListener: item 1 becomes sort type 21.
              int sort = position + 20;
              clickListener.fragment.sortType = sort;
              clickListener.fragment.reloadGoods(true);
         }
}
