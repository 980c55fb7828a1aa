/*
 * Asks the owning NewOrderAdapter to show its confirmation dialog for this row's order, passing
 * only the order code of the bean captured when the listener was created.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.garsator.yimi.app.b.bean.NewOrderBean;

class NewOrderActionClickListener
  implements View.OnClickListener
{
  final NewOrderBean order;
  final NewOrderAdapter adapter;

  NewOrderActionClickListener(NewOrderAdapter adapter, NewOrderBean order)
  {
    this.order = order;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    this.adapter.showConfirmDialog(this.order.getOrderCode());
  }
}
