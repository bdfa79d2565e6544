/*
 * Frames outgoing data for the push socket and splits incoming frames into their header fields.
 * Each sent frame gets a 26-byte header built from RemotingMessage's current sequence, code,
 * action code and type, the send time and the body length. On receipt the socket library reads 26
 * bytes, asks dataLength how many body bytes follow, and the receive delegate then builds a new
 * RemotingMessage from the header and the UTF-8 body. Nothing moves until connect is called.
 */
package com.belvabex.xindi.net.socket;

import com.vilyever.socketclient.SocketClient;
import com.vilyever.socketclient.helper.SocketClientReceivingDelegate;
import com.vilyever.socketclient.helper.SocketPacketHelper;
import com.vilyever.socketclient.helper.SocketResponsePacket;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

//推送socket的客户端：报文 = 序列号(8) 消息类型(2) 行为指令(2) 状态标记(2) 生成时间(8) 内容长度(4) 内容(JSON)

public class TestClient {

    /**
     * 8 + 2 + 2 + 2 + 8 + 4 bytes, matching the layout above; dataLength reads the last four.
     */
    private static final int HEADER_LENGTH = 26;

    private final SocketClient localSocketClient;

    public TestClient() {
        localSocketClient = new SocketClient(System.getProperty("xindi.socket.host", "127.0.0.1"),
                Integer.parseInt(System.getProperty("xindi.socket.port", "8710")), new SocketPacketHelper() {
            @Override
            public byte[] frame(byte[] data) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(ByteUtils.longToBytes(RemotingMessage.getSequence()), 0, 8);
                out.write(ByteUtils.short2Byte(RemotingMessage.getCode()), 0, 2);
                out.write(ByteUtils.short2Byte(RemotingMessage.getActionCode()), 0, 2);
                out.write(ByteUtils.short2Byte(RemotingMessage.getType()), 0, 2);
                out.write(ByteUtils.longToBytes(System.currentTimeMillis()), 0, 8);
                out.write(ByteUtils.intToBytes(data.length), 0, 4);
                out.write(data, 0, data.length);
                return out.toByteArray();
            }

            @Override
            public int headerLength() {
                return HEADER_LENGTH;
            }

            @Override
            public int dataLength(byte[] header) {
                // Bytes 22 to 25 hold the body length, read lowest byte first.
                return littleEndian(header, 22, 4);
            }
        });
        //先于其他监听解析报文头，其他监听读取RemotingMessage
        localSocketClient.registerSocketClientReceiveDelegate(new SocketClientReceivingDelegate() {
            @Override
            public void onReceivePacketBegin(SocketClient client, SocketResponsePacket packet) {
            }

            @Override
            public void onReceivePacketEnd(SocketClient client, SocketResponsePacket packet) {
                byte[] header = packet.getHeaderData();
                // Sequence is at bytes 0–7, the three shorts at 8, 10 and 12, and the time at
                // 14–21. The length at 22 is not read again, because the body has already been
                // read to that length. A 2-byte value above 32767 wraps negative in the short
                // cast.
                new RemotingMessage(ByteUtils.bytesToLong(Arrays.copyOfRange(header, 0, 8)),
                        (short) littleEndian(header, 8, 2), (short) littleEndian(header, 10, 2),
                        (short) littleEndian(header, 12, 2), ByteUtils.bytesToLong(Arrays.copyOfRange(header, 14, 22)),
                        new String(packet.getData(), StandardCharsets.UTF_8));
            }

            @Override
            public void onReceivePacketCancel(SocketClient client, SocketResponsePacket packet) {
            }

            @Override
            public void onReceivingPacketInProgress(SocketClient client, SocketResponsePacket packet, float progress, int receivedLength) {
            }
        });
    }

    /**
     * Builds a value from length bytes with bytes[offset] as the lowest. For {0x10, 0x00, 0x00,
     * 0x00} the loop starts at the last byte, shifts in three zeros, then ORs 0x10, giving 16.
     */
    private static int littleEndian(byte[] bytes, int offset, int length) {
        int value = 0;
        for (int i = length - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[offset + i] & 0xFF);
        }
        return value;
    }

    public void connect() {
        localSocketClient.connect();
    }

    public SocketClient getLocalSocketClient() {
        return localSocketClient;
    }
}
