/*
 * Handles taps on a cart line's minus, number and plus buttons, which share one listener, and each
 * button carries the line's CounterView as its tag. Minus and plus pass a count one lower or one
 * higher to the adapter's updateGoodsNumber. The number button opens the adapter's counter dialog
 * instead.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.ShoppingCartBean;
import com.garsator.yimi.app.widget.view.CounterView;

class CartCounterClickListener implements View.OnClickListener {
    final ShoppingCartAdapter adapter;

    CartCounterClickListener(ShoppingCartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        CounterView counterView = (CounterView) v.getTag();
        // The counter's own tag is a "group:child" string, so "2:0" gives group 2 and child 0. A
        // tag without a colon makes the [1] lookup throw.
        int groupPosition = Integer.parseInt(counterView.getTag().toString().split(":")[0]);
        int childPosition = Integer.parseInt(counterView.getTag().toString().split(":")[1]);
        ShoppingCartBean.GoodsListBean goods = ((ShoppingCartBean) adapter.getGroup(groupPosition)).getGoodsList().get(childPosition);
        int newNum = counterView.getNum();
        // An id that matches none of the three cases falls through and does nothing.
        switch (v.getId()) {
            case R.id.et_minus:
                newNum--;
                adapter.updateGoodsNumber(goods, newNum, groupPosition);
                break;
            case R.id.et_num:
                adapter.showCounterDialog(goods, groupPosition);
                break;
            case R.id.et_plus:
                newNum++;
                adapter.updateGoodsNumber(goods, newNum, groupPosition);
                break;
        }
    }
}
