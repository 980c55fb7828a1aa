/*
 * Re-adds every goods item of an order to the cart through the owning adapter, making one
 * addToCart call per item with its price id and buy count.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.garsator.yimi.app.b.bean.NewOrderBean;

class NewOrderBuyAgainClickListener
  implements View.OnClickListener
{
  final NewOrderBean order;
  final NewOrderAdapter adapter;

  NewOrderBuyAgainClickListener(NewOrderAdapter adapter, NewOrderBean order)
  {
    this.order = order;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    // Only the last call passes true, so three goods give false, false, true; an empty goods list
    // makes no call.
    for (int i = 0; i < order.getGoodsList().size(); i++)
      if (i == -1 + order.getGoodsList().size())
        adapter.addToCart(true, ((NewOrderBean.GoodBean)order.getGoodsList().get(i)).getPriceId(), Integer.valueOf(((NewOrderBean.GoodBean)order.getGoodsList().get(i)).getBuyNum()));
      else
        adapter.addToCart(false, ((NewOrderBean.GoodBean)order.getGoodsList().get(i)).getPriceId(), Integer.valueOf(((NewOrderBean.GoodBean)order.getGoodsList().get(i)).getBuyNum()));
  }
}
