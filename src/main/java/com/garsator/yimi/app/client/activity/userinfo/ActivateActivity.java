/*
 * Screen for activating a user with a code: the intent's phone number fills the tip, the code
 * button asks the server to send a code, and submit posts the trimmed code. Responses are told
 * apart by their request URL in onRequestSuccess and onRequestFailure; a successful activation
 * toasts the server message, hides the loading dialog and closes the screen.
 */
package com.garsator.yimi.app.client.activity.userinfo;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.eldero.library_v3.net.okhttp.HttpResponse;
import com.eldero.library_v3.util.StringUtils;
import com.eldero.library_v3.view.CustomToast;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.activity.BaseActivity;
import com.garsator.yimi.app.b.util.Captcha;
import com.garsator.yimi.app.b.util.ClickUtil;
import com.garsator.yimi.app.widget.view.MyBtn;
import com.garsator.yimi.app.widget.view.ProgressDialog2;

/**
 * 激活
 */

public class ActivateActivity extends BaseActivity {

    @Bind(R.id.edit_activate_code)
    EditText edit_activate_code;

    @Bind(R.id.txt_activate_tip)
    TextView txt_activate_tip;

    @Bind(R.id.phonecode_button)
    MyBtn phonecode_button;


    /**
     * Created in initView and shown only around the activation request; the code request never
     * shows it.
     */
    ProgressDialog2 loadingDialog;


    private String telephone;
    private String uid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activate;
    }

    @Override
    public void initData() {
        setTitle("");
        showBackButton();

        Intent intent = getIntent();
        // telephone is used only to fill the tip text; initData needs txt_activate_tip to be bound
        // already.
        telephone = intent.getStringExtra("telephone");
        uid = intent.getStringExtra("uid");

        // The activate_tip string resource acts as the format pattern, with the phone number as
        // its argument.
        txt_activate_tip.setText(String.format(getResources().getString(R.string.activate_tip), telephone));
    }


    @Override
    public void initView() {
        loadingDialog = new ProgressDialog2(this);
    }

    @OnClick({R.id.phonecode_button, R.id.submitBtn})
    void viewsClicked(View v) {
        // Taps that ClickUtil reports as a fast double click are dropped before either request is
        // sent.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            // 获取激活码
            case R.id.phonecode_button:
                // Sends an empty JSON body; onRequestSuccess recognises the reply by this same
                // endpoint.
                postRequest("http://api.shop.example/getActiveCode", new JsonObject());
                break;
            case R.id.submitBtn:
                // trim removes surrounding spaces first, so a code of only spaces is caught by the
                // blank check and stops with a toast.
                String activationCode = edit_activate_code.getText().toString().trim();

                // 验证
                if (StringUtils.isBlank(activationCode)) {
                    CustomToast.makeText(this, "").show();
                    return;
                }

                // The dialog stays up until an activation response arrives; both the success and
                // failure branches hide it.
                loadingDialog.setMessage("");
                loadingDialog.show();

                // 激活
                JsonObject o = new JsonObject();
                o.addProperty("activationCode", activationCode);
                postRequest("http://api.shop.example/activationUser", o);

                break;
        }
    }

    @Override
    protected void onRequestSuccess(HttpResponse response) {
        if ("http://api.shop.example/getActiveCode".equals(response.getUrl())) {
            showToast("激活码已发送，请注意查收");
            // The countdown is built on phonecode_button and started only after the server accepts
            // the code request.
            Captcha captcha = new Captcha(60 * 1000, 1000, phonecode_button);
            captcha.start();

        } else if ("http://api.shop.example/activationUser".equals(response.getUrl())) {
            showToast(response.getMessage());
            // The dialog is hidden before finish closes the screen.
            loadingDialog.hide();
            finish();

        }
    }

    @Override
    protected void onRequestFailure(HttpResponse response) {
        // Base failure handling runs for every request; only an activation failure also toasts and
        // hides the dialog, since the code request never showed it.
        super.onRequestFailure(response);
        if ("http://api.shop.example/activationUser".equals(response.getUrl())) {
            showToast(response.getMessage());
            loadingDialog.hide();
        }
    }
}
