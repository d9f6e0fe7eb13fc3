// Stand-in for Rong IM RongIMClient: an in-process IM that keeps messages in memory per user and conversation and hands them to the receiving user;
// the messages the auction server sends to the joined chat rooms it fetches from the API stand-in (setting auction.server) while connected.
// One connection at a time: a new connect ends the last one, with its chat rooms and their fetching.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import app.http.OkHttpManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class RongIMClient {

    /**
     * Holds only four of the library's error codes.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        NOT_IN_CHATROOM(23406, "不在该聊天室中"),
        RC_NET_CHANNEL_INVALID(30001, "当前连接不可用"),
        PARAMETER_ERROR(33003, "参数错误");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        /** Called with the connected user id; by default passes it on to onSuccess(String). */
        public void onSuccess(Object userId) {
            onSuccess((String) userId);
        }

        public void onSuccess(String userId) {
        }

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more messages of this batch follow. */
        boolean onReceived(Message message, int left);
    }

    /** Told about every message stored for the connected user (used by the conversation screen). */
    public interface MessageObserver {
        void onMessage(Message message);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** owner user id -> conversation key -> messages. Chat rooms are shared under owner "". */
    private final Map<String, Map<String, List<Message>>> store = new HashMap<>();
    private final Set<String> joinedRooms = new HashSet<>();
    /** Joined chat room -> how many of its server messages are fetched; -N before the first fetch (its last N). */
    private final Map<String, Integer> serverRooms = new HashMap<>();
    /** Fetches the joined rooms' server messages for the current connection; ends with it. */
    private volatile Thread poller;
    private final List<MessageObserver> observers = new ArrayList<>();
    private OnReceiveMessageListener receiveListener;
    private String currentUserId;
    private String currentToken;
    /** Message content classes it carries: text, and those the app registers. */
    private final Set<Class<?>> messageTypes = new HashSet<Class<?>>(Collections.singleton(TextMessage.class));

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** The user id is the part of the token before the first ':' (the whole token if it has none). */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        // The user id comes from the token itself, so a token of "u1:abc" connects as u1, while an
        // empty token or ":abc" gives onTokenIncorrect; Rong IM instead sends the token to its
        // servers, which decide the user.
        final String userId = userIdOf(token);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (userId == null) {
                    if (callback != null) callback.onTokenIncorrect();
                    return;
                }
                INSTANCE.disconnect();
                INSTANCE.currentUserId = userId;
                INSTANCE.currentToken = token;
                if (callback != null) callback.onSuccess((Object) userId);
            }
        });
        return INSTANCE;
    }

    private static String userIdOf(String token) {
        if (TextUtils.isEmpty(token)) return null;
        int i = token.indexOf(':');
        String id = i >= 0 ? token.substring(0, i) : token;
        return id.isEmpty() ? null : id;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.receiveListener = listener;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        INSTANCE.messageTypes.add(type);
    }

    public boolean isConnected() {
        return currentUserId != null;
    }

    public void disconnect() {
        currentUserId = null;
        joinedRooms.clear();
        synchronized (serverRooms) {
            serverRooms.clear();
            if (poller != null) poller.interrupt();
            poller = null;
        }
    }

    public void joinChatRoom(final String roomId, final int defMessageCount, final OperationCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (currentUserId == null) {
                    if (callback != null) callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
                    return;
                }
                if (TextUtils.isEmpty(roomId)) {
                    if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
                    return;
                }
                joinedRooms.add(roomId);
                pollServer(roomId, defMessageCount);
                if (callback != null) callback.onSuccess();
                // Replays up to defMessageCount of the room's stored messages from other senders,
                // oldest first, with left counting down to 0. With a count of 0 or -1 nothing is
                // replayed, and the first server fetch starts at index 0 or 1. In Rong IM, -1
                // skips history and 0 asks for a default of ten.
                List<Message> recent = new ArrayList<>();
                List<Message> room = messages("", Conversation.ConversationType.CHATROOM, roomId);
                for (int i = room.size() - 1; i >= 0 && recent.size() < defMessageCount; i--) {
                    if (!currentUserId.equals(room.get(i).getSenderUserId())) recent.add(0, room.get(i).receivedCopy(roomId));
                }
                for (int i = 0; i < recent.size(); i++) {
                    if (receiveListener != null) receiveListener.onReceived(recent.get(i), recent.size() - 1 - i);
                }
            }
        });
    }

    public void quitChatRoom(final String roomId, final OperationCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                joinedRooms.remove(roomId);
                synchronized (serverRooms) {
                    serverRooms.remove(roomId);
                }
                if (callback != null) callback.onSuccess();
            }
        });
    }

    /**
     * pushContent and pushData are ignored here; Rong IM uses them for the push notification shown
     * to an offline receiver.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (message == null || message.getContent() == null || TextUtils.isEmpty(message.getTargetId())
                        || !messageTypes.contains(message.getContent().getClass())) {
                    if (callback != null) callback.onError(message, ErrorCode.PARAMETER_ERROR);
                    return;
                }
                if (currentUserId == null) {
                    if (callback != null) callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
                    return;
                }
                Conversation.ConversationType type = message.getConversationType();
                String target = message.getTargetId();
                if (type == Conversation.ConversationType.CHATROOM && !joinedRooms.contains(target)) {
                    if (callback != null) callback.onError(message, ErrorCode.NOT_IN_CHATROOM);
                    return;
                }
                message.markSent(currentUserId);
                if (callback != null) callback.onAttached(message);
                // A chat room message only joins the shared store of this process; nothing here
                // posts it to the server that fetch reads from.
                if (type == Conversation.ConversationType.CHATROOM) {
                    messages("", type, target).add(message);
                    notifyObservers(message);
                } else {
                    messages(currentUserId, type, target).add(message);
                    notifyObservers(message);
                    // The private copy lands in the target's store, where that user finds it
                    // through getHistoryMessages after connecting. Because only one connection
                    // exists at a time, receiveListener fires only when users write to themselves;
                    // Rong IM would deliver the message to the receiver's device. Group and system
                    // messages stay only in the sender's store.
                    if (type == Conversation.ConversationType.PRIVATE) {
                        Message received = message.receivedCopy(currentUserId);
                        messages(target, type, currentUserId).add(received);
                        if (target.equals(currentUserId)) {
                            notifyObservers(received);
                            if (receiveListener != null) receiveListener.onReceived(received, 0);
                        }
                    }
                }
                if (callback != null) callback.onSuccess(message);
            }
        });
    }

    /** The messages of a conversation of the connected user, oldest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        // History lives only in memory and is gone when the process ends, and all of it comes back
        // at once; Rong IM keeps persisted messages in a local database.
        if (currentUserId == null) return new ArrayList<>();
        String owner = type == Conversation.ConversationType.CHATROOM ? "" : currentUserId;
        return new ArrayList<>(messages(owner, type, targetId));
    }

    /** Starts fetching the room's server messages, about once a second while any room of the connection is joined. */
    private void pollServer(String roomId, int defMessageCount) {
        final String server = System.getProperty(OkHttpManager.SERVER_SETTING);
        final String token = currentToken;
        synchronized (serverRooms) {
            if (server == null || serverRooms.containsKey(roomId)) return;
            serverRooms.put(roomId, -defMessageCount);
            if (poller != null) return;
            poller = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        Map<String, Integer> rooms;
                        synchronized (serverRooms) {
                            if (poller != Thread.currentThread()) return;      // its connection has ended
                            if (serverRooms.isEmpty()) {
                                poller = null;
                                return;
                            }
                            rooms = new HashMap<>(serverRooms);
                        }
                        for (Map.Entry<String, Integer> room : rooms.entrySet()) {
                            try {
                                fetch(server, token, room.getKey(), room.getValue());
                            } catch (Exception e) {
                                // the server is away; asked again next round
                            }
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            }, "chatroom-poll");
            poller.setDaemon(true);
            poller.start();
        }
    }

    /** Fetches the room's messages from index since (its last -since when negative), as the token's user gets them, and hands them on. */
    private void fetch(String server, String token, final String roomId, int since) throws Exception {
        String body;
        try (InputStream in = new URL(server + "/chatroom/messages?room_id=" + URLEncoder.encode(roomId, "UTF-8")
                + "&since=" + since + "&token=" + URLEncoder.encode(token, "UTF-8")).openStream()) {
            body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        JSONObject answer = new JSONObject(body);
        JSONArray list = answer.getJSONArray("messages");
        final List<Message> batch = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            TextMessage text = new TextMessage(list.getJSONObject(i).toString().getBytes("UTF-8"));
            batch.add(Message.obtain(roomId, Conversation.ConversationType.CHATROOM, text).receivedCopy(roomId));
        }
        final Thread connection = Thread.currentThread();
        synchronized (serverRooms) {
            if (poller != connection || !serverRooms.containsKey(roomId)) return;
            serverRooms.put(roomId, answer.getInt("last"));
        }
        if (batch.isEmpty()) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < batch.size() && joinedRooms.contains(roomId) && poller == connection; i++) {
                    if (receiveListener != null) receiveListener.onReceived(batch.get(i), batch.size() - 1 - i);
                }
            }
        });
    }

    public void addMessageObserver(MessageObserver observer) {
        observers.add(observer);
    }

    public void removeMessageObserver(MessageObserver observer) {
        observers.remove(observer);
    }

    private void notifyObservers(Message message) {
        for (MessageObserver o : new ArrayList<>(observers)) o.onMessage(message);
    }

    private List<Message> messages(String owner, Conversation.ConversationType type, String targetId) {
        Map<String, List<Message>> conversations = store.get(owner);
        if (conversations == null) {
            conversations = new HashMap<>();
            store.put(owner, conversations);
        }
        String key = type.getName() + "/" + targetId;
        List<Message> list = conversations.get(key);
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(key, list);
        }
        return list;
    }
}
