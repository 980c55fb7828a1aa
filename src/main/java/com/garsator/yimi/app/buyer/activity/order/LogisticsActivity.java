/*
 * initView sets the title, binds the status view and an empty LogisticsAdapter, and then calls
 * loadLogistics. That method posts the "orderGoodsId" extra and shows loading. An empty or null
 * reply shows the empty page; a non-empty reply fills the adapter and shows the list. A failure
 * shows a toast and an error page, and tapping that page calls loadLogistics again.
 */
package com.garsator.yimi.app.buyer.activity.order;

import android.view.View;
import android.widget.ListView;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.shop.adapter.LogisticsAdapter;
import com.garsator.yimi.app.b.bean.LogisticsBean;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看物流: the tracking steps of one order good (extra "orderGoodsId"), newest first.
 */
public class LogisticsActivity extends BaseActivity {
    private LogisticsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    public void initView() {
        setTitleText("查看物流");
        showBackButton();
        // statusView is not declared here; this assigns a field inherited from BaseActivity.
        statusView = (MultipleStatusView) findViewById(R.id.status_view);
        adapter = new LogisticsAdapter(this, new ArrayList<LogisticsBean>(), R.layout.item_logistics);
        ((ListView) findViewById(R.id.lv_logistics)).setAdapter(adapter);
        loadLogistics();
    }

    /**
     * It is also called from the error page's retry listener, so each call starts a fresh request.
     */
    void loadLogistics() {
        JsonObject body = new JsonObject();
        body.addProperty("orderGoodsId", getIntent().getStringExtra("orderGoodsId"));
        statusView.showLoading();
        postRequestWithCallback("http://api.shop.example/order/getLogistics", body, new ResultCallback<List<LogisticsBean>>() {
            @Override
            public void onSuccess(boolean fromCache, List<LogisticsBean> data) {
                if (data == null || data.isEmpty()) {
                    // The empty page has no retry action.
                    statusView.showEmpty(null);
                } else {
                    adapter.setItems(data);
                    statusView.showContent();
                }
            }

            @Override
            public void onFailure(boolean fromCache, int code, String msg) {
                showToast(msg);
                statusView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadLogistics();
                    }
                });
            }
        });
    }
}
