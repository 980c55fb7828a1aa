/*
 * Only fixes the duration to short; the caller must still call show().
 */
package com.eldero.library_v3.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts: CustomToast.makeText(context, text).show().
 */
public class CustomToast {

    public static Toast makeText(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
