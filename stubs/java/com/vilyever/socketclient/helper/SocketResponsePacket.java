package com.vilyever.socketclient.helper;

// Stand-in for the AndroidSocketClient received packet: the frame's header and its data.
public class SocketResponsePacket {
    private final byte[] headerData;
    private final byte[] data;

    public SocketResponsePacket(byte[] headerData, byte[] data) {
        this.headerData = headerData;
        this.data = data;
    }

    public byte[] getHeaderData() {
        return headerData;
    }

    public byte[] getData() {
        return data;
    }
}
