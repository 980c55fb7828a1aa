// Stand-in for the Umeng social share SDK 6.0.x, written for this app (no registry serves the SDK).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** A platform app's answer to a share; with no platform app there is none to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
