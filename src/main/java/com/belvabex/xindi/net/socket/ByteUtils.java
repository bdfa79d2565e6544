/*
 * Converts between Java primitives and byte arrays. Longs go through ByteBuffer in big-endian
 * order, while shorts and ints are split by shifting into little-endian order, so the two styles
 * don't mix.
 */
package com.belvabex.xindi.net.socket;

import java.nio.ByteBuffer;

//用来做byte的转换的工具类

public class ByteUtils {
    private static ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);

    /**
     *使用NIO自带的ByteBuffer转化
     *Long
     */
    public static byte[] longToBytes(long x) {
        return ByteBuffer.allocate(Long.BYTES).putLong(0, x).array();
    }

    /**
     * Reuses the shared static buffer. Fewer than 8 bytes make getLong throw, and more than 8 make
     * put throw.
     */
    public static long bytesToLong(byte[] bytes) {
        buffer.clear();
        buffer.put(bytes, 0, bytes.length);
        buffer.flip();
        return buffer.getLong();
    }

    /**
     *使用位移运算转化
     *short
     */
    public static byte[] short2Byte(short s) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte)s;
        bytes[1] = (byte)(s >> 8);
        return bytes;
	}

    /**
     *使用位移运算转化
     *int
     */
    public static byte[] intToBytes(int i) {
        // Low byte first: 0x01020304 becomes {04, 03, 02, 01}.
        byte[] bytes = new byte[4];
        bytes[3] = (byte)((i >>24) &0xFF);
        bytes[2] = (byte)( (i >>16) &0xFF);
        bytes[1] = (byte)( (i >>8) &0xFF);
        bytes[0] = (byte)(  i  & 0xFF);
        return bytes;
    }
}
