// Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.opensdk, not served), written for this app from its pay wrapper.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
