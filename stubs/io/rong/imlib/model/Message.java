/* Stand-in for RongCloud IMLib (io.rong.imlib): one message of a conversation, as the in-memory store keeps it. */
package io.rong.imlib.model;

public class Message {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final boolean outgoing;
    private final String objectName;
    private final MessageContent content;
    private final long sentTime;

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId,
                   boolean outgoing, String objectName, MessageContent content, long sentTime) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.outgoing = outgoing;
        this.objectName = objectName;
        this.content = content;
        this.sentTime = sentTime;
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

    public boolean isOutgoing() {
        return outgoing;
    }

    /** The type name of {@link io.rong.imlib.MessageTag}. */
    public String getObjectName() {
        return objectName;
    }

    /** Null when the type was not registered or its bytes did not decode. */
    public MessageContent getContent() {
        return content;
    }

    public long getSentTime() {
        return sentTime;
    }
}
