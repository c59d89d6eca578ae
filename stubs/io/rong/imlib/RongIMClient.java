/*
 * Stand-in for RongCloud IMLib (io.rong.imlib): no IM server can be had here, so this client keeps the
 * conversations in memory in this process. A message goes through its type name and encoded bytes and is
 * decoded with the type registered under that name, as on the wire. Listeners are told of changes on the
 * main looper.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private final Map<String, List<Message>> conversations = new LinkedHashMap<>();
    private final Set<Message> unread = Collections.newSetFromMap(new IdentityHashMap<>());
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private volatile String currentUserId;

    private RongIMClient() {
        registerMessageType(TextMessage.class);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    /** The stand-in's connect fails only through onTokenIncorrect, so no code is ever given. */
    public enum ErrorCode {
    }

    public synchronized void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        types.put(tag.value(), type);
    }

    /** Null while not connected. */
    public String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * The id is set directly here; in the library the current user id comes from a successful
     * connect, with no public setter.
     */
    public void setCurrentUserId(String userId) {
        currentUserId = userId;
    }

    /** Sends as the connected user; the message is read. */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        // The message is stored and returned at once, with no send status. The library's
        // sendMessage goes through the IM server and reports the outcome through a callback.
        return store(type, targetId, currentUserId, true, content);
    }

    /** A message from {@code senderUserId} arriving in that conversation; unread if its type counts. */
    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                         MessageContent content) {
        return store(type, targetId, senderUserId, false, content);
    }

    /**
     * Returns a copy of every message of the conversation at once, oldest first. The library pages
     * by oldest message id and count, and answers through a callback.
     */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = conversations.get(key(type, targetId));
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The targets of the conversations of that type that hold messages, oldest first. */
    public synchronized List<String> getTargetIds(Conversation.ConversationType type) {
        List<String> ids = new ArrayList<>();
        for (List<Message> list : conversations.values()) {
            if (list.get(0).getConversationType() == type) {
                ids.add(list.get(0).getTargetId());
            }
        }
        return ids;
    }

    /** Unread messages of the private conversation with {@code targetId}. */
    public synchronized int getUnreadCount(String targetId) {
        int count = 0;
        for (Message m : unread) {
            count += m.getConversationType() == Conversation.ConversationType.PRIVATE
                    && targetId.equals(m.getTargetId()) ? 1 : 0;
        }
        return count;
    }

    public synchronized int getUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        for (Message m : unread) {
            for (Conversation.ConversationType t : types) {
                count += m.getConversationType() == t ? 1 : 0;
            }
        }
        return count;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        boolean changed;
        synchronized (this) {
            changed = unread.removeAll(getHistoryMessages(type, targetId));
        }
        if (changed) {
            changed();
        }
    }

    public void addChangeListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        listeners.remove(listener);
    }

    private Message store(Conversation.ConversationType type, String targetId, String sender, boolean outgoing,
                          MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(content.getClass().getName() + " has no @MessageTag");
        }
        byte[] bytes = content.encode();
        Message message;
        synchronized (this) {
            message = new Message(type, targetId, sender, outgoing, tag.value(), decode(tag.value(), bytes),
                    System.currentTimeMillis());
            List<Message> list = conversations.get(key(type, targetId));
            if (list == null) {
                list = new ArrayList<>();
                conversations.put(key(type, targetId), list);
            }
            list.add(message);
            if (!outgoing && (tag.flag() & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED) {
                unread.add(message);
            }
        }
        changed();
        return message;
    }

    private MessageContent decode(String objectName, byte[] bytes) {
        Class<? extends MessageContent> type = types.get(objectName);
        if (type == null || bytes == null) {
            return null;
        }
        try {
            return type.getConstructor(byte[].class).newInstance((Object) bytes);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    private void changed() {
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable listener : listeners) {
            main.post(() -> {
                if (listeners.contains(listener)) {
                    listener.run();
                }
            });
        }
    }
}
