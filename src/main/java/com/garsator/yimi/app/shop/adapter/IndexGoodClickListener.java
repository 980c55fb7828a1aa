/*
 * Routes a tap on a home-floor item held in the view's tag. Type "1" opens goods detail and type
 * "2" opens the sales page, while a null tag or any other or empty type does nothing. Each route
 * checks the item first and shows an error toast when a check fails.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.eldero.library_v3.view.CustomToast;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.activity.SalesActivity;
import com.garsator.yimi.app.b.bean.IndexBean;
import com.garsator.yimi.app.b.bean.UserInfo;

class IndexGoodClickListener implements View.OnClickListener {
    final IndexFloorAdapter adapter;

    IndexGoodClickListener(IndexFloorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        IndexBean.IndexGood goods = (IndexBean.IndexGood) v.getTag();
        // A null tag returns silently. Type is checked for emptiness and compared without
        // trimming.
        if (goods != null)
            if (!TextUtils.isEmpty(goods.type) && goods.type.equals("1")) {
                // Goods open only when id, type, deleted flag and up flag are all non-empty, the
                // type equals the current user's type, and neither flag is "0".
                if (TextUtils.isEmpty(goods.goodsId) || TextUtils.isEmpty(goods.goodsType) || TextUtils.isEmpty(goods.goodsIsDel) || TextUtils.isEmpty(goods.goodsIsUp) || !(UserInfo.getInstance().getUserType().equals(goods.goodsType)) || "0".equals(goods.goodsIsDel) || "0".equals(goods.goodsIsUp)) {
                    CustomToast.makeText(adapter.context, adapter.context.getResources().getString(R.string.goods_error)).show();
                } else {
                    Intent intent = new Intent(adapter.context, GoodsDetailActivity.class);
                    intent.putExtra("goodsId", goods.goodsId);
                    adapter.context.startActivity(intent);
                }
            } else if (!TextUtils.isEmpty(goods.type) && goods.type.equals("2")) {                                                                      //  1代表商品 2 代表活动
                // An activity needs a page id and a status that is present and not "1".
                if (TextUtils.isEmpty(goods.pageId) || TextUtils.isEmpty(goods.activeStatus) || "1".equals(goods.activeStatus)) {
                    CustomToast.makeText(adapter.context, adapter.context.getResources().getString(R.string.activity_error)).show();
                } else {
                    // Unlike the shop-home ad route, no isFromStore extra is added here.
                    Intent intent = new Intent(adapter.context, SalesActivity.class);
                    intent.putExtra("pageId", goods.pageId);
                    adapter.context.startActivity(intent);
                }
            }
    }
}
