/*
 * Lists customer service agents together with their chat state. setUpView loads the local
 * conversations that have messages, sorted with ConversationComparator, then posts a request for
 * the agent list. updateServiceInfo copies each conversation's last message, time, direction,
 * status and counts into the CustomServiceInfo whose easemob code matches. Resuming, unhiding or
 * any registered SDK event clears the conversations and sends message 2 to MessageHandler. Event
 * listening starts in onResume and stops in onStop, and onDestroy removes the connection listener
 * and logs out.
 */
package com.garsator.yimi.app.chat.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.eldero.library_v3.net.okhttp.callback.ResultCallback;
import com.eldero.library_v3.util.LogUtils;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.easeui.controller.EaseUI;
import com.easemob.easeui.ui.EaseBaseFragment;
import com.easemob.easeui.utils.EaseCommonUtils;
import com.easemob.easeui.widget.EaseTitleBar;
import com.easemob.util.DateUtils;
import com.google.gson.JsonObject;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.b.bean.CustomServiceInfo;
import com.garsator.yimi.app.b.bean.UserInfo;
import com.garsator.yimi.app.core.net.RequestManager;
import com.garsator.yimi.app.b.view.statusview.MultipleStatusView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

public class CustomerServiceListFragment extends EaseBaseFragment implements EMEventListener {

    private static final String TAG = "CustomerServiceListFragment";

    protected ListView listView;
    protected CustomerServiceItemAdapter adapter;
    /**
     * Set by onHiddenChanged; while true, onResume skips the refresh.
     */
    protected boolean hidden;
    /**
     * When true, unhiding skips the refresh and onSaveInstanceState stores isConflict.
     */
    protected boolean conflict;
    /**
     * Filled by loadConversations in setUpView, emptied by refreshConversations, and read by
     * updateServiceInfo.
     */
    protected List<EMConversation> conversations = new ArrayList<>();
    /**
     * Null until the agent list is assigned; updateServiceInfo needs it set whenever conversations
     * is non-empty.
     */
    protected List<CustomServiceInfo> serviceInfos = null;
    public MultipleStatusView statusView;
    protected FrameLayout errorLayout;

