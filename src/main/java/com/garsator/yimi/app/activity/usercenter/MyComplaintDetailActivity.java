/*
 * Shows one complaint's details. initView reads the complaint code from the launching intent's
 * "code" extra, shows a message dialog and posts that code. The success handler fills the text
 * fields from the JSON reply, builds a photo grid from its url list and dismisses the dialog.
 */
package com.garsator.yimi.app.activity.usercenter;

import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.widget.view.WrapHeightGridView;
import com.garsator.yimi.app.shop.adapter.PicGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyComplaintDetailActivity extends BaseActivity {

    @Bind(R.id.tv_orderCode)
    TextView tvOrderCode;
    @Bind(R.id.tv_complaintTime)
    TextView tvComplaintTime;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.gv_photo)
    WrapHeightGridView gvPhoto;
    @Bind(R.id.tv_reason)
    TextView tvReason;

    private PicGridAdapter photoAdapter;
    private String complaintCode;
    /**
     * Appended to on each successful reply and never cleared; the photo grid adapter is built over
     * this list.
     */
    private List<String> photoUrls = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_complaint_detail;
    }

    @Override
    public void initView() {
        // The dialog stays up until onRequestSuccess dismisses it for this URL.
        showMessageDialog("");
        setTitle("");
        showBackButton();
        complaintCode = getIntent().getStringExtra("code");
        JsonObject object = new JsonObject();
        object.addProperty("code", complaintCode);
        postRequest("http://api.shop.example/getComplaintsByCode", object);
    }

    /**
     * Unlike onRequestFailure, this does not call super. The reply must hold code, complaintsTime,
     * complaintsContent, feedbackContent and urlList. Gson's get returns null for a missing key,
     * so calling getAsString or getAsJsonArray on it throws.
     */
    @Override
    protected void onRequestSuccess(HttpResponse response) {
        if ("http://api.shop.example/getComplaintsByCode".equals(response.getUrl())) {
            dismissMessageDialog();
            JsonObject data = response.getData().getAsJsonObject();
            tvOrderCode.setText(data.get("code").getAsString());
            tvComplaintTime.setText(data.get("complaintsTime").getAsString());
            tvReason.setText(data.get("complaintsContent").getAsString());
            tvResult.setText(data.get("feedbackContent").getAsString());
            JsonArray array = data.get("urlList").getAsJsonArray();
            // Each urlList entry is an object, and its url field is taken. For entries holding
            // urls a and b, photoUrls becomes [a, b], in reply order.
            for (int i = 0; i < array.size(); i++) {
                photoUrls.add(array.get(i).getAsJsonObject().get("url").getAsString());
            }
            // The adapter is built only after the list is filled, so the grid first shows all
            // parsed photos.
            photoAdapter = new PicGridAdapter(this, photoUrls);
            gvPhoto.setAdapter(photoAdapter);
        }
    }


    @Override
    protected void onRequestFailure(HttpResponse response) {
        super.onRequestFailure(response);
        if ("http://api.shop.example/getComplaintsByCode".equals(response.getUrl())) {
        }
    }

}
