/*
 * Lists the user's coupons with pull-to-refresh paging. Each load builds a JSON body with the user
 * id and paging values and posts it with a CouponResultCallback. That callback fills the adapter
 * lazily on success. On failure it steps the page back, and on page 1 it also installs a retry
 * page that restarts from the first page.
 */
package com.garsator.yimi.app.activity.usercenter;

import com.eldero.library_v3.view.pull2refresh.PullToRefreshListView;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseListViewActivity;
import com.garsator.yimi.app.shop.adapter.MyCouponAdapter;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

public class CouponActivity extends BaseListViewActivity {

    /**
     * Created lazily by CouponResultCallback on the first successful reply.
     */
    MyCouponAdapter couponAdapter;

    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    public void initView() {
        setTitle("");
        showBackButton();
        refreshListView = (PullToRefreshListView) findViewById(R.id.main_list);
        statusView4 = (MultipleStatusView) findViewById(R.id.status_view);
        showStatusPage(R.drawable.ic_privilege_empty, R.string.empty_view_coupon_hint);
        findViews();
        autoRefresh();
    }

    @Override
    protected void loadFirstPage() {
        setPullLabels();
    }

    @Override
    protected void loadNextPage() {
        setPullLabels();
    }

    /**
     * pageIndex and pageSize are read at call time and sent as strings, so a pageIndex of 2
     * becomes "2". The user id comes from the UserInfo singleton.
     */
    final void setPullLabels() {
        JsonObject obj = new JsonObject();
        obj.addProperty("userId", UserInfo.getInstance().getUserid());
        obj.addProperty("pageIndex", pageIndex + "");
        obj.addProperty("pageSize", pageSize + "");
        postRequestWithListener("http://api.shop.example/getMyCoupons", obj, new CouponResultCallback(CouponActivity.this));
    }

}
