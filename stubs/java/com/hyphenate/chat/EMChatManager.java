/*
 * Keeps each user's conversations, and a queue of arrivals per user, in memory. sendMessage files
 * a message with the sender, then with the peer at once, or for a group with each other member the
 * backend lists, after a background fetch posted back to the main looper. Queues reach the
 * listeners only through deliver, which EMClient.login calls, so a user already signed in is not
 * told of new messages, unlike the SDK, which pushes them as they arrive.
 */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.belvabex.xindi.util.EncryUrl;
import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for the Hyphenate chat SDK's chat manager and its chat cloud: every user's conversations are
// kept in memory in this process; messages a user receives while signed out reach the listeners at sign-in.
// A group's members are those the app's backend lists for it (xindi.server), as the backend keeps the
// chat cloud's groups.
public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> boxes = new HashMap<>();
    private final Map<String, List<EMMessage>> inboxes = new HashMap<>();
    private final List<EMMessageListener> listeners = new ArrayList<>();

    private Map<String, EMConversation> box(String user) {
        Map<String, EMConversation> box = boxes.get(user);
        if (box == null) {
            box = new HashMap<>();
            boxes.put(user, box);
        }
        return box;
    }

    private EMConversation conversation(String user, String id, EMConversation.EMConversationType type) {
        Map<String, EMConversation> box = box(user);
        EMConversation conversation = box.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, type);
            box.put(id, conversation);
        }
        return conversation;
    }

    private void receive(String user, EMConversation conversation, EMMessage message) {
        conversation.add(message, true);
        List<EMMessage> inbox = inboxes.get(user);
        if (inbox == null) {
            inbox = new ArrayList<>();
            inboxes.put(user, inbox);
        }
        inbox.add(message);
    }

    void deliver(String user) {
        List<EMMessage> inbox = inboxes.remove(user);
        if (inbox != null) {
            for (EMMessageListener listener : new ArrayList<>(listeners)) {
                listener.onMessageReceived(inbox);
            }
        }
    }

    public void sendMessage(EMMessage message) {
        String from = message.getFrom();
        String to = message.getTo();
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            conversation(from, to, EMConversation.EMConversationType.GroupChat).add(message, false);
            deliverToGroup(from, to, message);
        } else {
            conversation(from, to, EMConversation.EMConversationType.Chat).add(message, false);
            if (!to.equals(from)) {
                receive(to, conversation(to, from, EMConversation.EMConversationType.Chat), message);
            }
        }
        // onSuccess runs before sendMessage returns, even before group members are fetched,
        // whereas the SDK reports once the server answers.
        if (message.statusCallback != null) {
            message.statusCallback.onSuccess();
        }
    }

    private void deliverToGroup(final String from, final String groupId, final EMMessage message) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> members = members(groupId);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (String member : members) {
                            if (!member.equals(from)) {
                                receive(member, conversation(member, groupId, EMConversation.EMConversationType.GroupChat), message);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    private static List<String> members(String groupId) {
        List<String> members = new ArrayList<>();
        Map<String, String> form = new HashMap<>();
        form.put("GroupId", groupId);
        form.put("page", "1");
        form.put("pagesize", "100000");
        form.put("Sgin", EncryUrl.getEncryptionParams(form));
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> field : form.entrySet()) {
                body.append(body.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("xindi.server", "http://www.app-server.example/")
                    + "API/User/ViewAllGroupNumber").openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            Map<?, ?> answer = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"), Map.class);
            if (answer.get("ResultData") instanceof List) {
                for (Object row : (List<?>) answer.get("ResultData")) {
                    members.add(String.valueOf(((Number) ((Map<?, ?>) row).get("Fuid")).longValue()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return members;
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String user = EMClient.getInstance().getCurrentUser();
        return createIfNotExists ? conversation(user, id, type) : box(user).get(id);
    }

    public Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(box(EMClient.getInstance().getCurrentUser()));
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : box(EMClient.getInstance().getCurrentUser()).values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
