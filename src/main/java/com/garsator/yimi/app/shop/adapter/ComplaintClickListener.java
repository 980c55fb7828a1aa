/*
 * Opens the complaint screen for one mediation entry when clicked, passing its customer service id
 * and order code as extras. The bean is fixed when the listener is built for its row, and the
 * activity starts from the owning adapter's context.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.buyer.activity.order.ComplaintActivity;
import com.garsator.yimi.app.b.bean.MediateBean;

class ComplaintClickListener
  implements View.OnClickListener
{
  final MediateBean bean;
  final MediateAdapter adapter;

  ComplaintClickListener(MediateAdapter adapter, MediateBean bean)
  {
    this.bean = bean;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setClass(this.adapter.context, ComplaintActivity.class);
    intent.putExtra("customerServiceId", this.bean.getCustomerServiceId());
    intent.putExtra("orderCode", this.bean.getOrderCode());
    this.adapter.context.startActivity(intent);
  }
}
