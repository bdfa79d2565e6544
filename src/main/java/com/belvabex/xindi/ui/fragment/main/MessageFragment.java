package com.belvabex.xindi.ui.fragment.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseFragment;
import com.belvabex.xindi.decoration.DividerItemDecoration;
import com.belvabex.xindi.ui.activity.ChatActivity;
import com.belvabex.xindi.ui.activity.JourneyInformActivity;
import com.belvabex.xindi.ui.activity.SystemInformActivity;
import com.belvabex.xindi.util.GlideLoadUtils;
import com.hyphenate.easeui.utils.TimeUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The messages tab: entries to the system and trip notices, then chat conversations, latest first, each with
 * its last message and unread count. A tap opens the chat.
 */
public class MessageFragment extends BaseFragment {
    private final List<EMConversation> conversations = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView tvEmpty;

    private final EMMessageListener msgListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        }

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
    protected int getContentView() {
        return R.layout.fragment_message;
    }

    @Override
    protected String setTitle() {
        return "消息";
    }

    @Override
    protected boolean isTitleExist() {
        return true;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        tvEmpty = (TextView) view.findViewById(R.id.fg_message_tv_empty);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(new ConversationAdapter());
        view.findViewById(R.id.fg_message_tv_system).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SystemInformActivity.class));
            }
        });
        view.findViewById(R.id.fg_message_tv_trip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), JourneyInformActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }

    private void refresh() {
        conversations.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        recyclerView.getAdapter().notifyDataSetChanged();
        tvEmpty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_conversation, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final EMConversation conversation = conversations.get(position);
            final boolean group = conversation.getType() == EMConversation.EMConversationType.GroupChat;
            View item = holder.itemView;
            ImageView avatar = (ImageView) item.findViewById(R.id.ivAvatar);
            TextView name = (TextView) item.findViewById(R.id.tv_name);
            if (group) {
                name.setText(getString(R.string.group_chat) + conversation.conversationId());
                GlideLoadUtils.getInstance().glideLoad(getActivity(), R.drawable.groupchat_circular, avatar);
            } else {
                EaseUser user = EaseUserUtils.getUserInfo(conversation.conversationId());
                name.setText(user.getNick());
                GlideLoadUtils.getInstance().glideLoad(getActivity(), user.getAvatar(), avatar,
                        R.drawable.ease_default_avatar, R.drawable.ease_default_avatar);
            }
            EMMessage last = conversation.getLastMessage();
            ((TextView) item.findViewById(R.id.tv_content)).setText(last.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) last.getBody()).getMessage() : "");
            ((TextView) item.findViewById(R.id.tv_time)).setText(TimeUtils.getMilSecondeBefore("yyyy-MM-dd HH:mm:ss",
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(last.getMsgTime()))));
            TextView unread = (TextView) item.findViewById(R.id.item_conversation_tv_unread);
            unread.setText(String.valueOf(conversation.getUnreadMsgCount()));
            unread.setVisibility(conversation.getUnreadMsgCount() > 0 ? View.VISIBLE : View.GONE);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ChatActivity.class).putExtra("userId", conversation.conversationId());
                    if (group) {
                        intent.putExtra("chatType", 2);
                    }
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    }
}
