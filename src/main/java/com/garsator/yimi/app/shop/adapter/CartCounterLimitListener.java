/*
 * Keeps a CounterView's value between 1 and the counter's getMax() whenever its number changes,
 * writing the bound back with setNum.
 */
package com.garsator.yimi.app.shop.adapter;

import com.garsator.yimi.app.widget.view.CounterView;

class CartCounterLimitListener implements
            CounterView.OnNumChangedListener {
        final ShoppingCartAdapter adapter;
        final CounterView counterView;

        CartCounterLimitListener(ShoppingCartAdapter adapter, CounterView counterView) {
            this.adapter = adapter;
            this.counterView = counterView;
        }

        @Override
        public void onNumChanged(int newNum) {
            // With max 5, a change to 0 resets to 1 and a change to 8 resets to 5, while 1 through
            // 5 stay as they are.
            if (1 > newNum)
                counterView.setNum(1);
            else if (newNum > counterView.getMax())
                counterView.setNum(counterView.getMax());
        }
    }
