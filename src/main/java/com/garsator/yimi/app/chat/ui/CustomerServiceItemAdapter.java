package com.garsator.yimi.app.chat.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatRoom;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.utils.EaseUserUtils;
import com.easemob.easeui.widget.EaseImageView;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.CustomServiceInfo;

import java.util.List;

/**
 * Shows service entries using ease_row_chat_history rows. It keeps the list it was given and reads
 * it on every call.
 */
public class CustomerServiceItemAdapter extends BaseAdapter {
    private static final String logTag = "CustomerServiceItemAdapter";
    private Context context;
    private List<CustomServiceInfo> items;

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public CustomerServiceItemAdapter(Context context, List<CustomServiceInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns null instead of throwing when the position is at or past the end.
     */
    public CustomServiceInfo getItemAt(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids change when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ease_row_chat_history, parent, false);
        }

        // The holder is cached in the view tag, so recycled rows skip the findViewById calls. The
        // background is reset on every bind because rows are reused.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.unreadView = (TextView) convertView.findViewById(R.id.unread_msg_number);
            holder.messageView = (TextView) convertView.findViewById(R.id.message);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.avatarView = (EaseImageView) convertView.findViewById(R.id.avatar);
            holder.stateView = convertView.findViewById(R.id.msg_state);
            holder.layoutView = (RelativeLayout) convertView.findViewById(R.id.list_itease_layout);
            convertView.setTag(holder);
        }

        // 设置item背景
        holder.layoutView.setBackgroundResource(R.drawable.item_selector);

        // 获取CustomServiceInfo对象
        CustomServiceInfo info = getItemAt(position);

        // get username or group id
        String username;

        // Nickname when present, otherwise user id. The same string is the key for the group and
        // chat-room lookups below.
        if (TextUtils.isEmpty(info.getNickName())) {
            username = info.getUserid();
        } else {
            username = info.getNickName();
        }

        // 设置item显示的会话名称
        if (info.getChatType() == EMConversation.EMConversationType.GroupChat) {
            holder.avatarView.setImageResource(R.drawable.ease_group_icon);

            // Shows the raw name when the group is not known locally.
            EMGroup group = EMGroupManager.getInstance().getGroup(username);
            holder.nameView.setText(group != null ? group.getGroupName() : username);
        } else {
            //  聊天室
            if (info.getChatType() == EMConversation.EMConversationType.ChatRoom) {
                holder.avatarView.setImageResource(R.drawable.ease_group_icon);

                EMChatRoom room = EMChatManager.getInstance().getChatRoom(username);
                // Uses the room name only when the room exists and its name is non-empty.
                holder.nameView.setText(room != null && !TextUtils.isEmpty(room.getName()) ? room.getName() : username);
            } else {
                // 普通聊天
                EaseUserUtils.setUserAvatar(context, info.getUserInfo().getEasemobCode(), holder.avatarView);
                EaseUserUtils.setUserNick(username, holder.nameView);
            }
        }

        // 设置item未读消息数
        if (info.getUnreadMsgCount() > 0) {
            holder.unreadView.setText(String.valueOf(info.getUnreadMsgCount()));
            holder.unreadView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space reserved.
            holder.unreadView.setVisibility(View.INVISIBLE);
        }

        // 会话的消息数不为0时
        if (info.getMsgCount() != 0) {
            // 设置最后一条消息的显示内容
            holder.messageView.setText(info.getLatestRecord());
            // 设置消息时间
            holder.timeView.setText(info.getLatestChatTime());
            // 消息发送失败时显示提示
            if (info.getDirect() == EMMessage.Direct.SEND && info.getStatus() == EMMessage.Status.FAIL) {
                // Failure marker only for outgoing messages whose status is FAIL.
                holder.stateView.setVisibility(View.VISIBLE);
            } else {
                holder.stateView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    private static class ViewHolder {
        /**
         * 显示username
         */
        TextView nameView;
        /**
         * 显示未读消息数
         */
        TextView unreadView;
        /**
         * 显示最后一条消息内容
         */
        TextView messageView;
        /**
         * 显示消息发送时间
         */
        TextView timeView;
        /**
         * 显示username对应到的头像信息
         */
        EaseImageView avatarView;
        /**
         * 发送失败的显示
         */
        View stateView;
        /**
         * 显示的条目对象
         */
        RelativeLayout layoutView;
    }
}
