/*
 * Exercises customer-service chat from logging in to rating the agent. EMChatManager holds the
 * shared state: the current user and all conversations. The @Before step resets it so that each
 * test starts logged out with no messages. Agent messages come in through received, which imports
 * them for the current user. Outgoing messages are read back with last and body from the
 * conversation with kefu9001. Screens opened from the chat, such as the long-press menu and the
 * quick phrases, return their result to the chat through receiveResult, called between the pause
 * and resume of the chat's controller.
 */
package com.garsator.yimi.app.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.garsator.yimi.app.AppTest;
import com.garsator.yimi.app.activity.GoodsDetailActivity;
import com.garsator.yimi.app.b.chat.ChatHelper;
import com.garsator.yimi.app.b.chat.ChatLoginActivity;
import com.garsator.yimi.app.main.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

/** Area M: contact customer service, pick an agent, chat with its rows and menus, rate the agent, quick phrases. */
public class ChatTest extends AppTest {

    @Before
    public void newChatSession() {
        // the chat stand-in keeps its session and messages in memory, which outlive a test
        EMChatManager.getInstance().logout();
        EMChatManager.getInstance().getAllConversations().clear();
    }

    @Test
    public void contactFromTheGoodsPageLogsIntoTheChatAndOpensTheAgents() throws Exception {
        signIn();
        GoodsDetailActivity goods = open(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "3001"));
        // The goods page's chat button starts the chat login screen. Opening it logs in as b1001,
        // starts the agent list and finishes the login screen.
        click(find(goods, R.id.btn_chat));
        ChatLoginActivity login = open(ChatLoginActivity.class, nextStarted());
        assertEquals("b1001", EMChatManager.getInstance().getCurrentUser());
        assertEquals(ChatListActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void agentsShowTheirLastMessageAndUnreadCountUntilTheChatIsRead() throws Exception {
        signIn();
        open(ChatLoginActivity.class);
        // Two messages from kefu9002 arrive before the list opens, so its row starts with an
        // unread count of 2 and the later text as its last message.
        received("kefu9002", "您好");
        received("kefu9002", "请问有什么可以帮您？");
        // The list is built through a controller rather than open, so the test can pause, resume
        // and destroy it.
        ActivityController<ChatListActivity> list = Robolectric.buildActivity(ChatListActivity.class, nextStarted()).setup();
        ListView agents = list.get().findViewById(R.id.main_list);
        waitFor("the agents", () -> agents.getChildCount() == 2 && "2".equals(text(row(agents, "售后小王"), R.id.unread_msg_number)));
        assertEquals("请问有什么可以帮您？", text(row(agents, "售后小王"), R.id.message));
        // An agent with no messages keeps its badge INVISIBLE and shows an empty last message.
        assertEquals(View.INVISIBLE, row(agents, "客服小美").findViewById(R.id.unread_msg_number).getVisibility());
        assertEquals("", text(row(agents, "客服小美"), R.id.message));

        View agent = row(agents, "售后小王");
        // The row is found by agent name and clicked at its own child index, so the click doesn't
        // depend on the order of the rows.
        agents.performItemClick(agent, agents.indexOfChild(agent), 0);
        Intent chat = nextStarted();
        assertEquals("kefu9002", chat.getStringExtra("userId"));
        assertEquals("售后小王", chat.getStringExtra("nickName"));
        // The list is paused as when the chat opens over it; resuming it later is what refreshes
        // the read state.
        list.pause();
        ChatActivity screen = open(ChatActivity.class, chat);
        assertTrue(texts(screen).containsAll(List.of("售后小王", "您好", "请问有什么可以帮您？")));

        // back on the list the chat is read; a message coming in while it shows is counted at once
        list.resume();
        waitFor("the chat read", () -> row(agents, "售后小王").findViewById(R.id.unread_msg_number).getVisibility() == View.INVISIBLE);
        // A message from kefu9001 arrives while the list is resumed and must be counted without
        // another resume.
        received("kefu9001", "新品到货");
        waitFor("the new message", () -> "1".equals(text(row(agents, "客服小美"), R.id.unread_msg_number)));
        assertEquals("新品到货", text(row(agents, "客服小美"), R.id.message));

        // leaving the list ends the chat session
        list.pause().stop().destroy();
        assertNull(EMChatManager.getInstance().getCurrentUser());
    }

    @Test
    public void chatSendsTextAndAnswersTheRobotMenuAndTheTransferHint() throws Exception {
        ChatActivity chat = openChat();
        // The input is the first EditText in the window, found depth first.
        EditText input = first(chat.getWindow().getDecorView(), EditText.class);
        input.setText("有人吗");
        click(withText(chat, "发送"));
        // Sending clears the input, and the message goes to kefu9001, the agent this chat was
        // opened for.
        assertEquals("", input.getText().toString());
        assertEquals("有人吗", body(last()));
        assertEquals("kefu9001", last().getTo());
        assertTrue(texts(chat).contains("有人吗"));

        EMMessage menu = received("kefu9001", "请选择");
        // The menu attribute is set after the import; idle lets the chat redraw the message with a
        // title and one entry per item.
        menu.setAttribute("msgtype", new JSONObject("{\"choice\":{\"title\":\"请选择问题类型\",\"items\":[{\"name\":\"物流查询\",\"id\":\"m1\"},{\"name\":\"退换货\",\"id\":\"m2\"}]}}"));
        idle();
        assertTrue(texts(chat).containsAll(List.of("请选择问题类型", "物流查询", "退换货")));
        click(withText(chat, "退换货"));
        assertEquals("退换货", body(last()));
        // The reply carries the chosen item's id, m2, as menuid inside its own choice object.
        assertEquals("m2", last().getJSONObjectAttribute("msgtype").getJSONObject("choice").getString("menuid"));
        // the answer shows as the user's own message under the menu
        assertEquals(2, Collections.frequency(texts(chat), "退换货"));

        EMMessage hint = received("kefu9001", "机器人无法解答，可转人工");
        // A weichat attribute with ctrlType TransferToKfHint turns the message into a transfer
        // hint that shows a transfer button.
        hint.setAttribute("weichat", new JSONObject("{\"ctrlType\":\"TransferToKfHint\",\"ctrlArgs\":{\"id\":\"5\",\"serviceSessionId\":\"s1\"}}"));
        idle();
        click(withText(chat, "转人工客服"));
        assertEquals("发送成功！", toast());
        JSONObject weichat = last().getJSONObjectAttribute("weichat");
        // The transfer request takes the hint's serviceSessionId, s1, and is sent to the same
        // agent.
        assertEquals("TransferToKf", weichat.getString("ctrlType"));
        assertEquals("s1", weichat.getJSONObject("ctrlArgs").getString("serviceSessionId"));
        assertEquals("kefu9001", last().getTo());
    }

    @Test
    public void cardRowsShowTheGoodsOrOrderAndTheLongPressMenuCopiesOrDeletes() throws Exception {
        ActivityController<ChatActivity> controller = chatController();
        ChatActivity chat = controller.get();
        // The goods card is imported as a message the user sent to kefu9001; the order card comes
        // in as a message received from that agent.
        EMMessage track = EMMessage.createSendMessage(EMMessage.Type.TXT);
        track.addBody(new TextMessageBody("商品"));
        track.setReceipt("kefu9001");
        track.setAttribute("msgtype", new JSONObject("{\"track\":{\"desc\":\"可口可乐 330ml\",\"price\":\"￥48.00\",\"img_url\":\"\"}}"));
        EMChatManager.getInstance().importMessage(track, true);
        EMMessage order = received("kefu9001", "您的订单已发货");
        order.setAttribute("msgtype", new JSONObject("{\"order\":{\"order_title\":\"订单号：7001\",\"desc\":\"可口可乐 330ml\",\"price\":\"￥96.00\",\"img_url\":\"\"}}"));
        idle();
        assertTrue(texts(chat).containsAll(List.of("可口可乐 330ml", "￥48.00", "您的订单已发货")));

        // Entry 0 of the long-press menu copies the text to the clipboard and entry 1 deletes the
        // message.
        assertEquals("复制", press(controller, "您的订单已发货", 0));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("您的订单已发货", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("删除", press(controller, "您的订单已发货", 1));
        // Deleting the order message leaves only the goods card in the conversation.
        assertEquals(List.of(track), EMChatManager.getInstance().getConversation("kefu9001").getAllMessages());
        assertFalse(texts(chat).contains("您的订单已发货"));
    }

    @Test
    public void ratingTheAgentSendsTheStarsAndCommentAndClosesWithTheMessageKept() throws Exception {
        ChatActivity chat = openChat();
        EMMessage invite = received("kefu9001", "请对本次服务做出评价");
        // An inviteEnquiry control makes the message a rating invitation; its button starts the
        // rating screen with the message's id.
        invite.setAttribute("weichat", new JSONObject("{\"ctrlType\":\"inviteEnquiry\",\"ctrlArgs\":{\"inviteId\":\"7\",\"serviceSessionId\":\"s1\"}}"));
        idle();
        click(withText(chat, "立即评价"));
        Intent rate = nextStarted();
        assertEquals(invite.getMsgId(), rate.getStringExtra("msgId"));

        // The four stars set here must come back as the summary string 4.
        SatisfactionActivity satisfaction = open(SatisfactionActivity.class, rate);
        ((RatingBar) find(satisfaction, R.id.ratingBar1)).setRating(4);
        ((EditText) find(satisfaction, R.id.edittext)).setText("回复很及时");
        click(find(satisfaction, R.id.submit));
        assertEquals("评价成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(satisfaction).getResultCode());
        assertTrue(satisfaction.isFinishing());
        // the enquiry went out with the invitation's own weichat object, and is not kept in the chat
        JSONObject enquiry = invite.getJSONObjectAttribute("weichat");
        assertEquals("enquiry", enquiry.getString("ctrlType"));
        assertEquals("4", enquiry.getJSONObject("ctrlArgs").getString("summary"));
        assertEquals("回复很及时", enquiry.getJSONObject("ctrlArgs").getString("detail"));
        // The conversation still holds only the invitation, so sending the enquiry added no
        // message.
        assertEquals(List.of(invite), EMChatManager.getInstance().getConversation("kefu9001").getAllMessages());
    }

    @Test
    public void quickPhraseTappedIsSentAsText() throws Exception {
        ActivityController<ChatActivity> controller = chatController();
        click(withText(controller.get(), "常用语"));
        Intent started = nextStarted();
        assertEquals(ShortCutMsgActivity.class.getName(), started.getComponent().getClassName());
        ShortCutMsgActivity phrases = open(ShortCutMsgActivity.class, started);
        ListView list = find(phrases, R.id.list);
        // The phrase list has four entries; the one at position 2 is tapped and must come back as
        // the sent text.
        assertEquals(4, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertTrue(phrases.isFinishing());
        controller.pause();
        // The finished phrase screen's result code and intent are handed to the chat by hand,
        // between pause and resume, as a return from another screen would be.
        shadowOf(controller.get()).receiveResult(started, shadowOf(phrases).getResultCode(), shadowOf(phrases).getResultIntent());
        controller.resume();
        idle();
        assertEquals("有哪些颜色？", body(last()));
        assertEquals("kefu9001", last().getTo());
        assertTrue(texts(controller.get()).contains("有哪些颜色？"));
    }

    // ---- helpers

    private ChatActivity openChat() throws Exception {
        return chatController().get();
    }

    /** The chat with the first agent as its row opens it, the store user logged into the chat. */
    private ActivityController<ChatActivity> chatController() throws Exception {
        signIn();
        // Logs the chat in as b1001 directly instead of going through ChatLoginActivity, then
        // opens the chat with kefu9001 under its nickname.
        ChatHelper.getInstance().login("b1001");
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class)
                .putExtra("userId", "kefu9001").putExtra("nickName", "客服小美")).setup();
        idle();
        return chat;
    }

    /** A message from an agent comes in. */
    private static EMMessage received(String from, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(text));
        message.setFrom(from);
        // The receipt is the current user at the time of the call, which is null before any chat
        // login.
        message.setReceipt(EMChatManager.getInstance().getCurrentUser());
        EMChatManager.getInstance().importMessage(message, true);
        return message;
    }

    private static EMMessage last() {
        // Always reads the kefu9001 conversation, so it only serves tests that chat with that
        // agent.
        return EMChatManager.getInstance().getConversation("kefu9001").getLastMessage();
    }

    private static String body(EMMessage message) {
        return ((TextMessageBody) message.getBody()).getMessage();
    }

    /** Long-presses the text, picks the menu's entry and comes back to the chat; returns the entry's text. */
    private String press(ActivityController<ChatActivity> controller, String text, int entry) {
        // The long press starts ContextMenuActivity. The entry is clicked there and the menu's
        // result is fed back to the chat, in the same way as in the quick-phrase test.
        withText(controller.get(), text).performLongClick();
        Intent menu = nextStarted();
        ContextMenuActivity context = open(ContextMenuActivity.class, menu);
        // The menu's entries are the children of the content view's first child, in the order they
        // are shown.
        ViewGroup entries = (ViewGroup) ((ViewGroup) find(context, android.R.id.content)).getChildAt(0);
        TextView item = (TextView) entries.getChildAt(entry);
        item.performClick();
        controller.pause();
        shadowOf(controller.get()).receiveResult(menu, shadowOf(context).getResultCode(), shadowOf(context).getResultIntent());
        controller.resume();
        idle();
        return item.getText().toString();
    }

    private static View row(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.name).equals(name)) {
                return list.getChildAt(i);
            }
        }
        // Throws rather than returning null, so a missing row fails with the agent's name.
        throw new AssertionError("no row for " + name);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View withText(Activity activity, String text) {
        // Only a shown TextView whose whole text equals the given text matches; the first one
        // found depth first wins.
        View found = search(activity.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && text.equals(((TextView) v).getText().toString()));
        assertTrue("nothing shows " + text, found != null);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T> T first(View root, Class<T> type) {
        // The cast is unchecked, but the predicate only accepts instances of type, so the result
        // is null or a T.
        return (T) search(root, type::isInstance);
    }

    /**
     * Depth first, each parent before its children; returns the first view that passes the test,
     * or null.
     */
    private static View search(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = search(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
