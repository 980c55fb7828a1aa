/*
 * Hosts one ChatFragment for a single conversation, chosen by the userId extra. onCreate copies
 * userId, nickName and showUserNick=true into the launch intent and hands its extras to the
 * fragment as arguments. Activity results, back presses and robot menu text then all go to that
 * fragment. The static currentInstance points at the live activity from onCreate until onDestroy.
 */
package com.garsator.yimi.app.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.garsator.yimi.app.main.R;

public class ChatActivity extends FragmentActivity {

    /**
     * Set in onCreate and cleared in onDestroy, so readers must handle null.
     */
    public static ChatActivity currentInstance;
    String userId;
    private ChatFragment chatFragment;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_chat);
        currentInstance = this;
        // Throws a NullPointerException if the launching intent has no extras bundle.
        userId = getIntent().getExtras().getString("userId");
        chatFragment = new ChatFragment();
        //传入参数
        Intent intent = getIntent();
        intent.putExtra("userId", userId);
        intent.putExtra("nickName", getIntent().getExtras().getString("nickName"));
        intent.putExtra("showUserNick", true);
        chatFragment.setArguments(intent.getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentInstance = null;
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // 点击notification bar进入聊天页面，保证只有一个聊天页面
        String curUserId = intent.getStringExtra("userId");
        // A different or missing userId finishes this activity and restarts with the new intent,
        // so a fresh onCreate reads the new extras.
        if (userId.equals(curUserId)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }

    }

    /** The rows start ContextMenuActivity (14) and SatisfactionActivity (26) from this activity. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        chatFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back is handled by the fragment alone; the activity's default behaviour is not invoked
        // here.
        chatFragment.onBackPressed();
    }

    public void sendMenuText(String content, String extra) {
        chatFragment.sendMenuText(content, extra);
    }
}
