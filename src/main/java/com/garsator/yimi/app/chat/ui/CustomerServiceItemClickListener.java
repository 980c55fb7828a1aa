/*
 * Maps a tapped list row to its service entry through the fragment's adapter and hands that entry
 * to the fragment's selection listener.
 */
package com.garsator.yimi.app.chat.ui;

import android.view.View;
import android.widget.AdapterView;

import com.garsator.yimi.app.b.bean.CustomServiceInfo;

class CustomerServiceItemClickListener implements AdapterView.OnItemClickListener {
    final CustomerServiceListCallback callback;

    CustomerServiceItemClickListener(CustomerServiceListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // 获取到相关的会话信息
        CustomServiceInfo info = callback.fragment.adapter.getItemAt(position);
        // 跳转到聊天页面

        callback.fragment.listener.onServiceSelected(info);
    }
}
