/*
 * Shows a small list of actions, with no title, for one chat message and returns the chosen one.
 * onCreate builds the list in code and adds copy only when the "type" extra is the ordinal of a
 * text message. Each tap sets its result code and finishes.
 */
package com.garsator.yimi.app.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.util.DensityUtil;

/**
 * Long-press menu of a chat row (extras "position" and "type", the message type's ordinal): copy,
 * for text messages, and delete. The chosen action is the result code; the data hands "position"
 * back.
 */
public class ContextMenuActivity extends AppCompatActivity {
    /**
     * Both codes differ from RESULT_OK and RESULT_CANCELED, so leaving with back, which gives
     * RESULT_CANCELED and no data, counts as no action.
     */
    public static final int RESULT_CODE_COPY = 1;
    public static final int RESULT_CODE_DELETE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window feature can no longer be requested.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout menu = new LinearLayout(this);
        menu.setOrientation(LinearLayout.VERTICAL);
        // The -1 default matches no ordinal, so without "type" only delete is shown.
        if (getIntent().getIntExtra("type", -1) == EMMessage.Type.TXT.ordinal()) {
            addItem(menu, "复制", RESULT_CODE_COPY);
        }
        addItem(menu, "删除", RESULT_CODE_DELETE);
        setContentView(menu);
    }

    private void addItem(LinearLayout menu, String text, final int resultCode) {
        TextView item = new TextView(this);
        int padding = DensityUtil.dip2px(this, 16);
        item.setPadding(padding, padding, padding, padding);
        item.setTextSize(16);
        item.setText(text);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position this menu was opened with goes back to the caller, so it knows
                // which message the action is for.
                setResult(resultCode, new Intent().putExtra("position", getIntent().getIntExtra("position", -1)));
                finish();
            }
        });
        menu.addView(item);
    }
}
