// Stand-in for the Umeng social share SDK 6.0.x, written for this app (no registry serves the SDK).
package com.umeng.socialize.bean;

/** The platforms the app shares to. */
public enum SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE }
