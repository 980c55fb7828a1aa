/*
 * Lets the current user change the password. On submit, viewsClicked checks the old, new and
 * confirmation fields in a fixed order and stops at the first problem with a toast. It then posts
 * the user id with both passwords passed through Md5Utils.md5. The loading dialog covers the
 * request. onRequestSuccess closes the screen when the update succeeds, and onRequestFailure
 * leaves the user on it to retry.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.util.Md5Utils;
import com.eldero.library_v3.util.StringUtils;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.widget.view.MyBtn;
import com.garsator.yimi.app.widget.view.ProgressDialog2;

/**
 * 修改密码
 */
public class UpdatePwdActivity extends BaseActivity {

    /**
     * Package-private so the ViewBinder in this package can assign it and later set it to null.
     */
    @Bind(R.id.upwdOldpwdEt)
    EditText upwdOldpwdEt;

    @Bind(R.id.upwdNewpwdEt)
    EditText upwdNewpwdEt;

    @Bind(R.id.upwdSurepwdEt)
    EditText upwdSurepwdEt;

    @Bind(R.id.submitBtn)
    MyBtn submitBtn;

    ProgressDialog2 loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    public void initData() {
        setTitle("修改密码");
        showBackButton();
    }

    @Override
    public void initView() {
        loadingDialog = new ProgressDialog2(this);
    }

    @OnClick({R.id.submitBtn})
    void viewsClicked(View view) {
        if (!ClickUtil.isFastDoubleClick()) {
            switch (view.getId()) {

                case R.id.submitBtn:
                    //修改密码
                    String oldPwd = upwdOldpwdEt.getText().toString().trim();
                    // The checks run in this order: old password, new password, old against new,
                    // confirmation, confirmation against new. The first failure returns, so only
                    // one toast is shown per tap.
                    if (TextUtils.isEmpty(oldPwd)) {
                        showToast("请输入原密码");
                        return;
                    }

                    if (!StringUtils.isValidPassword(oldPwd)) {
                        showToast("原密码请输入6-12位数字或者字母组合");
                        return;
                    }

                    String pwd = upwdNewpwdEt.getText().toString().trim();
                    String surePwd = upwdSurepwdEt.getText().toString().trim();

                    if (TextUtils.isEmpty(pwd)) {
                        showToast("请输入新密码");
                        return;
                    }

                    if (!StringUtils.isValidPassword(pwd)) {
                        showToast("新密码请输入6-12位数字或者字母组合");
                        return;
                    }

                    // Both values were already trimmed when read, so surrounding spaces never
                    // count. For example, old "abc123" with new " abc123 " is rejected here.
                    if (oldPwd.trim().equals(pwd.trim())) {
                        showToast("新密码不能与旧密码相同");
                        return;
                    }

                    if (TextUtils.isEmpty(surePwd)) {
                        showToast("请输入确认新密码");
                        return;
                    }

                    if (!StringUtils.isValidPassword(surePwd)) {
                        showToast("确认新密码请输入6-12位数字或者字母组合");
                        return;
                    }

                    // Both sides are trimmed, so "abc123" and "abc123 " count as equal.
                    if (!surePwd.equals(pwd)) {
                        showToast("新密码与确认新密码输入不一致");
                        return;
                    }

                    //提交密码修改接口
                    JsonObject json = new JsonObject();
                    json.addProperty("userId", UserInfo.getInstance().getUserid());
                    // The values sent are the Md5Utils.md5 results, not the typed text, so the
                    // server must compare against that same form.
                    json.addProperty("oldPassword", Md5Utils.md5(oldPwd));
                    json.addProperty("newPassword", Md5Utils.md5(pwd));
                    postRequest("http://api.shop.example/updatePwd", json);
                    // The dialog's title and message are set here on every submit because initView
                    // creates it without them.
                    loadingDialog.setMessage("正在修改...");
                    loadingDialog.setTitle("提示");
                    loadingDialog.show();
                    break;
            }
        }
    }

    @Override
    protected void onRequestSuccess(HttpResponse response) {
        // The dialog is closed for any successful response, before the URL check; the screen
        // finishes only for the update URL.
        loadingDialog.dismiss();
        if ("http://api.shop.example/updatePwd".equals(response.getUrl())) {
            showToast("密码修改成功!");
            finish();
        }
    }

    @Override
    protected void onRequestFailure(HttpResponse response) {
        // super runs first. The screen stays open so the user can edit the fields and submit
        // again.
        super.onRequestFailure(response);
        loadingDialog.dismiss();
        if ("http://api.shop.example/updatePwd".equals(response.getUrl())) {
            showToast("密码修改失败，请重试");
        }
    }
}
