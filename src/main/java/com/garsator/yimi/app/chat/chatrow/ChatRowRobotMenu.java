/*
 * Shows a received robot menu: the title of the message's "choice" object and one tappable line
 * per entry. onSetUpView reads the "msgtype" attribute and first adds an entry for each object in
 * "items", whose listener carries its name and id. It then adds one for each string in "list",
 * whose listener carries the text alone; both kinds of listener are handed this row.
 */
package com.garsator.yimi.app.chat.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.DensityUtil;
import com.eldero.library_v3.util.LogUtils;
import com.garsator.yimi.app.main.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A robot's menu: the "choice" of the "msgtype" attribute, its title over its entries ("items"
 * with a name and an id, or a plain "list"). A tapped entry is sent as the user's answer.
 */
public class ChatRowRobotMenu extends EaseChatRow {
    private static final String TAG = "ChatRowRobotMenu";
    TextView contentView;
    LinearLayout menuLayout;

    public ChatRowRobotMenu(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.ease_row_received_message, this);
        menuLayout = new LinearLayout(context);
        menuLayout.setOrientation(VERTICAL);
        addView(menuLayout);
    }

    @Override
    protected void onFindViewById() {
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
    }

    @Override
    protected void onUpdateView() {
    }

    @Override
    protected void onSetUpView() {
        // Clearing first keeps entries from doubling when the row is set up again.
        menuLayout.removeAllViews();
        JSONObject choice;
        try {
            // Without a "msgtype" attribute, the error is logged and the row is left with no
            // entries and no title set.
            choice = message.getJSONObjectAttribute("msgtype").optJSONObject("choice");
        } catch (EaseMobException e) {
            LogUtils.debug(TAG, e);
            return;
        }
        contentView.setText(choice.optString("title"));
        JSONArray items = choice.optJSONArray("items");
        // The null test is part of the loop condition, so a choice without "items", or below
        // without "list", adds no entries from it.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            addMenuItem(item.optString("name"), new RobotMenuClickListener2(this, item.optString("name"), item.optString("id")));
        }
        JSONArray list = choice.optJSONArray("list");
        for (int i = 0; list != null && i < list.length(); i++) {
            addMenuItem(list.optString(i), new RobotMenuClickListener(this, list.optString(i)));
        }
    }

    private void addMenuItem(String text, OnClickListener listener) {
        TextView item = new TextView(context);
        // This is 8 dp in pixels; the left side gets three times that, 24 dp, so entries sit
        // indented under the title.
        int padding = DensityUtil.dip2px(context, 8);
        item.setPadding(padding * 3, padding, padding, padding);
        item.setTextColor(Color.BLUE);
        item.setText(text);
        item.setOnClickListener(listener);
        menuLayout.addView(item);
    }

    @Override
    protected void onBubbleClick() {
    }
}
