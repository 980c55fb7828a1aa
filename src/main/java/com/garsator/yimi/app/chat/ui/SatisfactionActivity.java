/*
 * Lets the user rate a received chat message and send the rating back. The message id comes from
 * the msgId intent extra. Submit reads that message's weichat attribute, fills in the score and
 * comment, and sends it as a new text message to the original sender. A progress dialog stays up
 * until SendCallback posts SuccessRunnable or FailureRunnable, which close it. Touches outside a
 * focused text field hide the keyboard.
 */
package com.garsator.yimi.app.chat.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.garsator.yimi.app.main.R;
import com.eldero.library_v3.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SatisfactionActivity extends AppCompatActivity {

    private static final String logTag = "SatisfactionActivity";
    // 上一个页面传过来的message id
    private String messageId = "";
    private RatingBar ratingBar = null;
    private Button submitButton = null;
    private EditText commentEdit = null;
    /**
     * Package-visible so the send runnables can dismiss it; null until the first submit.
     */
    ProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 隐藏title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.em_activity_satisfaction);

        // Becomes null if the extra is missing, replacing the empty default.
        messageId = getIntent().getStringExtra("msgId");

        initViews();
    }

    private void initViews() {
        ratingBar = (RatingBar) findViewById(R.id.ratingBar1);
        submitButton = (Button) findViewById(R.id.submit);
        commentEdit = (EditText) findViewById(R.id.edittext);

        // 提交满意度
        submitButton.setOnClickListener(new SubmitClickListener());

        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a press outside the focused EditText hides the keyboard; the event is still
        // dispatched normally afterwards.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, event)) {

                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        // Reached only when no view in the window consumed the event, the same order the base
        // class uses.
        return onTouchEvent(event);
    }

    /**
     * Compares the view's window position with the event coordinates: for a field at left 20, top
     * 100, 200 wide and 50 high, a tap at (250, 120) is outside. Bounds are strict, so edges count
     * as outside, and a focus that is null or not an EditText is never outside.
     */
    private boolean isOutsideEditText(View v, MotionEvent event) {
        boolean isOutOfArea = false;
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // 点击区域不在EditText以内时，隐藏输入框
            isOutOfArea = !(event.getX() > left && event.getX() < right && event.getY() > top && event
                    .getY() < bottom);
        }
        return isOutOfArea;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so a dialog still showing is not left on a destroyed activity's window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    class SubmitClickListener implements View.OnClickListener {

        // 供发送回调访问所在的页面
        final SatisfactionActivity activity = SatisfactionActivity.this;

        @Override
        public void onClick(View v) {
            // Fetches the evaluated message by the id passed in; its weichat JSON is reused as the
            // payload of the reply.
            EMMessage msg = EMChatManager.getInstance().getMessage(messageId);
            JSONObject weichatJson = null;
            try {
                weichatJson = msg.getJSONObjectAttribute("weichat");
                JSONObject ctrlArgsJson = weichatJson.getJSONObject("ctrlArgs");
                EMMessage ctrlMessage = EMMessage.createSendMessage(EMMessage.Type.TXT);
                // 满意度
                ctrlArgsJson.put("summary", String.valueOf(ratingBar.getSecondaryProgress()));
                // 评论
                ctrlArgsJson.put("detail", commentEdit.getText().toString());
                // Sets ctrlType on the same weichat object whose ctrlArgs were just filled, so
                // both go out in the attribute set below.
                weichatJson.put("ctrlType", "enquiry");

                ctrlMessage.setAttribute("weichat", weichatJson);
                // Addressed to whoever sent the evaluated message; the body is empty text and the
                // data travels in the weichat attribute.
                ctrlMessage.setReceipt(msg.getFrom());
                ctrlMessage.addBody(new TextMessageBody(""));
                // The dialog is created only after all JSON steps succeed; a JSONException from
                // them leaves no dialog and is only logged.
                progressDialog = new ProgressDialog(SatisfactionActivity.this);
                progressDialog.setMessage(getResources().getString(R.string.tip_wating));
                progressDialog.show();
                // 成功后提示
                EMChatManager.getInstance().sendMessage(ctrlMessage, new SendCallback(this, msg, ctrlMessage));

            } catch (JSONException e) {
                e.printStackTrace();
                LogUtils.debug(logTag, e);
            } catch (EaseMobException e) {
                e.printStackTrace();
                LogUtils.debug(logTag, e);
            }
        }
    }

}
