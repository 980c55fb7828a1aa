/*
 * Shows the current user's profile. initView posts a request carrying the user id and opens a
 * loading dialog. onRequestSuccess then parses the userInfo object from the matching response,
 * calls commitDetail on it, and fills the name, store, phone, address, image and coordinate views.
 * Any failed request closes the dialog and finishes the screen, and tapping the phone text opens
 * UpdatePhoneActivity.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.util.ClickUtil;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseActivity {

    @Bind(R.id.shopsignsIv)
    ImageView shopsignsIv;
    @Bind(R.id.uinfo_nameTv)
    TextView uinfo_nameTv;

    @Bind(R.id.uinfo_shopnameTv)
    TextView uinfo_shopnameTv;

    @Bind(R.id.uinfo_phoneTv)
    TextView uinfo_phoneTv;

    @Bind(R.id.uinfo_addrTv)
    TextView uinfo_addrTv;

    @Bind(R.id.uinfo_shopsignsBigIv)
    ImageView uinfo_shopsignsBigIv;

    @Bind(R.id.uinfo_shopLicense)
    ImageView uinfo_shopLicense;
    @Bind(R.id.longitude_text)
    TextView longitude_text;
    @Bind(R.id.latitude_text)
    TextView latitude_text;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData() {
        setTitle("用户信息");
        showBackButton();
    }

    @Override
    public void initView() {
        UserInfo.getInstance();
        findViews();
    }

    /**
     * Sends the profile request with the current user id and opens the loading dialog, which both
     * onRequestSuccess and onRequestFailure dismiss.
     */
    private void findViews() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", UserInfo.getInstance().getUserid());
        postRequest("https://api.shop.example/showUserInfoB", jsonObject);
        showMessageDialog("正在加载...");
    }

    /**
     * Fills every profile view from one parsed UserInfo, and each image falls back to a default
     * drawable.
     */
    private void showUserInfo(UserInfo userInfo) {
        uinfo_nameTv.setText(userInfo.getUserName());
        uinfo_shopnameTv.setText(userInfo.getStoreName());
        uinfo_phoneTv.setText(userInfo.getTelephone());
        uinfo_addrTv.setText(userInfo.getDeliveryAddress());
        loadImage(userInfo.getImgLogo(), shopsignsIv, true, R.drawable.my_default_head, R.drawable.my_default_head);
        loadImage(userInfo.getStoreLogo(), uinfo_shopsignsBigIv, false, R.drawable.default_store_logo, R.drawable.default_store_logo);

        // Only the first business license is shown. A null or empty list leaves licenseImg as the
        // initial empty string passed to loadImage.
        String licenseImg = "";
        if (userInfo.getBusinessLicense() != null && !userInfo.getBusinessLicense().isEmpty()) {
            UserInfo.BusinessLicense businessLicense = userInfo.getBusinessLicense().get(0);
            licenseImg = businessLicense.getLicenseImg();
        }
        loadImage(licenseImg, uinfo_shopLicense, false, R.drawable.default_store_logo, R.drawable.default_store_logo);

        // The label is always shown, and the value is appended only when it is non-empty. For
        // example, a longitude of 120.1 gives "经度：120.1", and a missing one gives "经度：" alone.
        longitude_text.setText(TextUtils.isEmpty(userInfo.getLongitude()) ? "经度：" : "经度：" + userInfo.getLongitude());
        // Unlike the longitude label, this one begins with a space, and the same empty check
        // applies.
        latitude_text.setText(TextUtils.isEmpty(userInfo.getLatitude()) ? " 纬度：" : " 纬度：" + userInfo.getLatitude());
    }

    @Override
    protected void onRequestSuccess(HttpResponse response) {
        super.onRequestSuccess(response);
        // Only the profile URL is handled here, so any other successful response just dismisses
        // the dialog.
        if ("https://api.shop.example/showUserInfoB".equals(response.getUrl())) {
            // The profile is the userInfo object inside the response data.
            JsonObject json = response.getData().getAsJsonObject().getAsJsonObject("userInfo");
            UserInfo info = new Gson().fromJson(json, UserInfo.class);

            // storeName is read straight from the JSON and overrides the parsed value. A response
            // without it keeps the parsed value.
            if (json.has("storeName") && !json.get("storeName").isJsonNull()) {
                info.setStoreName(json.get("storeName").getAsString());
            }
            Log.i("", info.toString());

            // commitDetail runs on the newly parsed object before the views are filled from it.
            info.commitDetail();
            showUserInfo(info);
        }
        // Runs for every successful response, not only the profile one.
        dismissMessageDialog();
    }

    @Override
    protected void onRequestFailure(HttpResponse response) {
        super.onRequestFailure(response);
        // There is no URL check here, so any failed request dismisses the dialog and finishes the
        // activity.
        dismissMessageDialog();
        finish();
    }

    @OnClick({R.id.uinfo_phoneTv})
    void viewsClicked(View view) {
        // A fast repeat tap returns early, on top of the debouncing listener that the binder
        // attaches.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }

        // Only the phone text id is handled, and any other id falls through with no action.
        switch (view.getId()) {
            case R.id.uinfo_phoneTv:
                startActivity(new Intent(this, UpdatePhoneActivity.class));
                break;
        }
    }
}