    /**
     * Holds a reference back to this fragment and is removed from the chat manager in onDestroy.
     */
    protected EMConnectionListener connectionListener = new ConnectionStateListener(this);
    protected Handler handler = new MessageHandler(this);
    protected EaseTitleBar titleBar;
    /**
     * Must be set with setListener before use, as ChatListActivity does before adding the
     * fragment.
     */
    OnServiceSelectedListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customer_service, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup has run once above; a saved conflict flag ends the method here.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            return;
        }
    }

    @Override
    protected void initView() {
        // Needs the layout inflated in onCreateView, because getView() is null before then.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        listView = (ListView) getView().findViewById(R.id.main_list);
        statusView = (MultipleStatusView) getView().findViewById(R.id.status_view);
        statusView.setEmptyContent(R.drawable.ic_empty, R.string.empty_view_hint);
        errorLayout = (FrameLayout) getView().findViewById(R.id.fl_error_item);
        titleBar = (EaseTitleBar) getView().findViewById(R.id.customer_service_title);
    }

    @Override
    protected void setUpView() {
        // Local conversations are loaded before the agent request is posted.
        conversations.addAll(loadConversations());
        // Null body: postRequest adds only the user's credentials to the request JSON.
        postRequest("https://api.chat-service.example/getServiceUsers", null,
                new CustomerServiceListCallback(this, getActivity()));
        titleBar.setLeftLayoutClickListener(new BackClickListener(this));
    }

    /**
     * Compares every agent with every conversation, so 5 agents and 3 conversations make 15
     * comparisons. A match needs a non-empty conversation user name equal to the agent's easemob
     * code. Conversations that match no agent are ignored, and agents with no conversation keep
     * their old values.
     */
    final void updateServiceInfo() {
        if (!conversations.isEmpty()) {
            for (CustomServiceInfo customServiceInfo : serviceInfos) {
                for (EMConversation conversation : conversations) {
                    if (!TextUtils.isEmpty(conversation.getUserName())
                            && conversation.getUserName().equals(customServiceInfo.getUserInfo().getEasemobCode())) {
                        // The last message's millisecond time is turned into a display string.
                        customServiceInfo.setLatestChatTime(
                                DateUtils.getTimestampString(new Date(conversation.getLastMessage().getMsgTime())));
                        customServiceInfo.setLatestRecord(
                                EaseCommonUtils.getMessageDigest(conversation.getLastMessage(), getContext()));
                        customServiceInfo.setDirect(conversation.getLastMessage().direct);
                        customServiceInfo.setUnreadMsgCount(conversation.getUnreadMsgCount());
                        customServiceInfo.setMsgCount(conversation.getMsgCount());
                        customServiceInfo.setStatus(conversation.getLastMessage().status);
                    }

                }

            }
        }
    }

    /**
     * Empty by default; a subclass overrides it to react once the list is loaded.
     */
    protected void onListLoaded() {
    }

    protected void onDataRefreshed() {
    }

    /**
     * 刷新列表数据
     */
    public void refreshConversations() {
        // The list stays empty until message 2 is handled.
        conversations.clear();
        handler.sendEmptyMessage(2);
    }

    /**
     * 加载会话列表
     *
     * @return 按最后一条消息时间排序的会话列表
     */
    protected List<EMConversation> loadConversations() {
        //获取所有会话
        Hashtable<String, EMConversation> stringEMConversationHashtable = EMChatManager.getInstance()
                .getAllConversations();

        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        // Iteration needs the table's own lock so that chat manager updates can't change it
        // mid-loop.
        synchronized (stringEMConversationHashtable) {
            for (EMConversation conversation : stringEMConversationHashtable.values()) {
                Log.d("conversation : ", conversation.toString());
                // Conversations with no messages are skipped, since they have no last message time
                // to sort by.
                if (conversation.getAllMessages().size() != 0) {
                    // The pair stores the timestamp next to its conversation so the comparator
                    // works on a fixed value.
                    sortList.add(new Pair(Long.valueOf(conversation.getLastMessage().getMsgTime()), conversation));
                }
            }
        }
        // A sort failure is only logged, and the list is returned in whatever order it holds.
        try {
            //排序
            sortConversations(sortList);
        } catch (Exception e1) {
            e1.printStackTrace();
            LogUtils.debug(TAG, e1);
        }
        // Removes the timestamps and keeps the sorted order.
        List<EMConversation> conversationList = new ArrayList<>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            conversationList.add(sortItem.second);
        }
        return conversationList;
    }

    /**
     * 根据最后一条消息的时间排序
     */
    private void sortConversations(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new ConversationComparator(this));
    }

    @Override
    protected void hideSoftKeyboard() {
        // Runs only when a view has focus, since the window token comes from that view, and not
        // when the soft input mode is 2.
        if (getActivity().getWindow().getAttributes().softInputMode != 2
                && getActivity().getCurrentFocus() != null) {
            inputMethodManager
                    .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 2);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Refreshes on becoming visible unless a conflict is flagged.
        if (!hidden && !conflict) {
            refreshConversations();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // While hidden, the refresh waits for onHiddenChanged.
        if (!hidden) {
            refreshConversations();
        }
        // Pairs with popActivity in onStop.
        EaseUI.getInstance().pushActivity(getActivity());
        // Only new, offline and CMD message events reach onEvent, and none arrive after onStop
        // unregisters.
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{
                EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage,
                EMNotifierEvent.Event.EventNewCMDMessage});

    }

    @Override
    public void onStop() {
        super.onStop();
        EMChatManager.getInstance().unregisterEventListener(this);
        EaseUI.getInstance().popActivity(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMChatManager.getInstance().removeConnectionListener(connectionListener);
        // Closing this screen for good logs out of the chat SDK if a session is active.
        if (EMChat.getInstance().isLoggedIn()) {
            EMChatManager.getInstance().logout();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onActivityCreated reads this key back when the fragment is restored.
        if (conflict) {
            outState.putBoolean("isConflict", true);
        }
    }

    @Override
    public void onEvent(EMNotifierEvent emNotifierEvent) {
        // Every registered event type leads to the same full refresh.
        refreshConversations();
    }

    public void setListener(OnServiceSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the CustomServiceInfo the user picked.
     */
    public interface OnServiceSelectedListener {
        void onServiceSelected(CustomServiceInfo service);
    }


    /**
     * The body is wrapped with the token, user id and user type from the UserInfo singleton and
     * sent without cache.
     */
    protected void postRequest(String url, JsonObject jsonObject, ResultCallback callback) {
        RequestManager manager = RequestManager.getInstance();
        UserInfo bean = UserInfo.getInstance();
        manager.requestWithoutCache(getActivity()
                , url, manager.buildRequestJson(jsonObject, bean.getToken(), bean.getUserid(), bean.getUserType())
                , callback, this.getClass().getName());
    }
}
