/*
 * On long press, opens ContextMenuActivity for result with request code 14, passing the row's list
 * position and the TXT type ordinal.
 */
package com.garsator.yimi.app.chat.chatrow;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.garsator.yimi.app.chat.ui.ContextMenuActivity;

class TextLongClickListener implements View.OnLongClickListener {
    final ChatRowPictureText row;

    TextLongClickListener(ChatRowPictureText row) {
        this.row = row;
    }

    @Override
    public boolean onLongClick(View v) {
        row.activity.startActivityForResult(new Intent(row.activity, ContextMenuActivity.class).putExtra("position", row.position)
                .putExtra("type", EMMessage.Type.TXT.ordinal()), 14);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
