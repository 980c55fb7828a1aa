// Stand-in for EaseUI 2.x (the Easemob UI kit), written for this app (no registry serves it).
package com.easemob.easeui.utils;

import android.content.Context;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

public class EaseCommonUtils {
    /** The text a conversation list shows for a message: its text body. */
    public static String getMessageDigest(EMMessage message, Context context) {
        // Bodies other than text give an empty string here; EaseUI gives a label for each kind of
        // message.
        return message.getBody() instanceof TextMessageBody ? ((TextMessageBody) message.getBody()).getMessage() : "";
    }
}
