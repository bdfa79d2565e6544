package com.hyphenate.chat;

// Stand-in for the Hyphenate chat SDK's options: invitations and acks have no meaning for the in-memory chat.
public class EMOptions {
    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setRequireAck(boolean value) {
    }

    public void setRequireDeliveryAck(boolean value) {
    }
}
