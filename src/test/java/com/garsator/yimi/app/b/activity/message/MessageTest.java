/*
 * Robolectric tests for the message list and its detail screen. The tests seed extra messages into
 * the backend, then scroll, pull and reopen to check read colouring, paging by 15, the stop after
 * a short page, and the reset after a pull-down refresh. pageIndex on the screen shows which page
 * was requested last.
 */
package com.garsator.yimi.app.b.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.garsator.yimi.app.AppTest;
import com.garsator.yimi.app.b.bean.MessageBean;
import com.garsator.yimi.app.main.R;
import com.garsator.yimi.app.ui.fragment.HomeTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Area J: the system messages, newest first and paged, and a message's detail. */
public class MessageTest extends AppTest {

    @Test
    public void openingAMessageShowsItAndMarksItRead() throws Exception {
        signIn();
        // A controller is kept so the list can be paused and resumed after the detail has been
        // viewed.
        ActivityController<MessageManageActivity> list = Robolectric.buildActivity(MessageManageActivity.class,
                new Intent(app, MessageManageActivity.class)).setup();
        MessageManageActivity screen = list.get();
        waitFor("the messages", () -> screen.messageAdapter.getCount() == 4);
        TextView title = screen.innerListView.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("结算单已生成", title.getText().toString());
        // An unread title is drawn in text_gray_light. After reading it turns text_default, as the
        // last wait checks.
        assertEquals(app.getColor(R.color.text_gray_light), title.getCurrentTextColor());
        click(screen.innerListView.getChildAt(0));
        Intent detail = nextStarted();
        // The top row is message M04, the newest, and its id is passed as the messageId extra.
        assertEquals("M04", detail.getStringExtra("messageId"));

        MessageDetailActivity message = open(MessageDetailActivity.class, detail);
        waitFor("the message", () -> message.tvTitle.getText().toString().equals("结算单已生成"));
        assertEquals("2017-06-07 18:05:00", message.tvTime.getText().toString());
        assertTrue(message.tvContent.getText().toString().contains("6月第一周的结算单已生成"));

        // back on the list, it reloads and shows the message read
        list.pause().resume();
        waitFor("the message read", () -> ((TextView) screen.innerListView.getChildAt(0).findViewById(R.id.tv_title))
                .getCurrentTextColor() == app.getColor(R.color.text_default));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() throws Exception {
        signIn();
        JsonArray messages = backend.list("messages");
        // The 16 added messages plus the seeded 4 make 20, which is one full page of 15 and a
        // short page of 5.
        for (int i = 10; i < 26; i++) {
            messages.add(message(i));
        }
        MessageManageActivity screen = open(MessageManageActivity.class);
        waitFor("the first page", () -> screen.messageAdapter.getCount() == 15);
        ListView list = screen.innerListView;
        // Selecting the last loaded row reaches the end of the list, which requests the next page.
        list.setSelection(14);
        waitFor("the last page", () -> screen.messageAdapter.getCount() == 20);
        // i = 10 is the oldest message added, so it is last at index 19.
        assertEquals("通知10", ((MessageBean) screen.messageAdapter.getItem(19)).getMessageTitle());
        // a short page was the last: reaching the end again asks for no more
        list.setSelection(19);
        idle();
        // pageIndex stays 2 and no third page is requested, because the short page ended the
        // loading.
        assertEquals(2, screen.pageIndex);
        assertEquals(20, screen.messageAdapter.getCount());
    }

    @Test
    public void afterAPullDownRefreshTheEndLoadsMoreAgain() throws Exception {
        signIn();
        JsonArray messages = backend.list("messages");
        // The 11 added messages plus 4 make exactly one full page, so the second page comes back
        // empty.
        for (int i = 15; i < 26; i++) {
            messages.add(message(i));
        }
        MessageManageActivity screen = open(MessageManageActivity.class);
        waitFor("one full page", () -> screen.messageAdapter.getCount() == 15);
        screen.innerListView.setSelection(14);
        waitFor("the empty second page", () -> screen.pageIndex == 2 && !screen.refreshListView.getLoadingLayout(false, true).isShown());
        // Three older messages are added after that. The count reaches 18 only if loading works
        // again after the refresh.
        for (int i = 10; i < 13; i++) {
            messages.add(message(i));
        }
        screen.innerListView.setSelection(0);
        idle();
        HomeTest.pull(screen.refreshListView, true);
        // The refresh resets pageIndex to 1, and the header's loading view hides when it is done.
        waitFor("the first page again", () -> screen.pageIndex == 1 && !screen.refreshListView.getLoadingLayout(true, false).isShown());
        screen.innerListView.setSelection(14);
        waitFor("the new messages", () -> screen.messageAdapter.getCount() == 18);
    }

    /** A message of April, day i (10 to 29), older than the seed's. */
    private static JsonObject message(int i) {
        // Builds a message with no text and an empty readBy list, so it shows as unread.
        JsonObject m = new JsonObject();
        m.addProperty("id", "N" + i);
        m.addProperty("messageTitle", "通知" + i);
        m.addProperty("messageTime", "2017-04-" + i + " 09:00:00");
        m.addProperty("messageText", "");
        m.add("readBy", new JsonArray());
        return m;
    }
}
