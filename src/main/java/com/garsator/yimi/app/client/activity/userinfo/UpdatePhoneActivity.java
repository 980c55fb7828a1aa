/*
 * Lets the user move the account to a new phone number in two steps: unbind the old number with a
 * six-digit code, then bind a new one. Button clicks are checked and turned into JSON POST
 * requests, and the shared success and failure callbacks tell the replies apart by the response
 * URL. A successful unbind swaps the unbind layout for the bind layout. The flags unbindDone and
 * bindDone track progress, and onDestroy sends a returnBindTele request if the screen closes
 * between the two steps.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.util.StringUtils;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.activity.LoginActivity;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.constant.RequestConst;
import com.garsator.yimi.app.b.util.Captcha;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.widget.view.MyBtn;
import com.garsator.yimi.app.widget.view.ProgressDialog2;

/**
 * 更换手机
 * 1、绑定
 * 2、解绑
 */
public class UpdatePhoneActivity extends BaseActivity {

    @Bind(R.id.phonecode_button)
    public MyBtn phonecode_button;//解绑原手机-获取验证码

    @Bind(R.id.newphone_code_button)
    public MyBtn newphone_code_button;//绑定新手机-获取验证码

    @Bind(R.id.phone_edittext)
    public EditText phone_edittext;

    @Bind(R.id.new_phone_edittext)
    public EditText newphone_edittext;

    @Bind(R.id.code_edittext)
    public EditText code_edittext;

    @Bind(R.id.newphone_code_edittext)
    public EditText newphone_code_edittext;

    @Bind(R.id.unbindLayout)
    public LinearLayout unbindLayout;

    @Bind(R.id.bindLayout)
    public LinearLayout bindLayout;

    @Bind(R.id.unbind_button)
    public MyBtn unbind_button;

    @Bind(R.id.bind_button)
    public MyBtn bind_button;

    /**
     * Created in initView, shown by bindPhone and unbindPhone, and closed through dismissDialog
     * when their replies arrive.
     */
    private ProgressDialog2 loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    public void initData() {
        setTitle(getString(R.string.update_phone_title));
        showBackButton();
    }

    @Override
    public void initView() {
        loadingDialog = new ProgressDialog2(UpdatePhoneActivity.this);
    }

    @OnClick({R.id.phonecode_button, R.id.unbind_button, R.id.newphone_code_button, R.id.bind_button})
    void viewsClicked(View view) {
        // No action is taken when ClickUtil.isFastDoubleClick returns true, so a rapid second tap
        // sends no request.
        if (!ClickUtil.isFastDoubleClick()) {
            switch (view.getId()) {

                case R.id.phonecode_button:
                    //解绑原手机-获取验证码
                    sendValidCode(phone_edittext.getText().toString().trim(), "4");
                    break;

                case R.id.unbind_button:
                    //解绑原手机-解绑
                    String phone = phone_edittext.getText().toString().trim();
                    // The phone is checked before the code, and break leaves the switch, so a bad
                    // field shows its toast and no request goes out; for example, a trimmed code
                    // of "12345" has length 5 and gives the code error.
                    if (!StringUtils.isPhoneNumber(phone)) {
                        showToast(getString(R.string.update_phone_error_phone));
                        break;
                    }
                    String code = code_edittext.getText().toString().trim();
                    if (code.length() != 6) {
                        showToast(getString(R.string.update_phone_error_validcode));
                        break;
                    }
                    unbindPhone(phone, code);
                    break;

                case R.id.newphone_code_button:
                    //绑定新手机-获取验证码
                    sendValidCode(newphone_edittext.getText().toString().trim(), "5");
                    break;

                case R.id.bind_button:
                    //绑定新手机-绑定
                    String newPhone = newphone_edittext.getText().toString().trim();
                    if (!StringUtils.isPhoneNumber(newPhone)) {
                        showToast(getString(R.string.update_phone_error_phone));
                        break;
                    }
                    String newCode = newphone_code_edittext.getText().toString().trim();
                    if (newCode.length() != 6) {
                        showToast(getString(R.string.update_phone_error_validcode));
                        break;
                    }
                    bindPhone(newPhone, newCode);
                    break;
            }
        }
    }

    /**
     * Both are set only in onRequestSuccess and read only in onDestroy.
     */
    private boolean bindDone = false;
    private boolean unbindDone = false;

    /**
     * 绑定手机
     */
    private void bindPhone(String phone, String validCode) {
        // The dialog opens before the request, and the bindTele branches of both callbacks dismiss
        // it.
        loadingDialog.show();
        loadingDialog.setMessage(getString(R.string.update_phone_bind));
        JsonObject json = new JsonObject();
        json.addProperty("userId", UserInfo.getInstance().getUserid());
        json.addProperty("telephone", phone);
        json.addProperty("validCode", validCode);
        postRequest("http://api.shop.example/bindTele", json);
    }

