/*
 * Routes a tap on a home banner by its type: type 1 opens GoodsDetailActivity for the goods, type
 * 2 opens SalesActivity for the promotion page, and any other or empty type does nothing. Before
 * launching, each branch checks the banner's fields and shows an error toast instead when the
 * target cannot be opened.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.content.Intent;
import android.text.TextUtils;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.activity.SalesActivity;
import com.garsator.yimi.app.b.bean.BannerBean;
import com.garsator.yimi.app.b.bean.UserInfo;

class HomeBannerClickListener implements OnItemClickListener {
    final ShopHomeActivity activity;

    HomeBannerClickListener(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int i) {
        //goodsIsUp 0:下架  1:上架
        //goodsIsDel 0:已删除  1:未删除
        BannerBean banner = (BannerBean) activity.bannerList.get(i);
        //1:商品  2:活动
        if (!TextUtils.isEmpty(banner.type) && banner.type.equals("1")) {//是商品
            // Any empty field, a goodsType that differs from the user's type, or a 0 in goodsIsDel
            // or goodsIsUp blocks the open; for example, type 1 with goodsIsUp 0 shows
            // goods_error.
            if (TextUtils.isEmpty(banner.goodsId)
                    || TextUtils.isEmpty(banner.goodsType)
                    || TextUtils.isEmpty(banner.goodsIsDel)
                    || TextUtils.isEmpty(banner.goodsIsUp)
                    //当前用户类型和消息中指定的商品类型不匹配
                    || !UserInfo.getInstance().getUserType().equals(banner.goodsType)
                    //已删除
                    || "0".equals(banner.goodsIsDel)
                    //已下架
                    || "0".equals(banner.goodsIsUp)) {
                activity.showToast(activity.getResources().getString(R.string.goods_error));
            } else {
                Intent intent = new Intent(activity, GoodsDetailActivity.class);
                intent.putExtra("goodsId", banner.goodsId);
                activity.startActivity(intent);
            }
        } else if (!TextUtils.isEmpty(banner.type) && banner.type.equals("2")) {//是活动
            // The promotion opens only with a non-empty pageId and an activeStatus that is
            // non-empty and not 1.
            if (TextUtils.isEmpty(banner.pageId) || TextUtils.isEmpty(banner.activeStatus) || "1".equals(banner.activeStatus)) {
                activity.showToast(activity.getResources().getString(R.string.activity_error));
            } else {
                Intent intent = new Intent(activity, SalesActivity.class);
                intent.putExtra("pageId", banner.pageId);
                intent.putExtra("isFromStore", true);
                activity.startActivity(intent);
            }
        }
    }
}
