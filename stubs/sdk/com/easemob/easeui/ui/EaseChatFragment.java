// Stand-in for EaseUI 2.x (the Easemob UI kit), written for this app (no registry serves it).
package com.easemob.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.widget.EaseTitleBar;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.easemob.easeui.widget.chatrow.EaseChatRowText;
import com.easemob.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen with one user: a title bar, the conversation's messages and a text input with a
 * send button. Arguments: "userId" (the other side), "nickName" (the title). Subclasses
 * pick the row of a message (onCreateChatRow).
 */
public class EaseChatFragment extends EaseBaseFragment implements EMEventListener {
    protected Bundle fragmentArgs;
    protected String toChatUsername;
    protected EMConversation conversation;
    protected ListView listView;
    protected EditText inputView;
    protected Button sendButton;
    private final List<EMMessage> messages = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is built on every call and convertView is never used; EaseUI's message
            // adapter reuses convertView and only binds it again.
            EaseChatRow row = onCreateChatRow(messages.get(position), position, this);
            row.setUpView(messages.get(position), position);
            return row;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new EaseTitleBar(context);
        root.addView(titleBar, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 48));
        listView = new ListView(context);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputRow = new LinearLayout(context);
        inputView = new EditText(context);
        inputRow.addView(inputView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("发送");
        inputRow.addView(sendButton);
        root.addView(inputRow);
        return root;
    }

    @Override
    protected void initView() {
        fragmentArgs = getArguments();
        toChatUsername = fragmentArgs.getString("userId");
    }

    @Override
    protected void setUpView() {
        String nickName = fragmentArgs.getString("nickName");
        titleBar.setTitle(TextUtils.isEmpty(nickName) ? toChatUsername : nickName);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = inputView.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    inputView.setText("");
                    sendTextMessage(content);
                }
            }
        });
        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{
                EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage});
    }

    @Override
    public void onStop() {
        super.onStop();
        EMChatManager.getInstance().unregisterEventListener(this);
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // Refreshes on every new or offline message, whoever sent it; EaseUI's fragment refreshes
        // only for messages of this chat and hands the others to its notifier.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    /** Shows the conversation's messages, all read, scrolled to the last one. */
    protected void refresh() {
        conversation.markAllMessagesAsRead();
        messages.clear();
        messages.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
        listView.setSelection(messages.size() - 1);
    }

    protected EaseChatRow onCreateChatRow(EMMessage message, int position, BaseAdapter adapter) {
        return new EaseChatRowText(getActivity(), message, position, adapter);
    }

    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(content));
        sendMessage(message);
    }

    protected void sendMessage(EMMessage message) {
        message.setReceipt(toChatUsername);
        EMChatManager.getInstance().sendMessage(message, null);
        refresh();
    }

    public void onBackPressed() {
        getActivity().finish();
    }
}
