/*
 * Store detail screen. It reads storeId and isFav from the intent, styles the favourite button
 * from isFav, shows the loading state and requests the store info, which DetailShopCallback
 * handles. Back navigation returns result 200 with the current isFav. ShopHomeActivity reads that
 * result for request code 1000 to update its favourite button.
 */
package com.garsator.yimi.app.b.activity.shop;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

/**
 * Purpose: 店铺模块 店铺详情
 */
public class ShopHomeDetailActivity extends BaseActivity {

    @Bind(R.id.btn_fav)
    public Button btnFav;
    @Bind(R.id.iv_shop_logo)
    public ImageView ivShopLogo;
    @Bind(R.id.tv_title)
    public TextView tvTitle;
    @Bind(R.id.tv_subtitle)
    public TextView tvSubTitle;
    @Bind(R.id.tv_desc)
    public TextView tvDesc;
    @Bind(R.id.tv_open_date)
    public TextView tvOpenDate;
    @Bind(R.id.layout_cert)
    public LinearLayout layoutCert;
    boolean isFav;
    UserInfo userInfo;
    String storeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_home_detail;
    }

    @Override
    public void initView() {
        userInfo = UserInfo.getInstance();
        Intent intent = getIntent();
        storeId = intent.getStringExtra("storeId");
        // Defaults to false when the caller passes no isFav extra.
        isFav = intent.getBooleanExtra("isFav", false);
        statusView = (MultipleStatusView) findViewById(R.id.status_view);
        // An already-favourited store gets the disabled background; otherwise the selector
        // background is used.
        if (isFav) {
            btnFav.setBackgroundResource(R.drawable.btn_radius_disabled);
        } else {
            btnFav.setBackgroundResource(R.drawable.btn_radius_selector);
        }
        findViews();
    }

    /**
     * Needs statusView, which initView assigns just before calling this method; it shows loading
     * first, then posts the storeId.
     */
    final void findViews() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("storeId", storeId);
        statusView.showLoading();

        postRequestWithCallback("http://backend.example/store/showShoreInfo", jsonObject,
                new DetailShopCallback(this));
    }

    @Override
    public void initData() {
        //显示返回按钮
        showBackButton();
        setTitle("店铺详情");
    }

    @Override
    protected void initEvents() {

        // The back button gets its own listener, separate from the system back press handled in
        // onBackPressed.
        backButton.setOnClickListener(new DetailBackClickListener(this));

        btnFav.setOnClickListener(new DetailFavoriteClickListener(this));
    }

    /**
     * Returns whatever isFav holds at this moment, so changes made on this screen reach
     * ShopHomeActivity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ShopHomeActivity.class);
        intent.putExtra("isFav", isFav);
        setResult(200, intent);
        finish();
    }
}
