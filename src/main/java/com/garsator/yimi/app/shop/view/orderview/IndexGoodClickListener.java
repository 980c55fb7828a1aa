/*
 * Opens the target of a tapped item from IndexAdsView. An item with type "1" and a goodsId opens
 * GoodsDetailActivity once its goods fields pass the checks. An item with type "2" and a pageId
 * opens SalesActivity unless activeStatus is empty or "1". Any other item does nothing. A failed
 * check shows a toast instead of navigating.
 */
package com.garsator.yimi.app.shop.view.orderview;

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
        final IndexAdsView adsView;
        final IndexBean.IndexGood good;

        IndexGoodClickListener(IndexAdsView adsView, IndexBean.IndexGood good) {
            this.adsView = adsView;
            this.good = good;
        }

        @Override
        public void onClick(View v) {
            // This condition is the negation of "type is 1 and goodsId is present", so the else
            // branch below is the goods path.
            if (TextUtils.isEmpty(good.type) || !good.type.equals("1") || TextUtils.isEmpty(good.goodsId)) {
                // Only type "2" with a pageId gets here to an action; for example, type "3" falls
                // through silently.
                if (!TextUtils.isEmpty(good.type) && good.type.equals("2") && !TextUtils.isEmpty(good.pageId)){
                    // An empty or "1" activeStatus shows activity_error; any other value opens the
                    // page with pageId as an extra.
                    if (TextUtils.isEmpty(good.activeStatus) || "1".equals(good.activeStatus)) {
                        CustomToast.makeText(adsView.context, adsView.context.getResources().getString(R.string.activity_error)).show();
                    }else {
                        Intent intent = new Intent(adsView.context, SalesActivity.class);
                        intent.putExtra("pageId", good.pageId);
                        adsView.context.startActivity(intent);
                    }
                }
            } else {
                // If goodsType, goodsIsDel or goodsIsUp is empty, goods_error is shown.
                if (TextUtils.isEmpty(good.goodsType) || TextUtils.isEmpty(good.goodsIsDel) || TextUtils.isEmpty(good.goodsIsUp)) {
                    CustomToast.makeText(adsView.context, adsView.context.getString(R.string.goods_error)).show();
                }else {
                    // Navigation needs goodsType to equal the current user's type from UserInfo,
                    // and neither goodsIsDel nor goodsIsUp may be "0". For example, a matching
                    // type with goodsIsDel "1" and goodsIsUp "0" still shows goods_error.
                    if (!UserInfo.getInstance().getUserType().equals(good.goodsType) || "0".equals(good.goodsIsDel) || "0".equals(good.goodsIsUp)){
                        CustomToast.makeText(adsView.context, adsView.context.getResources().getString(R.string.goods_error)).show();
                    }else {
                        Intent intent = new Intent(adsView.context, GoodsDetailActivity.class);
                        intent.putExtra("goodsId", good.goodsId);
                        adsView.context.startActivity(intent);
                    }
                }
            }
        }
    }