    /**
     * 解绑手机
     */
    private void unbindPhone(String phone, String validCode) {
        loadingDialog.show();
        loadingDialog.setMessage(getString(R.string.update_phone_unbind));
        JsonObject json = new JsonObject();
        json.addProperty("userId", UserInfo.getInstance().getUserid());
        json.addProperty("telephone", phone);
        json.addProperty("validCode", validCode);
        postRequest("http://api.shop.example/unbindTele", json);
    }

    @Override
    protected void onRequestSuccess(HttpResponse response) {
        // Replies are matched by exact URL, so each request type needs its own branch in both
        // callbacks.
        if ("http://api.shop.example/getValidateCode".equals(response.getUrl())) {
            //获取验证码
            showToast(getString(R.string.update_phone_get_validcode_sucess));
            // isShown is true only when the view and all its ancestors are visible, so the button
            // on the visible step is the one handed to Captcha, with 60000 and 1000; the unbind
            // layout is checked first.
            if (unbindLayout.isShown()) {
                new Captcha(60000L, 1000, phonecode_button).start();
            } else if (bindLayout.isShown()) {
                new Captcha(60000L, 1000, newphone_code_button).start();
            }
        } else if ("http://api.shop.example/unbindTele".equals(response.getUrl())) {
            dismissDialog();
            showToast(getString(R.string.update_phone_unbind_sucess));
            // Hiding the unbind step and showing the bind step moves the user on; unbindDone lets
            // onDestroy tell that the old number is already gone.
            unbindLayout.setVisibility(View.GONE);
            bindLayout.setVisibility(View.VISIBLE);
            unbindDone = true;
        } else if ("http://api.shop.example/bindTele".equals(response.getUrl())) {
            dismissDialog();
            bindDone = true;
            showToast(getString(R.string.update_phone_bind_sucess));
            // new Handler() uses the looper of the thread running this callback, and
            // UpdatePhoneRunnable runs 500 ms later.
            new Handler().postDelayed(new UpdatePhoneRunnable(UpdatePhoneActivity.this), 500);
        }
    }

    @Override
    public void logout() {
        JsonObject param = new JsonObject();
        // The user id is read here, before cleanAll below clears the stored user.
        param.addProperty("userId", UserInfo.getInstance().getUserid());
        Log.d("test", "http://api.shop.example/logout");
        // Tagged with its callback's name, so the cancel in onDestroy, which finish() below brings on,
        // spares it.
        postRequestWithCallback("http://api.shop.example/logout", param, new LogoutCallback(this), LogoutCallback.class.getName());
        UserInfo.getInstance().cleanAll();
        // NEW_TASK with CLEAR_TASK removes the existing task, so Back cannot return to this screen
        // after logout.
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * 获取验证码
     */
    private void sendValidCode(String phone, String type) {
        // No dialog is shown for code requests, so their failure branch has nothing to dismiss.
        if (!StringUtils.isPhoneNumber(phone)) {
            showToast(getString(R.string.update_phone_error_phone));
            return;
        }
        postRequest("http://api.shop.example/getValidateCode", RequestConst.sendCode(UserInfo.getInstance().getUserid(), phone, type));
    }

    @Override
    protected void onRequestFailure(HttpResponse response) {
        // The base handling runs first, and then the screen-specific toast.
        super.onRequestFailure(response);
        if ("http://api.shop.example/getValidateCode".equals(response.getUrl())) {
            // For 202 or 203 the server's own message is shown; any other code gets the generic
            // failure text.
            if (202 == response.getCode() || 203 == response.getCode()) {
                showToast(response.getMessage());
            } else {
                showToast(getString(R.string.update_phone_get_validcode_fail));
            }
        } else if ("http://api.shop.example/unbindTele".equals(response.getUrl())) {
            dismissDialog();
            showToast(getString(R.string.update_phone_unbind_fail));
        } else if ("http://api.shop.example/bindTele".equals(response.getUrl())) {
            dismissDialog();
            showToast(getString(R.string.update_phone_bind_fail));
        }
    }

    @Override
    protected void onDestroy() {
        // after super, which cancels this screen's requests: the re-binding must still be sent
        super.onDestroy();
        // Only the in-between case sends the request: unbound but not bound. If the user never
        // unbound, or finished binding, nothing is sent.
        if (unbindDone && !bindDone) {
            returnBindTele();
        }
    }

    /**
     * Only the user id is sent; postRequest is used here even though super.onDestroy has already
     * cancelled this screen's requests.
     */
    private void returnBindTele() {
        JsonObject param = new JsonObject();
        param.addProperty("userId", UserInfo.getInstance().getUserid());
        postRequest("http://api.shop.example/returnBindTele", param);
    }

    private void dismissDialog() {
        // The null check covers a click before initView, and isShowing avoids dismissing a dialog
        // that is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
