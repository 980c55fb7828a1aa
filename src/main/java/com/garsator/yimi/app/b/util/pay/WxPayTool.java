/*
 * Keeps one shared WeChat payment helper. pay copies the server's fields into a PayReq, registers
 * the app id and sends the request, and onResp turns WeChat's reply into a listener call. The
 * listener must be set before pay, because a failed send reports through it at once.
 */
package com.garsator.yimi.app.b.util.pay;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付: sends the pay parameters the server made (appid, partnerid, prepayid, package, noncestr, timestamp,
 * sign) to WeChat and reports its answer: errCode 0 success, -2 cancelled, anything else an error.
 */
public class WxPayTool implements IWXAPIEventHandler {
    private static WxPayTool instance;

    private Activity activity;
    private OnWxpayListener onWxpayListener;

    public static WxPayTool getInstance(Activity activity) {
        if (instance == null) {
            instance = new WxPayTool();
        }
        // The latest caller's activity supplies the context and the intent that is read after
        // sending.
        instance.activity = activity;
        return instance;
    }

    public WxPayTool setOnWxpayListener(OnWxpayListener onWxpayListener) {
        this.onWxpayListener = onWxpayListener;
        return this;
    }

    public void pay(JsonObject params) {
        PayReq req = new PayReq();
        req.appId = get(params, "appid");
        req.partnerId = get(params, "partnerid");
        req.prepayId = get(params, "prepayid");
        req.packageValue = get(params, "package");
        req.nonceStr = get(params, "noncestr");
        // A numeric JSON timestamp such as 1500000000 comes back as the text "1500000000" through
        // getAsString.
        req.timeStamp = get(params, "timestamp");
        req.sign = get(params, "sign");
        // The API object is made per payment from the request's own app id.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
        api.registerApp(req.appId);
        if (api.sendReq(req)) {
            // WeChat's answer comes back by intent; handleIntent hands it to onResp
            api.handleIntent(activity.getIntent(), this);
        } else {
            // sendReq returned false, so no answer will come, and the error is reported right
            // away.
            onWxpayListener.onError();
        }
    }

    private static String get(JsonObject params, String key) {
        JsonElement value = params.get(key);
        // A missing key or a JSON null gives null instead of throwing.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            onWxpayListener.onSuccess();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            onWxpayListener.onCancel();
        } else {
            onWxpayListener.onError();
        }
    }

    public interface OnWxpayListener {
        void onSuccess();

        void onError();

        void onCancel();
    }
}
