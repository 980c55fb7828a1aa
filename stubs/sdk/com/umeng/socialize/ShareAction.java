// Stand-in for the Umeng social share SDK 6.0.x, written for this app (no registry serves the SDK).
// No platform app is present: the content goes nowhere, a share is taken as done and the
// listener's onResult is told with the chosen platform.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private UMShareListener callback;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        return this;
    }

    /**
     * onResult runs at once, inside share(), and onError and onCancel are never called; the real
     * SDK answers only after the platform app returns.
     */
    public void share() {
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
