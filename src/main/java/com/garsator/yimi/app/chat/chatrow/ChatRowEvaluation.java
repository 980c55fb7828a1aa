/*
 * Shows a received text message with a "立即评价" button. The button is made in code and added after
 * the inflated received-message layout. onSetUpView writes the message text and attaches an
 * EvaluationClickListener that is handed this row, while updates and bubble taps do nothing.
 */
package com.garsator.yimi.app.chat.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.garsator.yimi.app.main.R;

/**
 * The agent's invitation to rate the service ("weichat" ctrlType "inviteEnquiry"): its text and a
 * button that opens the rating screen.
 */
public class ChatRowEvaluation extends EaseChatRow {
    TextView contentView;
    Button evaluateButton;

    public ChatRowEvaluation(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.ease_row_received_message, this);
        evaluateButton = new Button(context);
        evaluateButton.setText("立即评价");
        addView(evaluateButton, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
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
        evaluateButton.setOnClickListener(new EvaluationClickListener(this));
    }

    @Override
    protected void onBubbleClick() {
    }
}
