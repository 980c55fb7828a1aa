// Stand-in for the Umeng social share SDK 6.0.x, written for this app (no registry serves the SDK).
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, given by its URL (no platform app receives it in this stand-in). */
public class UMImage {
    public UMImage(Context context, String imageUrl) {
    }
}
