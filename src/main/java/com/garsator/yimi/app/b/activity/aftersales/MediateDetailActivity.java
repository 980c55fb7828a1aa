/*
 * Shows one mediation case. It takes customerServiceId and mediateState from the launching Intent
 * and posts a lookup. It then fills the goods summary, result, reason and photo grid from the
 * first object of the response array. A loading dialog is shown during the request and closed on
 * success or failure. The result text comes from the server unless the state passed in marks the
 * case as still pending.
 */
package com.garsator.yimi.app.b.activity.aftersales;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.image.ImageLoaderManager;
import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.util.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.shop.adapter.PicGridAdapter;
import com.garsator.yimi.app.widget.view.WrapHeightGridView;

import java.util.ArrayList;
import java.util.List;

public class MediateDetailActivity extends BaseActivity {

    @Bind(R.id.tv_serviceId)
    TextView tvServiceId;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.iv_good)
    ImageView ivGood;
    @Bind(R.id.tv_goodName)
    TextView tvGoodName;
    @Bind(R.id.tv_attribute)
    TextView tvAttribute;
    @Bind(R.id.tv_goodPrice)
    TextView tvGoodPrice;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.gv_photo)
    WrapHeightGridView gvPhoto;
    @Bind(R.id.sv)
    public ScrollView sv;
    @Bind(R.id.rl_picture)
    public RelativeLayout rlPicture;

    private PicGridAdapter photoAdapter;
    private List<String> pictureUrls = new ArrayList<>();
    /**
     * Comes from the caller, not from the response. The value "1" means pending and replaces the
     * server's result text.
     */
    private String mediateState;
    private String customerServiceId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mediate_detail;
    }

    @Override
    public void initView() {
        setTitle("调解详情");
        showBackButton();
        customerServiceId = getIntent().getStringExtra("customerServiceId");
        mediateState = getIntent().getStringExtra("mediateState");
        tvServiceId.setText(customerServiceId);
        // Runs only after the service number is read from the Intent, because the request body
        // carries it.
        loadDetail();
    }

    private void loadDetail() {
        showMessageDialog("正在加载");
        JsonObject param = new JsonObject();
        param.addProperty("customerServiceId", customerServiceId);
        postRequest("http://api.mall.example/getTiaoJieInfoById", param);
    }

    @Override
    protected void onRequestSuccess(HttpResponse response) {
        dismissMessageDialog();
        if ("http://api.mall.example/getTiaoJieInfoById".equals(response.getUrl())) {
            // The response data is an array, and only element 0 is read. Every field below is read
            // with getAsString, so a key missing from that object stops the fill partway.
            JsonObject data = response.getData().getAsJsonArray().get(0).getAsJsonObject();
            ImageLoaderManager.getManager().displayRounded(data.get("goodsPictureUrl").getAsString(), ivGood, 0, 0, R.drawable.default_goods);
            tvGoodName.setText(data.get("goodsName").getAsString());
            tvAttribute.setText("规格：" + data.get("specification").getAsString());
            // Price is shown with a ¥ prefix after StringUtils.formatMoney. Quantity is shown as x
            // plus buyNum; for example, buyNum 2 shows x2.
            tvGoodPrice.setText("¥" + StringUtils.formatMoney(data.get("money").getAsString()));
            tvCount.setText("x" + data.get("buyNum").getAsString());
            if ("1".equals(mediateState)) {
                tvResult.setText("待调解");
            } else {
                tvResult.setText(data.get("theResult").getAsString());
            }
            tvReason.setText(data.get("mediateReason").getAsString());
            JsonArray pictureList = data.get("pictureList").getAsJsonArray();
            // Photo URLs are collected into pictureUrls in response order for the grid adapter.
            // When there are no pictures, the whole picture section is hidden instead.
            if (0 < pictureList.size()) {
                for (int i = 0; i < pictureList.size(); i++) {
                    pictureUrls.add(pictureList.get(i).getAsJsonObject().get("pictureUrl").getAsString());
                }
                photoAdapter = new PicGridAdapter(this, pictureUrls);
                gvPhoto.setAdapter(photoAdapter);
            } else {
                rlPicture.setVisibility(View.GONE);
            }
            // Queued on the scroll view, so MediateDetailScrollTop runs on the UI thread after
            // this callback returns and the content set above is in place.
            sv.post(new MediateDetailScrollTop(this));
        }
    }

    @Override
    protected void onRequestFailure(HttpResponse response) {
        // The dialog is dismissed before the base class's failure handling runs.
        dismissMessageDialog();
        super.onRequestFailure(response);
        if ("http://api.mall.example/getTiaoJieInfoById".equals(response.getUrl())) {
        }
    }
}
