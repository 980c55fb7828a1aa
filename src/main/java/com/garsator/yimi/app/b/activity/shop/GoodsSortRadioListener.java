/*
 * Maps the sort radio buttons to orderNum values 1, 3 and 4 and reloads the goods. Each case
 * clears salesSortSelected, so the next tap on the sales button sorts by sales again instead of
 * opening its dropdown.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.widget.RadioGroup;

import com.garsator.yimi.app.main.R;

class GoodsSortRadioListener implements RadioGroup.OnCheckedChangeListener {
    final ShopGoodsListActivity activity;

    GoodsSortRadioListener(ShopGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any other checked id changes nothing here.
        switch (i) {
            case R.id.radio_btn01:
                activity.orderNum = 1;
                activity.loadGoods(true);
                activity.salesSortSelected = false;
                break;
            case R.id.radio_btn03:
                activity.orderNum = 3;
                activity.loadGoods(true);
                activity.salesSortSelected = false;
                break;
            case R.id.radio_btn04:
                activity.orderNum = 4;
                activity.loadGoods(true);
                activity.salesSortSelected = false;
                break;
        }
    }
}
