/*
 * Wraps an EMAMessage record with no message id or send status; the callback set here is called
 * only by EMChatManager.sendMessage.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.adapter.message.EMAMessage;

// Stand-in for the Hyphenate chat SDK's message, kept in memory by EMChatManager.
public class EMMessage {
    public enum ChatType {Chat, GroupChat}

    private final EMAMessage ema;
    EMCallBack statusCallback;

    public EMMessage(EMAMessage ema) {
        this.ema = ema;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMAMessage ema = new EMAMessage();
        ema.from = EMClient.getInstance().getCurrentUser();
        ema.to = username;
        ema.body = new EMTextMessageBody(content);
        return new EMMessage(ema);
    }

    public String getFrom() {
        return ema.from;
    }

    public String getTo() {
        return ema.to;
    }

    public long getMsgTime() {
        return ema.time;
    }

    public EMMessageBody getBody() {
        return ema.body;
    }

    public ChatType getChatType() {
        return ema.chatType;
    }

    public void setChatType(ChatType chatType) {
        ema.chatType = chatType;
    }

    public void setAttribute(String name, String value) {
        ema.attributes.put(name, value);
    }

    public String getStringAttribute(String name, String defaultValue) {
        String value = ema.attributes.get(name);
        return value != null ? value : defaultValue;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        statusCallback = callback;
    }
}
