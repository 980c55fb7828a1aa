/*
 * Customises the agent chat screen: it picks special rows for some messages, adds a quick-phrase
 * button to the input row and sends menu answers. onCreateChatRow tests each message in a fixed
 * order and falls back to the library's rows. sendMenuText builds and sends text messages for both
 * menu taps and picked phrases. onActivityResult handles the phrase screen and the long-press
 * menu.
 */
package com.garsator.yimi.app.chat.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.ui.EaseChatFragment;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.easemob.exceptions.EaseMobException;
import com.garsator.yimi.app.b.chat.ChatHelper;
import com.garsator.yimi.app.chat.chatrow.ChatRowEvaluation;
import com.garsator.yimi.app.chat.chatrow.ChatRowPictureText;
import com.garsator.yimi.app.chat.chatrow.ChatRowRobotMenu;
import com.garsator.yimi.app.chat.chatrow.ChatRowTransferToKefu;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chat with a service agent. A message's attributes choose its row: "msgtype" with "order" or
 * "track" is a goods/order card, with "choice" a robot menu (received; the answer sent is plain
 * text); "weichat" with ctrlType "TransferToKfHint" offers a human agent, with "inviteEnquiry" asks
 * for a rating.
 */
public class ChatFragment extends EaseChatFragment {

    @Override
    protected EaseChatRow onCreateChatRow(EMMessage message, int position, BaseAdapter adapter) {
        // attribute gives an empty object when the key is absent, so these tests return "" or
        // false instead of throwing.
        String ctrlType = attribute(message, "weichat").optString("ctrlType");
        if (ChatHelper.getInstance().isPictureTextMessage(message)) {
            return new ChatRowPictureText(getActivity(), message, position, adapter);
        } else if (message.direct == EMMessage.Direct.RECEIVE && attribute(message, "msgtype").has("choice")) {
            return new ChatRowRobotMenu(getActivity(), message, position, adapter);
        } else if ("TransferToKfHint".equals(ctrlType)) {
            return new ChatRowTransferToKefu(getActivity(), message, position, adapter);
        } else if ("inviteEnquiry".equals(ctrlType)) {
            return new ChatRowEvaluation(getActivity(), message, position, adapter);
        }
        return super.onCreateChatRow(message, position, adapter);
    }

    /** The input row starts with a button that opens the quick phrases (request 15). */
    @Override
    protected void setUpView() {
        super.setUpView();
        Button phrases = new Button(getActivity());
        phrases.setText("常用语");
        phrases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the activity, so the result reaches the activity's onActivityResult
                // first; this fragment sees request 15 only if the activity passes it on.
                getActivity().startActivityForResult(new Intent(getActivity(), ShortCutMsgActivity.class), 15);
            }
        });
        ((ViewGroup) inputView.getParent()).addView(phrases, 0);
    }

    private static JSONObject attribute(EMMessage message, String key) {
        try {
            return message.getJSONObjectAttribute(key);
        } catch (EaseMobException e) {
            return new JSONObject();
        }
    }

    /** Sends a robot menu choice: its text, and the menu item's id when it has one. */
    public void sendMenuText(String content, String extra) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(content));
        if (extra != null) {
            try {
                // put with literal keys and a string value does not fail here, so the checked
                // exception is only rethrown unchecked.
                message.setAttribute("msgtype", new JSONObject().put("choice", new JSONObject().put("menuid", extra)));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        sendMessage(message);
    }

    /**
     * The quick phrase picked (request 15) is sent as text; the long-press menu (request 14)
     * answers with its action; the list refreshes in onResume.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 15 && resultCode == Activity.RESULT_OK) {
            sendMenuText(data.getStringExtra("content"), null);
        }
        // Only the long-press menu continues past this point; leaving that menu with back returns
        // no data and stops here.
        if (requestCode != 14 || data == null) {
            return;
        }
        // "position" is the index the menu was opened with and echoes back, so it picks the right
        // message only if the conversation's list has not changed in between.
        EMMessage message = conversation.getAllMessages().get(data.getIntExtra("position", -1));
        if (resultCode == ContextMenuActivity.RESULT_CODE_COPY) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copy is offered only for text messages, so the body cast holds.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, ((TextMessageBody) message.getBody()).getMessage()));
        } else if (resultCode == ContextMenuActivity.RESULT_CODE_DELETE) {
            conversation.removeMessage(message.getMsgId());
        }
    }
}
