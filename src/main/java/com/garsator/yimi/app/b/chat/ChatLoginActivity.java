/*
 * Runs as a short-lived screen: onCreate shows a blocking progress dialog and starts the chat
 * login with itself as callback. Whichever of onSuccess or onError arrives dismisses the dialog
 * and finishes the activity.
 */
package com.garsator.yimi.app.b.chat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.chat.ui.ChatListActivity;
import com.garsator.yimi.app.main.R;

/**
 * Contact customer service: logs the store user in to the chat, then opens the list of service
 * agents and closes. A failed login shows its message and closes.
 */
public class ChatLoginActivity extends AppCompatActivity implements EMCallBack {
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.tip_wating));
        // Not cancelable, so the user cannot dismiss it while the login is still pending.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // ChatHelper.login looks up the password in UserInfo; only the account code is passed
        // here.
        ChatHelper.getInstance(this).login(UserInfo.getInstance().getEasemobCode(), this);
    }

    /** The chat SDK may answer on another thread. */
    @Override
    public void onSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                startActivity(new Intent(ChatLoginActivity.this, ChatListActivity.class));
                // Finishing after starting the list keeps this screen out of the back stack.
                finish();
            }
        });
    }

    @Override
    public void onError(int code, final String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                // Shows the SDK's error text as given; the numeric code is not shown.
                Toast.makeText(ChatLoginActivity.this, error, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
