/*
 * Handles the result of loading the customer service list for the fragment. On failure it shows an
 * error state, and on an empty result an empty state. Otherwise it fills the list and registers
 * avatars and nicknames with ChatHelper for every service account and the current user. It then
 * wires click, touch and connection listeners and schedules handler message 2 one second later to
 * refresh conversations.
 */
package com.garsator.yimi.app.chat.ui;

import android.content.Context;
import android.view.View;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.easemob.chat.EMChatManager;
import com.easemob.easeui.domain.EaseUser;
import com.garsator.yimi.app.b.bean.CustomServiceBean;
import com.garsator.yimi.app.b.bean.CustomServiceInfo;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.b.chat.ChatHelper;

import java.util.HashMap;
import java.util.Map;

class CustomerServiceListCallback extends ResultCallback<CustomServiceBean> {
    final CustomerServiceListFragment fragment;

    CustomerServiceListCallback(CustomerServiceListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(boolean success, int code, String errMsg) {
        // statusView may be null here, so the error state is shown only when it exists.
        if (fragment.statusView != null) {
            fragment.statusView.showError(null);
        }
    }

    @Override
    public void onSuccess(boolean success, CustomServiceBean parser) {
        fragment.errorLayout.setVisibility(View.GONE);
        // A null bean, a null list and an empty list all take the empty path and install no
        // listeners.
        if (parser == null || parser.customServiceInfoList == null || parser.customServiceInfoList.isEmpty()) {
            fragment.statusView.showEmpty(null);
        } else {
            fragment.serviceInfos = parser.customServiceInfoList;
            fragment.adapter = new CustomerServiceItemAdapter(fragment.getActivity(),
                    fragment.serviceInfos);
            fragment.listView.setAdapter(fragment.adapter);

            // 生成头像
            Map<String, EaseUser> userMap = new HashMap<>();
            for (CustomServiceInfo info : fragment.serviceInfos) {
                EaseUser user = new EaseUser(info.getUserInfo().getEasemobCode());
                user.setAvatar(info.getUserInfo().getIconAddress());
                user.setNick(info.getNickName());
                // Keyed by account code, so two entries with the same code keep only the later
                // one.
                userMap.put(info.getUserInfo().getEasemobCode(), user);
            }
            EaseUser user = new EaseUser(EMChatManager.getInstance().getCurrentUser());
            user.setAvatar(UserInfo.getInstance().getImgLogo());
            user.setNick(UserInfo.getInstance().getUserName());
            // Put after the loop, so the current user's own entry wins if a service shares its
            // code.
            userMap.put(EMChatManager.getInstance().getCurrentUser(), user);
            ChatHelper.getInstance().setUsers(userMap);

            if (fragment.listener != null) {
                fragment.listView.setOnItemClickListener(new CustomerServiceItemClickListener(this));
            }

            EMChatManager.getInstance().addConnectionListener(fragment.connectionListener);

            fragment.listView.setOnTouchListener(new ListTouchListener(this));

            // Message 2 makes MessageHandler reload conversations, which it does only once an
            // adapter exists, as set above.
            fragment.handler.sendEmptyMessageDelayed(2, 1000);
        }
    }
}
