/*
 * Opens the goods detail screen for the product of one of the user's evaluations when clicked. It
 * puts the evaluation's product id under "goodsId", the same key the browsing-history listener
 * uses for that screen.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.b.bean.MyEvaluateBean;

class MyEvaluateClickListener
  implements View.OnClickListener
{
  final MyEvaluateBean.Evaluate evaluate;
  final MyEvaluateAdapter adapter;

  MyEvaluateClickListener(MyEvaluateAdapter adapter, MyEvaluateBean.Evaluate evaluate)
  {
    this.evaluate = evaluate;
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setClass(this.adapter.context, GoodsDetailActivity.class);
    intent.putExtra("goodsId", this.evaluate.getProductId());
    this.adapter.context.startActivity(intent);
  }
}
