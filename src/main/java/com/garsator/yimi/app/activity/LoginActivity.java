/*
 * Logs a user in with account and password. viewsClicked validates the input, shows a progress
 * dialog and posts a login request carrying the device id. The outcome arrives through
 * onRequestSuccess, onRequestFailure or onNetError, and each of them dismisses the dialog. On
 * success the user is stored, chat is signed in and MainActivity opens. A failure with code 203
 * stores the user and opens ActivateActivity instead. The other two buttons open the
 * forgot-password and apply screens.
 */
package com.garsator.yimi.app.activity;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.util.JsonUtil;
import com.eldero.library_v3.util.Md5Utils;
import com.eldero.library_v3.util.StringUtils;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.client.activity.userinfo.ActivateActivity;
import com.garsator.yimi.app.client.activity.userinfo.ForgetPwdActivity;
import com.garsator.yimi.app.client.activity.userinfo.NewBActivity;
import com.garsator.yimi.app.b.bean.UserBean;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.chat.ChatHelper;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.b.util.qrcode.PhoneUtil;
import com.garsator.yimi.app.widget.view.ProgressDialog2;

/**
 * @类描述 登录页面
 */
public class LoginActivity extends BaseActivity {
    @Bind(R.id.edit_account)
    public EditText edit_account;
    @Bind(R.id.edit_psw)
    public EditText edit_psw;
    /**
     * Created once in initView and reused for every attempt; all three response handlers dismiss
     * it.
     */
    private ProgressDialog2 loadingDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    public void initView() {
        loadingDialog = new ProgressDialog2(LoginActivity.this);
    }

    @OnClick({R.id.btn_login, R.id.btn_forget, R.id.btn_apply})
    void viewsClicked(View v) {
        if (ClickUtil.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.btn_login:
                // Checks run in order and stop at the first failure: an empty account, then an
                // account rejected by StringUtils.isNumericId, then an empty password. Only when
                // all pass is the request sent.
                if (TextUtils.isEmpty(edit_account.getText().toString())) {
                    showToast("请输入账号");
                } else if (!StringUtils.isNumericId(edit_account.getText().toString())) {
                    showToast("请输入正确的账号");
                } else if (TextUtils.isEmpty(edit_psw.getText().toString())) {
                    showToast("请输入密码");
                } else {
                    loadingDialog.show();
                    loadingDialog.setMessage("正在登录...");
                    // Touches outside cannot cancel the dialog, so it stays until a response
                    // handler dismisses it.
                    loadingDialog.setCanceledOnTouchOutside(false);
                    postRequest(
                            "http://mall.example/login",
                            RequestConst.loginNew(edit_account.getText().toString(), edit_psw.getText().toString(), PhoneUtil.getDeviceId(this))
                    );
                }
                break;
            case R.id.btn_forget://忘记密码
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
                break;
            case R.id.btn_apply:
                startActivity(new Intent(LoginActivity.this, NewBActivity.class));
                break;
        }
    }

    private String getTelephonyDeviceId() {
        TelephonyManager telephonyManager=(TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);

        return telephonyManager.getDeviceId();
    }

    @Override
    protected void onNetError(HttpResponse response) {
        super.onNetError(response);
        loadingDialog.dismiss();
    }

    @Override
    protected void onRequestSuccess(HttpResponse response) {
        super.onRequestSuccess(response);
        loadingDialog.dismiss();
        // The URL check limits this handling to the login request; any other success gets only the
        // base handling and the dismiss.
        if ("http://mall.example/login".equals(response.getUrl())) {
            UserBean userBean = JsonUtil.fromJson2(response.getData().toString(), UserBean.class);
            // The stored password is the MD5 of the field's current text, set on the parsed user
            // before commit.
            userBean.user.setPassword(Md5Utils.md5(edit_psw.getText().toString()));
            userBean.user.commit();
            // 登陆环信
            ChatHelper.getInstance(LoginActivity.this).login(UserInfo.getInstance().getEasemobCode());
            ChatHelper.getInstance(LoginActivity.this).setUserName(UserInfo.getInstance().getLoginName());

            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            // Finishing here means Back from MainActivity does not return to the login screen.
            finish();
        }
    }

    @Override
    protected void onRequestFailure(HttpResponse response) {
        super.onRequestFailure(response);
        loadingDialog.dismiss();
        // Only code 203 on the login request leads to activation; any other failure just closes
        // the dialog after the base handling.
        if ("http://mall.example/login".equals(response.getUrl()) && response.getCode() == 203) {
            UserBean userBean = JsonUtil.fromJson2(response.getData().toString(), UserBean.class);
            // This path commits the parsed user without setting a password, then passes its
            // telephone and user id to the activation screen.
            userBean.user.commit();
            Intent i = new Intent(LoginActivity.this, ActivateActivity.class);
            i.putExtra("telephone", userBean.user.getTelephone());
            i.putExtra("uid", userBean.user.getUserid());
            startActivity(i);
        }
    }

}
