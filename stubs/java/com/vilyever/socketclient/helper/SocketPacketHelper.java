package com.vilyever.socketclient.helper;

// Stand-in for the AndroidSocketClient packet helper: frames sent data and finds the frames of the received stream
// (a fixed-size header that tells the length of the data after it).
public interface SocketPacketHelper {
    byte[] frame(byte[] data);

    int headerLength();

    int dataLength(byte[] header);
}
