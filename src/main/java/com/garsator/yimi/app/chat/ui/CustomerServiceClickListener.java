/*
 * Opens a chat screen for the selected customer service entry, passing the chat partner's account,
 * a display name and, for groups, a chat type.
 */
package com.garsator.yimi.app.chat.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.CustomServiceInfo;

class CustomerServiceClickListener implements CustomerServiceListFragment.OnServiceSelectedListener {
    final ChatListActivity activity;

    CustomerServiceClickListener(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceSelected(CustomServiceInfo info) {
        String userAccount = info.getUserInfo().getEasemobCode();
        // An empty account does nothing; an account equal to the signed-in user only shows a
        // toast.
        if (!TextUtils.isEmpty(userAccount)) {
            if (userAccount.equals(EMChatManager.getInstance().getCurrentUser())) {
                Toast.makeText(activity,
                        R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT)
                        .show();
            } else {
                Intent intent = new Intent(activity, ChatActivity.class);
                // Non-group entries get no chatType extra; groups get 3 for a chat room and 2
                // otherwise.
                if (info.isGroup()) {
                    if (info.getChatType() == EMConversation.EMConversationType.ChatRoom) {
                        // it is a chat room
                        intent.putExtra("chatType", 3);
                    } else {
                        intent.putExtra("chatType", 2);
                    }
                }

                // The userId extra carries the chat service account code, not the entry's own user
                // id.
                intent.putExtra("userId", userAccount);
                // Falls back to the user id when the nickname is null or empty.
                intent.putExtra("nickName", TextUtils.isEmpty(info.getNickName()) ? info.getUserid() : info.getNickName());
                activity.startActivity(intent);
            }
        }
    }
}
