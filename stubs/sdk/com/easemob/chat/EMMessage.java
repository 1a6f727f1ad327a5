// Stands in for the Easemob 2 SDK class EMMessage.
package com.easemob.chat;

import java.util.UUID;

public class EMMessage {
    public enum Type { TXT, IMAGE }

    public enum Direct { SEND, RECEIVE }

    public enum Status { CREATE, SUCCESS, FAIL }

    private final Type type;
    private final String msgId;
    private MessageBody body;
    String from;
    String to;
    private long msgTime = System.currentTimeMillis();
    public Direct direct;
    public Status status = Status.CREATE;
    /** On a sent message: the receiver has read it. On a received one: the read ack has been sent. */
    public boolean isAcked;
    /** On a sent message: it has reached the receiver. */
    public boolean isDelivered;

    private EMMessage(Type type, Direct direct, String msgId) {
        this.type = type;
        this.direct = direct;
        this.msgId = msgId;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND, UUID.randomUUID().toString());
        message.from = EMChatManager.getInstance().getCurrentUser();
        return message;
    }

    /** The receiver's own copy of a sent message. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE, msgId);
        copy.body = body;
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.status = Status.SUCCESS;
        return copy;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", id:" + msgId + ", " + body + "}";
    }
}
