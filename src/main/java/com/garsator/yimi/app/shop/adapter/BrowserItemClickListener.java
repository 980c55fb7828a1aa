/*
 * Opens the page for one browsing-history entry when its row is clicked. Entries whose TYPE is "0"
 * open the goods detail screen and all others open a shop home screen. Both pass the bean's goods
 * id, under "goodsId" or "storeId" respectively, and start the activity from the owning adapter's
 * context.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.b.activity.shop.ShopHomeActivity;
import com.garsator.yimi.app.b.bean.MyBrowerBean;

class BrowserItemClickListener
  implements View.OnClickListener
{
  final MyBrowerBean bean;
  final MyBrowerAdapter adapter;

  BrowserItemClickListener(MyBrowerAdapter adapter, MyBrowerBean bean)
  {
    this.bean = bean;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    if ("0".equals(this.bean.getTYPE())) {
      Intent intent = new Intent();
      intent.setClass(this.adapter.context, GoodsDetailActivity.class);
      intent.putExtra("goodsId", this.bean.getGoodsid());
      this.adapter.context.startActivity(intent);
    } else {
      Intent intent = new Intent();
      intent.setClass(this.adapter.context, ShopHomeActivity.class);
      intent.putExtra("storeId", this.bean.getGoodsid());
      this.adapter.context.startActivity(intent);
    }
  }
}
