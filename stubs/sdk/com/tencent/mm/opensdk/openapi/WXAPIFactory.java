// Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.opensdk, not served), written for this app from its pay wrapper.
// A billing service: a PayReq is answered with errCode -2 (the user cancelled) unless a test has called setPaid(true).
// WeChat answers by an intent that handleIntent reads; here the api keeps the answer to its last sendReq and hands it to
// the next handleIntent, whatever the intent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    private static boolean paid;

    /** For tests only: makes the next payments answer errCode 0 (paid). */
    public static void setPaid(boolean paid) {
        WXAPIFactory.paid = paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private BaseResp answer;

            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                answer = new PayResp();
                answer.errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // The answer lives only in this api object, so handleIntent on another api from
                // createWXAPI finds none and returns false; the real SDK reads the answer from the
                // intent, so any api can handle it.
                if (answer == null) {
                    return false;
                }
                BaseResp resp = answer;
                answer = null;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
