package com.hyphenate.chat.adapter.message;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the Hyphenate chat SDK's message record: holds the data an EMMessage shows.
public class EMAMessage {
    public String from;
    public String to;
    public long time = System.currentTimeMillis();
    public EMMessage.ChatType chatType = EMMessage.ChatType.Chat;
    public EMMessageBody body;
    public final Map<String, String> attributes = new HashMap<>();
}
