// Stand-in for the WeChat SDK's IWXAPIEventHandler (com.tencent.mm.opensdk, not served), written for this app from its pay wrapper.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
