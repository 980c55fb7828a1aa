/*
 * Opens the complaint detail screen for one complaint in the user's list when clicked, passing the
 * complaint's code under "code". The complaint is bound when the listener is created, and the
 * owning adapter's context starts the activity.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.activity.usercenter.MyComplaintDetailActivity;
import com.garsator.yimi.app.b.bean.MyComplaintBean;

class MyComplaintClickListener
  implements View.OnClickListener
{
  final MyComplaintBean.Complaint complaint;
  final MyComplaintAdapter adapter;

  MyComplaintClickListener(MyComplaintAdapter adapter, MyComplaintBean.Complaint complaint)
  {
    this.complaint = complaint;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setClass(this.adapter.context, MyComplaintDetailActivity.class);
    intent.putExtra("code", this.complaint.getCode());
    this.adapter.context.startActivity(intent);
  }
}
