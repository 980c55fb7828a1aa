// Stand-in for the WeChat SDK's PayResp (com.tencent.mm.opensdk, not served), written for this app: the reply to a PayReq.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
}
