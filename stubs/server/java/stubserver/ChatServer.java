// Stand-in for the app's back-end server, for runs and tests on this machine.
package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.DataListener;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonParseException;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/**
 * The chat socket (socket.io): a socket is tied to a user by "user connect" with a session token,
 * then joins pair rooms, syncs, pages history, sends and reads messages.
 */
final class ChatServer {

    private static final int HISTORY_PAGE = 20;

    static class ChatUser {
        long id;

        ChatUser(long id) {
            this.id = id;
        }
    }

    /** The app's model/socket/receive/Message. */
    static class Message {
        long id;
        String text;
        ChatUser userFrom;
        ChatUser userTo;
        Date sendDate;
        boolean isRead;
        @Json.Internal String clientGuid;
        @Json.Internal Double lat;
        @Json.Internal Double lon;
    }

    private final Store store;
    private final SocketIOServer server;
    private final ObjectMapper mapper = new ObjectMapper();
    private final Map<UUID, Long> socketUsers = new ConcurrentHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private long nextMessageId = 1;

    ChatServer(Store store, int port) {
        this.store = store;
        Instant now = Instant.now();
        for (Model.SeedMessage seed : store.seedMessages()) {
            Message message = new Message();
            message.id = nextMessageId++;
            message.text = seed.text;
            message.userFrom = new ChatUser(seed.fromUserId);
            message.userTo = new ChatUser(seed.toUserId);
            message.sendDate = Date.from(now.minus(seed.minutesAgo, ChronoUnit.MINUTES));
            message.isRead = true;
            messages.add(message);
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addDisconnectListener(client -> socketUsers.remove(client.getSessionId()));
        server.addEventListener("user connect", JsonNode.class, (client, data, ack) -> {
            Long userId = store.userForToken(data.path("token").asText(null));
            if (userId != null) {
                socketUsers.put(client.getSessionId(), userId);
                client.sendEvent("user connect ok");
            }
        });
        on("chat connect", (client, me, data) -> {
            long other = data.path("userId").asLong();
            if (store.hasUser(other)) {
                client.joinRoom(Math.min(me, other) + "-" + Math.max(me, other));
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("userId", other);
                client.sendEvent("chat connect ok", node(answer));
            }
        });
        on("chat sync", (client, me, data) -> {
            long other = data.path("userId").asLong();
            Date since = Json.parse(data.path("lastMessageTimestamp").asText(null));
            List<Message> list = between(me, other).stream()
                    .filter(message -> since == null || message.sendDate.after(since))
                    .collect(Collectors.toList());
            client.sendEvent("chat messages", messagesNode(other, list));
        });
        on("chat history", (client, me, data) -> {
            long other = data.path("userId").asLong();
            Date before = Json.parse(data.path("firstMessageTimestamp").asText(null));
            List<Message> older = between(me, other).stream()
                    .filter(message -> before == null || message.sendDate.before(before))
                    .collect(Collectors.toList());
            client.sendEvent("chat messages", messagesNode(other, older.subList(Math.max(0, older.size() - HISTORY_PAGE), older.size())));
        });
        on("send message", (client, me, data) -> {
            long other = data.path("userId").asLong();
            String text = data.path("message").asText(null);
            if (!store.hasUser(other) || text == null) {
                return;
            }
            Message message = send(me, other, text, data.path("clientGuid").asText(null),
                    data.hasNonNull("lat") ? data.get("lat").asDouble() : null,
                    data.hasNonNull("lon") ? data.get("lon").asDouble() : null);
            JsonNode json = node(message);
            for (SocketIOClient socket : server.getAllClients()) {
                Long user = socketUsers.get(socket.getSessionId());
                if (user != null && (user == me || user == other)) {
                    socket.sendEvent("new message", json);
                }
            }
        });
        on("read messages", (client, me, data) -> {
            long other = data.path("userId").asLong();
            long upTo = data.path("id").asLong();
            synchronized (this) {
                for (Message message : messages) {
                    if (message.userFrom.id == other && message.userTo.id == me && message.id <= upTo) {
                        message.isRead = true;
                    }
                }
            }
        });
    }

    private interface UserListener {
        void onEvent(SocketIOClient client, long me, JsonNode data);
    }

    /** Listens to an event from identified sockets only; a bad date in it drops the event. */
    private void on(String event, UserListener listener) {
        DataListener<JsonNode> dataListener = (client, data, ack) -> {
            Long me = socketUsers.get(client.getSessionId());
            if (me == null || data == null) {
                return;
            }
            try {
                listener.onEvent(client, me, data);
            } catch (JsonParseException ignored) {
                // a timestamp the server can't read: nothing to answer
            }
        };
        server.addEventListener(event, JsonNode.class, dataListener);
    }

    /** Stores a message; a client guid already sent by the same user gives the stored message. */
    private synchronized Message send(long from, long to, String text, String clientGuid, Double lat, Double lon) {
        for (Message message : messages) {
            if (clientGuid != null && clientGuid.equals(message.clientGuid) && message.userFrom.id == from) {
                return message;
            }
        }
        Message message = new Message();
        message.id = nextMessageId++;
        message.text = text;
        message.userFrom = new ChatUser(from);
        message.userTo = new ChatUser(to);
        message.sendDate = new Date();
        message.clientGuid = clientGuid;
        message.lat = lat;
        message.lon = lon;
        messages.add(message);
        return message;
    }

    private synchronized List<Message> between(long me, long other) {
        return messages.stream()
                .filter(message -> message.userFrom.id == me && message.userTo.id == other
                        || message.userFrom.id == other && message.userTo.id == me)
                .collect(Collectors.toList());
    }

    private JsonNode messagesNode(long userId, List<Message> list) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("userId", userId);
        body.put("messages", list);
        return node(body);
    }

    /** Writes with the server's Gson (field names and dates as the app reads them). */
    private synchronized JsonNode node(Object value) {
        try {
            return mapper.readTree(Json.GSON.toJson(value));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
    }

    int getPort() {
        return server.getConfiguration().getPort();
    }
}
