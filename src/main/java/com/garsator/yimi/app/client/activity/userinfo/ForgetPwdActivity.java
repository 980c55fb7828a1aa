/*
 * Runs a two-step password reset screen. Step one takes a phone number and a six-character
 * verification code; step two takes the new password twice and submits it. Every button tap
 * arrives in viewsClicked, which swaps the visible layouts between the steps and posts requests.
 * Replies come back through onRequestSuccess and onRequestFailure, which tell the two requests
 * apart by URL. Both callbacks use the loadingDialog created in initView, so initView must run
 * before any reply arrives.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.util.Md5Utils;
import com.eldero.library_v3.util.StringUtils;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.b.util.Captcha;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.widget.view.MyBtn;
import com.garsator.yimi.app.widget.view.ProgressDialog2;

public class ForgetPwdActivity extends BaseActivity {

    /**
     * Created in initView. It is shown only while the reset request is pending, but it is
     * dismissed after every reply, including replies to the code request.
     */
    ProgressDialog2 loadingDialog;

    @Bind(R.id.f_phone_edittext)
    public EditText phone_edittext;
    @Bind(R.id.f_pwd_newpwdEt)
    public EditText f_pwd_newpwdEt;
    @Bind(R.id.f_pwd_surePwdEt)
    public EditText f_pwd_surePwdEt;
    @Bind(R.id.code_edittext)
    public EditText code_edittext;
    /**
     * Step-one container. It is toggled together with next_button and always set opposite to
     * nextLayout and sure_button.
     */
    @Bind(R.id.codeLayout)
    public LinearLayout codeLayout;
    @Bind(R.id.nextLayout)
    public LinearLayout nextLayout;
    @Bind(R.id.phonecode_button)
    public MyBtn phonecode_button;
    @Bind(R.id.next_button)
    public MyBtn next_button;
    @Bind(R.id.sure_button)
    public MyBtn sure_button;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData() {
        setTitle(getString(R.string.txt_fpsw));
        showBackButton();
    }

    @Override
    public void initView() {
        loadingDialog = new ProgressDialog2(this);
    }

    @OnClick(value = {R.id.phonecode_button, R.id.titlebar_back_mybtn, R.id.titlebar_menu_mybtn, R.id.next_button,
            R.id.sure_button})
    void viewsClicked(View v) {
        // Returns early whenever ClickUtil.isFastDoubleClick reports a rapid repeat, so a burst of
        // taps does not post the same request again.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.phonecode_button:
                String phone = phone_edittext.getText().toString().trim();
                requestValidCode(phone);
                break;
            case R.id.titlebar_back_mybtn:
                // Back on step two returns to step one instead of leaving, and the typed values
                // are kept. isShown requires the view and all its ancestors to be visible.
                if (nextLayout.isShown() && sure_button.isShown()) {
                    codeLayout.setVisibility(View.VISIBLE);
                    next_button.setVisibility(View.VISIBLE);
                    nextLayout.setVisibility(View.GONE);
                    sure_button.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.titlebar_menu_mybtn:
                break;
            case R.id.next_button:
                // The phone local is reused, first for the number and then for the code. After
                // trimming, the code must be exactly six characters: "12345" fails and "123456"
                // passes. The code is only checked here; it is read again and sent when
                // sure_button is tapped.
                phone = phone_edittext.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast(getString(R.string.update_phone_code2));
                    return;
                }
                phone = code_edittext.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("验证码不能为空");
                    return;
                }
                if (phone.length() != 6) {
                    showToast(getString(R.string.update_phone_error_validcode));
                    return;
                }
                codeLayout.setVisibility(View.GONE);
                next_button.setVisibility(View.GONE);
                nextLayout.setVisibility(View.VISIBLE);
                sure_button.setVisibility(View.VISIBLE);
                break;
            case R.id.sure_button:
                phone = phone_edittext.getText().toString().trim();
                String n = f_pwd_newpwdEt.getText().toString().trim();
                String s = f_pwd_surePwdEt.getText().toString().trim();
                String code = code_edittext.getText().toString().trim();
                // Checks run in order and only the first failure is shown. For example, if
                // isValidPassword accepts both values, n "abc123" with s "abc124" passes the
                // format checks and stops at the equality check.
                if (TextUtils.isEmpty(n)) {
                    showToast("请输入新密码");
                } else if (!StringUtils.isValidPassword(n)) {
                    showToast("新密码请输入6-12位数字或者字母组合");
                } else if (TextUtils.isEmpty(s)) {
                    showToast("请输入确认密码");
                } else if (!StringUtils.isValidPassword(s)) {
                    showToast("确认新密码请输入6-12位数字或者字母组合");
                } else if (!n.equals(s)) {
                    showToast("新密码与确认新密码输入不一致");
                } else {
                    // Only the Md5Utils.md5 digest of the new password goes into the body. The
                    // phone and code are re-read from the step-one fields.
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("telephone", phone);
                    jsonObject.addProperty("validCode", code);
                    jsonObject.addProperty("newPassword", Md5Utils.md5(n));
                    postRequest("http://api.example/forgetPwd", jsonObject);
                    // The dialog is set up and shown after postRequest returns; both reply
                    // callbacks dismiss it.
                    loadingDialog.setMessage("正在修改...");
                    loadingDialog.setTitle("提示");
                    loadingDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onRequestFailure(HttpResponse response) {
        // The dialog is dismissed on every failure. For the code request, nothing beyond the base
        // class handling happens.
        super.onRequestFailure(response);
        loadingDialog.dismiss();
        if ("http://api.example/forgetPwd".equals(response.getUrl())) {
            String message = response.getMessage();
            showToast(message);
            // A failure message that mentions the verification code sends the user back to step
            // one and clears both password fields so a new code can be entered. Any other message
            // leaves step two on screen.
            if (message.contains("验证码")){
                codeLayout.setVisibility(View.VISIBLE);
                next_button.setVisibility(View.VISIBLE);
                f_pwd_newpwdEt.setText("");
                f_pwd_surePwdEt.setText("");
                nextLayout.setVisibility(View.GONE);
                sure_button.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onRequestSuccess(HttpResponse response) {
        loadingDialog.dismiss();
        //获取验证码
        if ("http://api.example/getValidateCode".equals(response.getUrl())) {
            showToast(getString(R.string.update_phone_get_validcode_sucess));
            // Starts a countdown of 60 * 1000 = 60000 ms ticking every 1000 ms, tied to
            // phonecode_button. A new Captcha is created for every successful code request.
            Captcha captcha = new Captcha((long) 60 * 1000, 1000, phonecode_button);
            captcha.start();
        } else if ("http://api.example/forgetPwd".equals(response.getUrl())) {
            showToast(response.getMessage());
            // A successful reset shows the server's message and closes the screen.
            finish();
        }
    }

    /**
     * 获取验证码
     */
    private void requestValidCode(String phone) {
        // An empty number only shows a toast. Otherwise the body comes from RequestConst.sendCode
        // with the current user id, the phone and the fixed value "3".
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.update_phone_code2));
        } else {
            postRequest("http://api.example/getValidateCode", RequestConst.sendCode(UserInfo.getInstance().getUserid(), phone,
                    "3"));
        }
    }
}
