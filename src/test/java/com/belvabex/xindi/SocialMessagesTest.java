/*
 * Covers the message side with real sign-ins against the stub server and the chat client. send()
 * signs in as the sender and opens a chat from the other user's profile to send a text.
 * conversations() waits and then reads the messages tab's list. The tests check the conversations
 * that are waiting at sign-in, unread counts, and a reply in the chat. They also check the
 * system-notice list and its detail, and a notice pushed while the user is online.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;

import com.belvabex.xindi.ui.activity.ChatActivity;
import com.belvabex.xindi.ui.activity.JpushModelByIdActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.OwnerInformationActivity;
import com.belvabex.xindi.ui.activity.SystemInformActivity;
import com.belvabex.xindi.ui.activity.TripMessageActivity;
import com.hyphenate.chat.EMClient;

import stubserver.SocialSeed;

/** Notices, the messages tab, chat and pushes. */
public class SocialMessagesTest extends SocialTestBase {

    /** Signs in, opens the other user's profile and sends a text from the chat it opens. */
    private static ChatActivity send(String from, String to, String text) throws Exception {
        // The returned main screen is not needed; signing in only sets the current user.
        signIn(from);
        // The profile is opened directly, with other_id set to the receiver's fuid as a string.
        OwnerInformationActivity profile = open(OwnerInformationActivity.class,
                new Intent().putExtra("other_id", "" + SocialSeed.fuid(server, to)));
        click(profile.findViewById(R.id.bt_news));
        ChatActivity chat = follow(profile, ChatActivity.class);
        ((EditText) chat.findViewById(R.id.act_chat_et_content)).setText(text);
        click(chat.findViewById(R.id.act_chat_bt_send));
        return chat;
    }

    private static RecyclerView conversations(MainActivity main) throws Exception {
        // Gives the conversation list time to load before the tab is read.
        idle(500);
        Fragment messages = tab(main, R.id.rb_message);
        return (RecyclerView) messages.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void twoSendersWaitingAtSignInBothShowByName() throws Exception {
        String a = user(), b = user(), c = user();
        // Each send signs in as its sender, so a signs in last and finds both messages waiting.
        send(b, a, "在吗");
        send(c, a, "明天出发");
        RecyclerView rv = conversations(signIn(a));
        List<String> names = texts(rv, R.id.tv_name);
        // Exactly one conversation per sender, not one per message.
        assertEquals(2, names.size());
        assertTrue(names.toString(), names.contains(nick(b)) && names.contains(nick(c)));
    }

    @Test
    public void chatFromProfileReachesTheOtherAndIsReadThere() throws Exception {
        String a = user(), b = user();
        ChatActivity sent = send(b, a, "你好");
        // The sent text appears at once in the sender's own chat.
        assertEquals("你好", texts((RecyclerView) sent.findViewById(R.id.recyclerView), R.id.tv_content).get(0));

        MainActivity main = signIn(a);
        RecyclerView rv = conversations(main);
        assertEquals("[你好]", texts(rv, R.id.tv_content).toString());
        // The single received message shows as an unread count of 1 on the row.
        assertEquals("1", ((TextView) row(rv, 0).findViewById(R.id.item_conversation_tv_unread)).getText().toString());
        click(row(rv, 0));
        ChatActivity chat = follow(main, ChatActivity.class);
        assertEquals("[" + nick(b) + "]", texts((RecyclerView) chat.findViewById(R.id.recyclerView), R.id.tv_name).toString());
        // Opening the chat marks the message read, so the chat client reports no unread messages
        // at all.
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
        ((EditText) chat.findViewById(R.id.act_chat_et_content)).setText("好的");
        click(chat.findViewById(R.id.act_chat_bt_send));
        // The reply is added after the received message, in the order the two were sent.
        assertEquals("[你好, 好的]", texts((RecyclerView) chat.findViewById(R.id.recyclerView), R.id.tv_content).toString());
    }

    @Test
    public void systemNoticeListOpensItsDetail() throws Exception {
        String a = user();
        // The notice is seeded before sign-in, so the list finds it on its first load.
        SocialSeed.notice(server, a, "群邀请", "用户0000邀请您加入群车友");
        MainActivity main = signIn(a);
        click(tab(main, R.id.rb_message).getView().findViewById(R.id.fg_message_tv_system));
        SystemInformActivity list = follow(main, SystemInformActivity.class);
        idle(500);
        RecyclerView rv = list.findViewById(R.id.rc);
        // tv1 holds the notice's title and tv3 its body.
        assertEquals("[群邀请]", texts(rv, R.id.tv1).toString());
        assertEquals("[用户0000邀请您加入群车友]", texts(rv, R.id.tv3).toString());
        click(row(rv, 0).findViewById(R.id.rl));
        JpushModelByIdActivity detail = follow(list, JpushModelByIdActivity.class);
        idle(500);
        assertEquals("群邀请", ((TextView) detail.findViewById(R.id.tv1)).getText().toString());
        assertEquals("用户0000邀请您加入群车友", ((TextView) detail.findViewById(R.id.tv2)).getText().toString());
    }

    @Test
    public void noticePushedWhileSignedInPopsUp() throws Exception {
        String a = user();
        MainActivity main = signIn(a);
        // Waits up to 100 rounds of 50 ms for the server to log that a's push connection signed
        // in, so the notice is sent while a is online.
        String online = "PushServer: fuid " + SocialSeed.fuid(server, a) + " signed in";
        for (int i = 0; i < 100 && !serverLog().contains(online); i++) idle(50);
        SocialSeed.notice(server, a, "群邀请", "用户0000邀请您加入群车友");
        // The push starts a popup screen that carries the notice text in its "msg" extra.
        Intent popup = next(main);
        assertEquals(TripMessageActivity.class.getName(), popup.getComponent().getClassName());
        assertTrue(popup.getStringExtra("msg"), popup.getStringExtra("msg").contains("用户0000邀请您加入群车友"));
    }
}
