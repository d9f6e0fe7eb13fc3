// Stand-in for Rong IM Message: one message of a conversation, with its sender, direction and content.
package io.rong.imlib.model;

public class Message {
    public enum MessageDirection {
        SEND,
        RECEIVE
    }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private String senderUserId;
    private MessageDirection messageDirection = MessageDirection.SEND;
    private MessageContent content;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message m = new Message();
        m.targetId = targetId;
        m.conversationType = type;
        m.content = content;
        return m;
    }

    /** Stamps a message that userId is sending. */
    public void markSent(String userId) {
        senderUserId = userId;
        messageDirection = MessageDirection.SEND;
    }

    /** The same message as the receiver finds it in its conversation with target. */
    public Message receivedCopy(String target) {
        Message m = obtain(target, conversationType, content);
        m.senderUserId = senderUserId;
        m.messageDirection = MessageDirection.RECEIVE;
        return m;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public MessageContent getContent() {
        return content;
    }
}
