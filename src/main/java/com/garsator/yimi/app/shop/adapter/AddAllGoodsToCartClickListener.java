/*
 * Re-adds every goods line of one order to the cart when its button is clicked, making one adapter
 * addToCart call per line.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.garsator.yimi.app.b.bean.NewOrderBean;

class AddAllGoodsToCartClickListener implements View.OnClickListener {
    final NewOrderAdapter adapter;
    final NewOrderBean bean;

    AddAllGoodsToCartClickListener(NewOrderAdapter adapter, NewOrderBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Walks the goods list in order and passes each line's price id and buy count; only the
        // last pass sends true, so a three-line order sends false, false, true. An empty list
        // makes no call.
        for (int i = 0; i < this.bean.getGoodsList().size(); i++) {
            if (i == this.bean.getGoodsList().size() - 1) {
                // Integer.valueOf turns the buy count into the Integer that addToCart takes.
                this.adapter.addToCart(true, ((NewOrderBean.GoodBean) this.bean.getGoodsList().get(i)).getPriceId(), Integer.valueOf(((NewOrderBean.GoodBean) this.bean.getGoodsList().get(i)).getBuyNum()));
            } else {
                this.adapter.addToCart(false, ((NewOrderBean.GoodBean) this.bean.getGoodsList().get(i)).getPriceId(), Integer.valueOf(((NewOrderBean.GoodBean) this.bean.getGoodsList().get(i)).getBuyNum()));
            }
        }
    }
}
