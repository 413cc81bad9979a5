/*
 * Stores chat rooms and their messages in the default Realm and reads them back for display. A
 * single room is looked up by the pair of logged-in user id (loggedUserId) and chat partner id
 * (userToChat). Synchronous readers open a Realm, query it and close it in a finally block, while
 * most writes are wrapped in Completables so the Realm work runs only on subscription. Incoming
 * messages are merged by message id so re-delivered messages are not duplicated, and read state is
 * kept per message in the isRead flag.
 */
package com.cynolia.dkrotracking.datasource.database;

import com.cynolia.dkrotracking.model.chat.ChatRoom;
import com.cynolia.dkrotracking.model.chat.ChatRoomUI;
import com.cynolia.dkrotracking.model.chat.LocalMessage;
import com.cynolia.dkrotracking.model.chat.MessageUI;
import com.cynolia.dkrotracking.model.converter.ChatMessageConverter;
import com.cynolia.dkrotracking.model.socket.receive.Message;
import com.cynolia.dkrotracking.model.socket.receive.Messages;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.CompletableSource;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public class ChatRoomDS {


    /**
     * Builds a display model for the room shared by the logged user and roomId, or returns null
     * when no such room is stored. Messages are converted in ascending sendDate order and each one
     * gets a flag deciding whether its date label is shown.
     */
    public ChatRoomUI find(long currentUserId, long roomId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            ChatRoom chatRoom = realm.where(ChatRoom.class)
                    .equalTo("loggedUserId", currentUserId)
                    .equalTo("userToChat", roomId)
                    .findFirst();

            if (chatRoom == null) {
                return null;
            }
            ChatRoomUI data = new ChatRoomUI(chatRoom.getUserToChat());
            // Sorting before the loop matters: the date label rule below compares each message
            // only with the one right before it.
            RealmResults<LocalMessage> messages = chatRoom.getMessages().sort("sendDate");


            Iterator<LocalMessage> iterator = messages.iterator();

            // The -1 starting values are there so the first message has no earlier match and shows
            // its date.
            long lastTimestamp = -1;
            long lastUserId = -1;

            while (iterator.hasNext()) {
                LocalMessage localMessage = iterator.next();
                MessageUI messageUI = ChatMessageConverter.localToUI(localMessage);

                // Consecutive messages from the same user within the same minute share one date label
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(messageUI.getSendDate());
                // Example: messages at 10:15:05 and 10:15:48 from user 7 both truncate to
                // 10:15:00, so the second hides its date; a message at 10:16:02, or one from
                // another user, shows its date again.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long timestamp = calendar.getTimeInMillis();
                if (lastTimestamp == timestamp && messageUI.getUserFrom() == lastUserId) {
                    messageUI.setShouldPrintDate(false);
                } else {
                    messageUI.setShouldPrintDate(true);
                }

                data.getMessages().add(messageUI);
                // The previous values are updated after every message, so the rule chains: a run
                // of same-minute messages from one user shows only the first date.
                lastUserId = messageUI.getUserFrom();
                lastTimestamp = timestamp;

            }
            return data;
        } finally {
            // Closing in finally also covers the early return for a missing room.
            realm.close();
        }
    }

    /**
     * Returns the newest sendDate among the room's messages, or null when the room is not stored;
     * the aggregate is computed before the Realm is closed.
     */
    public Date findLastMessageFromChatRoom(long currentUserId, long roomId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            ChatRoom chatRoom = realm.where(ChatRoom.class)
                    .equalTo("loggedUserId", currentUserId)
                    .equalTo("userToChat", roomId)
                    .findFirst();
            if (chatRoom != null) {
                return chatRoom.getMessages().maxDate("sendDate");
            } else {
                return null;
            }
        } finally {
            realm.close();
        }
    }

    /**
     * Counterpart of the previous method using minDate, giving the oldest message date of the
     * room, or null for a missing room.
     */
    public Date findFirstMessageFromChatRoom(long currentUserId, long roomId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            ChatRoom chatRoom = realm.where(ChatRoom.class)
                    .equalTo("loggedUserId", currentUserId)
                    .equalTo("userToChat", roomId)
                    .findFirst();
            if (chatRoom != null) {
                return chatRoom.getMessages().minDate("sendDate");
            } else {
                return null;
            }

        } finally {
            realm.close();
        }
    }

    /**
     * Inserts the room or overwrites the stored one with the same primary key, in a single
     * transaction that runs when the Completable is subscribed.
     */
    public Completable add(ChatRoom chatRoom) {
        return Completable.create(emitter -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> {
                    realm1.copyToRealmOrUpdate(chatRoom);
                });
            } catch (Exception e) {
                emitter.onError(e);
            }
            emitter.onComplete();
        });
    }


    /**
     * Merges a batch of received messages into the room of the logged user and data.getUserId().
     * An empty batch skips the Realm entirely and completes at once. Messages are added only when
     * the room already exists; a batch for an unknown room is dropped without an error.
     */
    public Completable addMessages(long currentUserId, Messages data) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                if (data.getMessages().size() > 0) {

                    Realm realm = Realm.getDefaultInstance();
                    try {
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                ChatRoom room = realm.where(ChatRoom.class)
                                        .equalTo("loggedUserId", currentUserId)
                                        .equalTo("userToChat", data.getUserId())
                                        .findFirst();

                                if (room != null) {
                                    RealmList<LocalMessage> currentMessages = room.getMessages();


                                    for (Message message : data.getMessages()) {

                                        // The lookup by message id is limited to this room's list,
                                        // so a re-delivered message is skipped, while the same id
                                        // in another room is not checked.
                                        LocalMessage localMessage = currentMessages.where().equalTo("id", message.getId()).findFirst();
                                        if (localMessage == null) {
                                            localMessage = ChatMessageConverter.receivedToLocal(message);
                                            currentMessages.add(localMessage);
                                        }
                                    }
                                    realm.copyToRealmOrUpdate(room);
                                }
                            }
                        });
                    } catch (Exception e) {
                        emitter.onError(e);
                    } finally {
                        realm.close();
                    }
                }
                emitter.onComplete();
            }

        });

    }

    /**
     * Adds one received message to the room identified by currentUserId and roomId, skipping it
     * when that room already holds a message with the same id or when the room is not stored.
     * Completion is signalled only after the transaction succeeds; a failure goes to onError
     * instead.
     */
    public Completable addMessageToChatRoom(Message message, long currentUserId, long roomId) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            ChatRoom chatRoom = realm.where(ChatRoom.class)
                                    .equalTo("loggedUserId", currentUserId)
                                    .equalTo("userToChat", roomId)
                                    .findFirst();
                            if (chatRoom != null) {
                                LocalMessage localMessage = chatRoom.getMessages().where().equalTo("id", message.getId()).findFirst();
                                if (localMessage == null) {
                                    localMessage = ChatMessageConverter.receivedToLocal(message);
                                    chatRoom.getMessages().add(localMessage);
                                    realm.copyToRealmOrUpdate(chatRoom);
                                }
                            }
                        }
                    });
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                } finally {
                    realm.close();
                }
            }
        });

    }


    /**
     * Counts unread messages of one room by querying LocalMessage through its rooms link,
     * filtering on both the logged user and the chat partner id.
     */
    public long getUnreadCount(long currentUserId, long chatRoomId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(LocalMessage.class)
                    .equalTo("rooms.loggedUserId", currentUserId)
                    .equalTo("rooms.userToChat", chatRoomId)
                    .equalTo("isRead", false)
                    .count();
        } finally {
            realm.close();
        }
    }

    /**
     * Same count without the partner filter, giving the total of unread messages across all rooms
     * of the logged user.
     */
    public long getUnreadCount(long currentUserId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(LocalMessage.class)
                    .equalTo("rooms.loggedUserId", currentUserId)
                    .equalTo("isRead", false)
                    .count();
        } finally {
            realm.close();
        }
    }

    /**
     * Marks every unread message of one room as read in one transaction; it runs synchronously on
     * the calling thread, unlike the Completable-based writers.
     */
    public void updateReadMessages(long currentUserId, long chatRoomId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    RealmResults<LocalMessage> results = realm.where(LocalMessage.class)
                            .equalTo("rooms.loggedUserId", currentUserId)
                            .equalTo("rooms.userToChat", chatRoomId)
                            .equalTo("isRead", false)
                            .findAll();

                    // The results are managed objects inside the transaction, so setting the flag
                    // persists it without copying anything back.
                    for (LocalMessage localMessage : results) {
                        localMessage.setRead(true);
                    }
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Deletes all rooms and all messages, for every user, in one transaction, so a failure leaves
     * both tables as they were.
     */
    public CompletableSource clearTable() {
        return Completable.create(emitter -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> {
                    realm1.where(ChatRoom.class).findAll().deleteAllFromRealm();
                    // Messages are deleted explicitly because removing the rooms does not by
                    // itself remove the LocalMessage rows they list.
                    realm1.where(LocalMessage.class).findAll().deleteAllFromRealm();

                });
            } catch (Exception e) {
                emitter.onError(e);
            }
            emitter.onComplete();
        });
    }

    /**
     * True when no ChatRoom row exists for any user.
     */
    public boolean isEmpty() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(ChatRoom.class).findAll().isEmpty();
        } finally {
            realm.close();
        }

    }
}
