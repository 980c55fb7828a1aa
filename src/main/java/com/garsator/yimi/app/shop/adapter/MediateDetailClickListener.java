/*
 * Opens the mediation detail screen for one mediation entry when clicked, passing its customer
 * service id and mediation state as extras. The bean is captured when the listener is created, and
 * the activity starts from the owning MediateAdapter's context.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.b.activity.aftersales.MediateDetailActivity;
import com.garsator.yimi.app.b.bean.MediateBean;

class MediateDetailClickListener
  implements View.OnClickListener
{
  final MediateBean bean;
  final MediateAdapter adapter;

  MediateDetailClickListener(MediateAdapter adapter, MediateBean bean)
  {
    this.bean = bean;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setClass(this.adapter.context, MediateDetailActivity.class);
    intent.putExtra("customerServiceId", this.bean.getCustomerServiceId());
    intent.putExtra("mediateState", this.bean.getMediateState());
    this.adapter.context.startActivity(intent);
  }
}
