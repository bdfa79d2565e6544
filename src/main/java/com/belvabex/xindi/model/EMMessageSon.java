/*
 * Subclasses the chat SDK's EMMessage and passes the wrapped EMAMessage straight to it; toString
 * adds nothing to the parent's version.
 */
package com.belvabex.xindi.model;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.adapter.message.EMAMessage;

public class EMMessageSon extends EMMessage{

    public EMMessageSon(EMAMessage emaMessage) {
        super(emaMessage);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
