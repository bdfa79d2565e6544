/*
 * Holds the fields of a socket message, but every field is static, so each constructor and setter
 * writes one class-wide set of values that all instances and tooString share. A constructor called
 * later overwrites whatever an earlier one stored.
 */
package com.belvabex.xindi.net.socket;

import com.belvabex.xindi.util.LogUtils;

import java.util.Arrays;

//socket报文结构的字段

public class RemotingMessage {

    /**
     * Only set_sequence writes this; no constructor touches it.
     */
    private static long _sequence;

    //序列号
    private static long sequence;

    //消息类型
    private static short code;

    //行为指令
    private static short actionCode;

    //状态指示标记，区分请求，响应报文。　　
    private static short type;

    //报文生成时间
    private static long date;

    //报文内容
    private static byte[] body;

    private static String s;


    public static String getS() {
        return s;
    }

    public static void setS(String s) {
        RemotingMessage.s = s;
    }

    public static long get_sequence() {
        return _sequence;
    }

    public static void set_sequence(long _sequence) {
        RemotingMessage._sequence = _sequence;
    }

    public static long getSequence() {
        return sequence;
    }

    public static void setSequence(long sequence) {
        RemotingMessage.sequence = sequence;
    }

    public static short getCode() {
        return code;
    }

    public static void setCode(short code) {
        RemotingMessage.code = code;
    }

    public static short getActionCode() {
        return actionCode;
    }

    public static void setActionCode(short actionCode) {
        RemotingMessage.actionCode = actionCode;
    }

    public static short getType() {
        return type;
    }

    public static void setType(short type) {
        RemotingMessage.type = type;
    }

    public static long getDate() {
        return date;
    }

    public static void setDate(long date) {
        RemotingMessage.date = date;
    }

    public static byte[] getBody() {
        return body;
    }

    public static void setBody(byte[] body) {
        RemotingMessage.body = body;
    }

    /**
     * Fills every field except _sequence and body, which keep their earlier values.
     */
    public RemotingMessage(long sequence, short code, short actionCode, short type, long date, String s) {
        this.sequence = sequence;
        this.code = code;
        this.actionCode = actionCode;
        this.type = type;
        this.date = date;
        this.s = s;
    }

    public RemotingMessage(short code, short actionCode) {
        // Math.random() lies in [0,1), so the product lies in [0,10000) and the cast truncates it
        // to 0..9999; for example, 0.12345 gives 1234.
        long randomSequence = (long) (Math.random() * (10000 - 1 - 0 + 1) + 0);
        LogUtils.e("zsf","产生的随机sequence为" + randomSequence);
        this.sequence = randomSequence;
        this.code = code;
        this.actionCode = actionCode;
        // Type is set to 1 here, while date, s and body keep the last values written.
        this.type = 1;
    }

    /**
     * Only code changes; all other shared fields stay as they were.
     */
    public RemotingMessage(short code){
        this.code = code;
    }

    /**
     * Built from the static fields, so it shows the values of the last constructor or setter call
     * rather than those of one instance.
     */
    public static String tooString() {
        return "RemotingMessage{" +
                "_sequence=" + _sequence +
                ", sequence=" + sequence +
                ", code=" + code +
                ", actionCode=" + actionCode +
                ", type=" + type +
                ", date=" + date +
                ", body=" + Arrays.toString(body) +
                ", s='" + s + '\'' +
                '}';
    }
}
