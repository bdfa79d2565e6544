package com.vilyever.socketclient.helper;

import com.vilyever.socketclient.SocketClient;

// Stand-in for the AndroidSocketClient connection callback (called on the main looper).
public interface SocketClientDelegate {
    void onConnected(SocketClient client);

    void onDisconnected(SocketClient client);

    void onResponse(SocketClient client, SocketResponsePacket responsePacket);
}
