/*
 * Shows a received hint message with a "转人工客服" button, whose TransferToKefuClickListener is handed
 * this row. transferToKefu builds a text message with the button's label as its body and addresses
 * it to the hint's sender. It copies the hint's "weichat" attribute with ctrlType set to
 * "TransferToKf", then sends the message with a TransferToKefuCallBack that also holds this row.
 */
package com.garsator.yimi.app.chat.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.easemob.exceptions.EaseMobException;
import com.eldero.library_v3.util.LogUtils;
import com.garsator.yimi.app.main.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The hint that a human agent can take over ("weichat" ctrlType "TransferToKfHint"): its text and
 * a button that asks the sender for the transfer.
 */
public class ChatRowTransferToKefu extends EaseChatRow {
    private static final String TAG = "ChatRowTransferToKefu";
    TextView contentView;
    Button transferButton;

    public ChatRowTransferToKefu(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.ease_row_received_message, this);
        transferButton = new Button(context);
        transferButton.setText("转人工客服");
        addView(transferButton, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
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
        // The body must be a TextMessageBody, or this cast throws ClassCastException.
        contentView.setText(((TextMessageBody) message.getBody()).getMessage());
        transferButton.setOnClickListener(new TransferToKefuClickListener(this));
    }

    /** Sends the request, with the hint's "weichat" and ctrlType "TransferToKf", to its sender. */
    public void transferToKefu() {
        EMMessage transfer = EMMessage.createSendMessage(EMMessage.Type.TXT);
        transfer.addBody(new TextMessageBody(transferButton.getText().toString()));
        // The request goes back to whoever sent the hint.
        transfer.setReceipt(message.getFrom());
        try {
            // The object rebuilt here from the attribute's text is the one ctrlType is written
            // into; put returns that same object, so it is what gets attached.
            JSONObject weichat = new JSONObject(message.getJSONObjectAttribute("weichat").toString());
            transfer.setAttribute("weichat", weichat.put("ctrlType", "TransferToKf"));
        } catch (EaseMobException | JSONException e) {
            LogUtils.debug(TAG, e);
            return;
        }
        EMChatManager.getInstance().sendMessage(transfer, new TransferToKefuCallBack(this));
    }

    @Override
    protected void onBubbleClick() {
    }
}
