/*
 * Opens the goods detail screen for a tapped goods row, passing the bean's goods id under
 * "goodsId".
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.b.bean.GoodsBean;

class GoodsItemClickListener2 implements View.OnClickListener{
    final GoodsAdapter adapter;
    final GoodsBean bean;

    GoodsItemClickListener2(GoodsAdapter adapter, GoodsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Rows without a goods id ignore the tap, so the detail screen is never started with an
        // empty id.
        if (!TextUtils.isEmpty(bean.getGoodsId())) {
            Intent intent = new Intent(adapter.context, GoodsDetailActivity.class);
            intent.putExtra("goodsId", bean.getGoodsId());
            adapter.context.startActivity(intent);
        }
    }
}
