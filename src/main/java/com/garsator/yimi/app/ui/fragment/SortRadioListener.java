/*
 * Maps the checked radio button to a sort type: radio_btn01 gives 1, radio_btn03 gives 3 and
 * radio_btn04 gives 4. It then reloads the goods with true and clears isFiltering. As a result,
 * the next click in SortClickListener applies the dropdown sort again instead of opening its
 * popup.
 */
package com.garsator.yimi.app.ui.fragment;

import android.widget.RadioGroup;

import com.garsator.yimi.app.main.R;

class SortRadioListener implements RadioGroup.OnCheckedChangeListener {
    final GoodsFragment fragment;

          SortRadioListener(GoodsFragment fragment) {
               this.fragment = fragment;
          }

          @Override
          public void onCheckedChanged(RadioGroup group, int id) {
               // Any other checked id leaves the sort type and the filter flag unchanged.
               switch (id) {
                   case R.id.radio_btn01:
                        fragment.sortType = 1;
                        fragment.reloadGoods(true);
                        fragment.isFiltering = false;
                        break;
                   case R.id.radio_btn03:
                        fragment.sortType = 3;
                        fragment.reloadGoods(true);
                        fragment.isFiltering = false;
                        break;
                   case R.id.radio_btn04:
                        fragment.sortType = 4;
                        fragment.reloadGoods(true);
                        fragment.isFiltering = false;
               }

          }
}
