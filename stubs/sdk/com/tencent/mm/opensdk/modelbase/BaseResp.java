// Stand-in for the WeChat SDK's BaseResp (com.tencent.mm.opensdk, not served), written for this app from its pay wrapper.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    /**
     * Only two of the codes WeChat can answer.
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
