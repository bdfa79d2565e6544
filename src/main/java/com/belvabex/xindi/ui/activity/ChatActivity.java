/*
 * Opens a one-to-one or group conversation, lists its messages and sends typed text into it.
 * initView reads the extras, opens the conversation, sets up the list and registers msgListener,
 * then loads once. From then on, refresh reloads the shared messages list from the conversation
 * and redraws it; it runs after each send and on every incoming message. MessageAdapter reads that
 * same list. onDestroy unregisters the listener that initView added.
 */
package com.belvabex.xindi.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.util.SpUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat with the user or group named by the "userId" extra ("chatType" 2 = group). Every sent text
 * carries the sender's hyfuid, memoname and headUrl, which the receiver stores for names and
 * avatars. Showing the conversation marks it read.
 */
public class ChatActivity extends BaseActivity {
    /**
     * Peer user id or group id from the "userId" extra; it is both the conversation id and the
     * recipient of every sent message.
     */
    private String toChatUsername;
    /**
     * True only when the "chatType" extra is exactly 2.
     */
    private boolean isGroup;
    private EMConversation conversation;
    /**
     * Snapshot that the adapter renders. It is final so refresh and MessageAdapter always share
     * one instance; refresh replaces its contents in place.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private RecyclerView recyclerView;
    private EditText etContent;

    /**
     * Each received message triggers a full reload, even one from another conversation, since the
     * list is not filtered. The reload is posted to the UI thread because refresh touches the
     * RecyclerView.
     */
    private final EMMessageListener msgListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }

        // Command, read, delivered, recall and change events do not reload the list.
        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        toChatUsername = getIntent().getStringExtra("userId");
        // A missing extra defaults to 1, so any value other than 2 opens a single chat.
        isGroup = getIntent().getIntExtra("chatType", 1) == 2;
        String title = isGroup ? getString(R.string.group_chat) : getIntent().getStringExtra("NickName");
        // Single chats without a "NickName" extra fall back to the nick looked up for the peer id.
        if (title == null) {
            title = EaseUserUtils.getUserInfo(toChatUsername).getNick();
        }
        titleBarStatus(title, "", View.VISIBLE, View.GONE, View.GONE);
        // The conversation type follows isGroup; the final true argument lets the SDK create the
        // conversation when none exists yet.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                isGroup ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Anchors a short list to the bottom of the screen, where the newest messages sit.
        manager.setStackFromEnd(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new MessageAdapter());
        etContent = (EditText) findViewById(R.id.act_chat_et_content);
        findViewById(R.id.act_chat_bt_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        // Registered only after conversation and recyclerView are set, because a callback runs
        // refresh, which reads both.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        refresh();
    }

    private void send() {
        // Trimming means "  hi " is sent as "hi", and input made only of spaces sends nothing.
        String text = etContent.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, toChatUsername);
        // Messages are single-chat by default, so group messages must be retyped here.
        if (isGroup) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        // Concatenating with "" turns each stored value into a String; a Fuid that was never
        // stored is sent as "0".
        message.setAttribute("hyfuid", "" + SpUtils.get(this, "Fuid", 0));
        message.setAttribute("memoname", "" + SpUtils.get(this, "NickName", ""));
        message.setAttribute("headUrl", "" + SpUtils.get(this, "HeadUrl", ""));
        EMClient.getInstance().chatManager().sendMessage(message);
        etContent.setText("");
        refresh();
    }

    /**
     * Rebuilds the list from scratch rather than appending, so duplicates cannot pile up when
     * callbacks overlap.
     */
    private void refresh() {
        messages.clear();
        messages.addAll(conversation.getAllMessages());
        // Every reload marks the conversation read, so anything arriving while this screen is open
        // never counts as unread.
        conversation.markAllMessagesAsRead();
        recyclerView.getAdapter().notifyDataSetChanged();
        // Guarded because an empty list would give index -1. With five messages it scrolls to
        // index 4.
        if (!messages.isEmpty()) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        // Without this the chat manager would keep calling into a destroyed activity.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        super.onDestroy();
    }

    /**
     * One row per message: the sender's name over the text, own messages on the right.
     */
    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass. The item layout's root
            // must be a LinearLayout, because binding casts itemView to one.
            return new RecyclerView.ViewHolder(LayoutInflater.from(ChatActivity.this).inflate(R.layout.item_chat_message, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            EMMessage message = messages.get(position);
            // A message with no sender is treated as someone else's and drawn on the left.
            boolean mine = message.getFrom() != null && message.getFrom().equals(EMClient.getInstance().getCurrentUser());
            ((LinearLayout) holder.itemView).setGravity(mine ? Gravity.END : Gravity.START);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(message.getStringAttribute("memoname", message.getFrom()));
            ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "");
        }

        @Override
        public int getItemCount() {
            // Tied to the shared list, so every change to it must be followed by
            // notifyDataSetChanged, as refresh does.
            return messages.size();
        }
    }
}
