package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for the Hyphenate chat SDK's chat manager and its chat cloud: every user's conversations are
// kept in memory in this process; messages a user receives while signed out reach the listeners at sign-in.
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
            for (Map.Entry<String, Map<String, EMConversation>> entry : boxes.entrySet()) {
                EMConversation conversation = entry.getValue().get(to);
                if (!entry.getKey().equals(from) && conversation != null) {
                    receive(entry.getKey(), conversation, message);
                }
            }
        } else {
            conversation(from, to, EMConversation.EMConversationType.Chat).add(message, false);
            if (!to.equals(from)) {
                receive(to, conversation(to, from, EMConversation.EMConversationType.Chat), message);
            }
        }
        if (message.statusCallback != null) {
            message.statusCallback.onSuccess();
        }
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
