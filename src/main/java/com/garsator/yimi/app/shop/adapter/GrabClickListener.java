/*
 * Forwards a click on an order's grab button to the OperOrderAdapter's item listener. It passes
 * the row position and bean captured when the row was bound, and does nothing while no listener is
 * set.
 */
package com.garsator.yimi.app.shop.adapter;

import android.view.View;

import com.garsator.yimi.app.b.bean.OperOrderBean;

class GrabClickListener
  implements View.OnClickListener
{
  final int position;
  final OperOrderBean bean;
  final OperOrderAdapter adapter;

  GrabClickListener(OperOrderAdapter adapter, int position, OperOrderBean bean)
  {
    this.position = position;
    this.bean = bean;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    if (adapter.listener != null)
      adapter.listener.onItemClick(position, bean);
  }
}
