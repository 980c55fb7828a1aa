/*
 * Routes a tap on a shop-home ad item taken from the view's tag. Forward type "1" opens goods
 * detail, type "2" opens the sales page with isFromStore true, and any other type does nothing.
 * Each route checks the item first and shows an error toast when a check fails.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.eldero.library_v3.view.CustomToast;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.activity.SalesActivity;
import com.garsator.yimi.app.b.bean.ShopHomeBean;
import com.garsator.yimi.app.b.bean.UserInfo;

class GoodsAdClickListener implements View.OnClickListener {
    final ShopHomeAdapter adapter;

    GoodsAdClickListener(ShopHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ShopHomeBean.GoodsAdvertisingListBean.GoodsLlistBean goods = (ShopHomeBean.GoodsAdvertisingListBean.GoodsLlistBean) v.getTag();                             //1是商品,2是活动
        // trim lets a value like " 1" still match, and a null forward type throws here.
        if ("1".equals(goods.getForwordType().trim())) {
            // Goods open only when type, deleted flag, up flag and id are all non-empty, the goods
            // type equals the current user's type, and neither flag is "0".
            if (TextUtils.isEmpty(goods.getGoodsType()) || TextUtils.isEmpty(goods.getGoodsIsDel()) || TextUtils.isEmpty(goods.getGoodsIsUp()) || !(UserInfo.getInstance().getUserType().equals(goods.getGoodsType())) || "0".equals(goods.getGoodsIsDel()) || "0".equals(goods.getGoodsIsUp()) || TextUtils.isEmpty(goods.getGoodsId())) {
                CustomToast.makeText(adapter.context, adapter.context.getResources().getString(R.string.goods_error)).show();
            } else {
                Intent intent = new Intent(adapter.context, GoodsDetailActivity.class);
                intent.putExtra("goodsId", goods.getGoodsId());
                adapter.context.startActivity(intent);
            }
        } else if ("2".equals(goods.getForwordType().trim())) {
            // An activity opens only when it has a page id and a status that is present and not
            // "1".
            if (TextUtils.isEmpty(goods.getPageId()) || TextUtils.isEmpty(goods.getActiveStatus()) || "1".equals(goods.getActiveStatus())) {
                CustomToast.makeText(adapter.context, adapter.context.getResources().getString(R.string.activity_error)).show();
            } else {
                Intent intent = new Intent(adapter.context, SalesActivity.class);
                intent.putExtra("pageId", goods.getPageId());
                intent.putExtra("isFromStore", true);
                adapter.context.startActivity(intent);
            }
        }
    }
}
