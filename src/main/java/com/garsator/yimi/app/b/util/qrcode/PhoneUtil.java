/*
 * Reads the secure-settings ANDROID_ID through the given context's content resolver and returns it
 * unchanged.
 */
package com.garsator.yimi.app.b.util.qrcode;

import android.content.Context;
import android.provider.Settings;

public class PhoneUtil {

    /**
     * The device's id (ANDROID_ID), sent with login requests.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
