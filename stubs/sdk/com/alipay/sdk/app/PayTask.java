// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served), written for this app from its pay wrappers.
// A billing service: every payment answers "6001" (the user cancelled); nothing here can answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        return result;
    }
}
