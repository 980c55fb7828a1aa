/*
 * Opens the message detail screen when a message row is clicked. It passes the bean's id as
 * "messageId" and starts the activity from the context held by the owning MessageManageAdapter.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.b.activity.message.MessageDetailActivity;
import com.garsator.yimi.app.b.bean.MessageBean;

class MessageDetailClickListener
  implements View.OnClickListener
{
  final MessageBean bean;
  final MessageManageAdapter adapter;

  MessageDetailClickListener(MessageManageAdapter adapter, MessageBean bean)
  {
    this.bean = bean;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setClass(adapter.context, MessageDetailActivity.class);
    intent.putExtra("messageId", bean.getId());
    adapter.context.startActivity(intent);
  }
}
