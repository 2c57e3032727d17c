/*
 * Models one conversation of the signed-in account, either a one-to-one chat or a group, and
 * reads, writes, counts and marks its messages through the chat provider's history URIs. Each URI
 * is built from a base URI, the account bare JID and the peer or room bare JID. Rows become
 * XsyMessage objects in createMessage, and getMessageValues turns a message back into row values
 * with the reverse state mapping. Loaded messages go into a MessageCache that the chat manager
 * holds under the current user plus the conversation id, so every instance for the same
 * conversation shares one cache ordered by timestamp. Most queries depend on conversationId being
 * set first and on isGroup, which resolves the type lazily from the open chats table. Robot
 * conversations in split mode are read from the single-chat history and divided by whether the
 * body contains "groupchat".
 */
package org.tigase.messenger.chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import common.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.tigase.messenger.XsyIMClient;
import org.tigase.messenger.jaxmpp.android.chat.MarkAsRead;
import org.tigase.messenger.phone.pro.providers.ChatProvider;
import org.tigase.messenger.utils.XsyChatUtils;

import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.UIDGenerator;
import tigase.jaxmpp.core.client.xmpp.modules.chat.Chat;
import tigase.jaxmpp.core.client.xmpp.modules.muc.Room;

@SuppressWarnings("unused")
public class XsyImConversation {
    private static final String TAG = "logXsyImConversation";
    /**
     * Projection for the message history queries; createMessageByCursor looks columns up by name,
     * so their order can change freely, but every column it reads must stay in this list.
     */
    private final String[] cols = new String[]{"_id", "account", "author_jid", "item_type", "author_nickname", "body", "data", "jid", "state", "thread_id", "content_uri", "timestamp", "oob_length", "chat_type", "latitude", "longitude", "ext_data", "file_name", "file_size", "stanza_id", "thumb", "thumb_content", "ext_body"};
    /**
     * Number of newest rows getAllMessages loads into an empty cache on first use.
     */
    private final int INIT_PAGE_SIZE = 20;

    /**
     * Row id of the conversation, taken from the Chat or Room id in the constructors and passed to
     * MarkAsRead when messages are marked read.
     */
    private long mDbId;
    private String mConversationId;
    /**
     * Set through setLastMessage; when non-null it wins over the cache and the database in
     * getLastMessage, except for robot conversations.
     */
    private XsyMessage mLastMsg;
    /**
     * Null until a constructor or setType fills it; isGroup then resolves it through checkType.
     */
    private EMConversationType mType;
    /**
     * -1 means not yet counted; getUnreadMsgCount queries the database, stores the count here and
     * returns it on later calls until setUnReadMsgCount changes it.
     */
    private int mUnReadCount = -1;
    /**
     * Overwritten by each query method with the URI it is about to use; no method relies on a
     * value left here by another.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private Uri mUri;
    /**
     * Shared cursor filled by several readers; the public methods that fill it close it before
     * they return.
     */
    private Cursor mCursor;
    /**
     * Conversation-level flags such as pinning and @-mention, all kept as strings: booleans as
     * "true" or "false" and numbers as decimal text, which the typed getters parse back.
     */
    private Map<String, String> mAttributeMap = new HashMap<>();
    private Chat mChat;
    private Room mRoom;

    private boolean isRobotGroup = false;

    public XsyImConversation() {
    }

    /**
     * Builds a one-to-one conversation; the database id comes from the Chat, and the type is fixed
     * to Chat, so isGroup needs no lookup.
     */
    public XsyImConversation(Chat mChat) {
        this.mChat = mChat;
        mDbId = mChat.getId();
        setType(EMConversationType.Chat);
    }

    /**
     * Builds a group conversation backed by a Room; the GroupChat type makes isGroup return true
     * without a query. mChat stays null, which markMessageAsRead handles for groups.
     */
    public XsyImConversation(Room mRoom) {
        this.mRoom = mRoom;
        mDbId = mRoom.getId();
        setType(EMConversationType.GroupChat);
    }

    public void setRobotGroup(boolean robotGroup) {
        isRobotGroup = robotGroup;
    }

    public boolean isRobotGroup() {
        return isRobotGroup;
    }

    public String getMessageAttachmentPath() {
        return null;
    }

    /**
     * Pins or unpins the conversation by storing the flag and the pin time in milliseconds;
     * unpinning removes both keys, so getSetTopTime falls back to -1.
     */
    public void setTop(boolean top) {
        if (top) {
            setAttribute("isTop", true);
            setAttribute("setTopTime", System.currentTimeMillis());
        } else {
            removeAttribute("isTop");
            removeAttribute("setTopTime");
        }
    }

    /**
     * True only when the key exists and its text parses as true; a null attribute map counts as
     * not pinned.
     */
    public boolean isTop() {
        if (mAttributeMap == null) {
            return false;
        }
        return (mAttributeMap.containsKey("isTop") && getBooleanAttribute("isTop"));
    }

    /**
     * Returns the pin time, or -1 when the key is absent, because parsing a missing value throws
     * NumberFormatException and getLongAttribute then returns the default.
     */
    public long getSetTopTime() {
        return getLongAttribute("setTopTime", -1);
    }

    /**
     * Sets or clears the @-mention flag; clearing removes the key rather than storing false.
     * markAllMessagesAsRead clears it for groups.
     */
    public void setAT(boolean value) {
        if (value) {
            setAttribute("isAt", true);
        } else {
            removeAttribute("isAt");
        }
    }

    /**
     * Same check as isTop, applied to the @-mention key.
     */
    public boolean isAt() {
        if (mAttributeMap == null) {
            return false;
        }
        return (mAttributeMap.containsKey("isAt") && getBooleanAttribute("isAt"));
    }

    /**
     * Returns the live map rather than a copy, so changes made by the caller change this
     * conversation's attributes.
     */
    public Map<String, String> getAttributes() {
        return mAttributeMap;
    }

    /**
     * Replaces the map by reference; later setAttribute calls write into the caller's map.
     */
    public void setAttributes(Map<String, String> attributes) {
        mAttributeMap = attributes;
    }

    /**
     * Empty keys and keys that are not present are ignored.
     */
    public void removeAttribute(String key) {
        if (!TextUtils.isEmpty(key) && mAttributeMap.containsKey(key)) {
            mAttributeMap.remove(key);
        }
    }

    /**
     * Stored as "true" or "false"; an empty key leaves the map unchanged.
     */
    public void setAttribute(String key, boolean value) {
        if (!TextUtils.isEmpty(key)) {
            mAttributeMap.put(key, String.valueOf(value));
        }
    }

    public void setAttribute(String key, int value) {
        if (!TextUtils.isEmpty(key)) {
            mAttributeMap.put(key, String.valueOf(value));
        }
    }

    public void setAttribute(String key, long value) {
        if (!TextUtils.isEmpty(key)) {
            mAttributeMap.put(key, String.valueOf(value));
        }
    }

    /**
     * JSON is stored as its text form; a null object or an empty key leaves the map unchanged.
     */
    public void setAttribute(String key, JSONObject jsonObject) {
        if (!TextUtils.isEmpty(key) && jsonObject != null) {
            mAttributeMap.put(key, jsonObject.toString());
        }
    }

    public void setAttribute(String key, JSONArray jsonArray) {
        if (!TextUtils.isEmpty(key) && jsonArray != null) {
            mAttributeMap.put(key, jsonArray.toString());
        }
    }

    /**
     * A null value is not stored, so it cannot clear a key; removeAttribute does that.
     */
    public void setAttribute(String key, String value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            mAttributeMap.put(key, value);
        }
    }

    public boolean getBooleanAttribute(String key) {
        return getBooleanAttribute(key, false);
    }

    /**
     * Returns defaultValue only when the key is empty or the map is null or empty. For a key
     * missing from a non-empty map, Boolean.valueOf(null) gives false, and any text other than
     * "true" (ignoring case) also gives false.
     */
    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        if (!TextUtils.isEmpty(key) && mAttributeMap != null && !mAttributeMap.isEmpty()) {
            String v = mAttributeMap.get(key);
            try {
                return Boolean.valueOf(v);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }

    }

    /**
     * Parses the stored text with Long.valueOf; a missing key or non-numeric text such as "abc"
     * throws NumberFormatException and yields defaultValue.
     */
    public long getLongAttribute(String key, long defaultValue) {
        if (!TextUtils.isEmpty(key) && mAttributeMap != null && !mAttributeMap.isEmpty()) {
            String v = mAttributeMap.get(key);
            try {
                return Long.valueOf(v);
            } catch (NumberFormatException e) {
                // not a number, use the default value
            }
        }
        return defaultValue;
    }

    public long getDbId() {
        return mDbId;
    }

    public void setDbId(int dbId) {
        this.mDbId = dbId;
    }

    /**
     * Kinds of conversation; isGroup treats GroupChat and ChatRoom as groups and all others as
     * one-to-one.
     */
    public enum EMConversationType {
        Chat, GroupChat, ChatRoom, DiscussionGroup, HelpDesk
    }

    /**
     * Returns the rows of this conversation newest first, or only the matching row when
     * offsetMsgId is given. Returns null when the conversation id, the current account or the
     * context is missing. The caller must close the cursor.
     */
    private Cursor getCursor(String offsetMsgId) {
        Cursor cursor = null;
        String jid = conversationId();
        String p = XsyIMClient.getInstance().getCurrentUserBarejid();
        if (TextUtils.isEmpty(jid) || TextUtils.isEmpty(p)) return null;

        // Robot conversations in split mode are stored in the single-chat history and need the
        // body filter in getRobotCursor, so they take that path instead.
        if (XsyIMClient.getInstance().isSpliteAndRobotCon(jid)) {
            return getRobotCursor(offsetMsgId);
        }


        String select;
        String[] args;
        // Group rows live under the MUC history URI keyed by the room's bare JID, and one-to-one
        // rows under the chat history URI keyed by the peer's bare JID; both paths start with the
        // account.
        if (isGroup()) {
            jid = XsyChatUtils.getMucBarejid(jid);
            mUri = Uri.parse(ChatProvider.MUC_HISTORY_URI + "/" + p + "/" + jid);
        } else {
            jid = XsyChatUtils.getChatBarejid(jid);
            mUri = Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + p + "/" + jid);
        }
        // An offset id may be either the row _id or the XMPP stanza id, so both columns are
        // matched.
        if (!TextUtils.isEmpty(offsetMsgId)) {
            select = "_id=? OR stanza_id=? ";
            args = new String[]{offsetMsgId, offsetMsgId};
        } else {
            // Without an offset, every row except item_type 5 is returned; the same exclusion
            // appears in the other list and count queries.
            select = "item_type!=? ";
            args = new String[]{"5"};
        }

        Context mContext = XsyIMClient.getInstance().getContext();
        if (mContext != null) {
            // Descending order puts the newest message at position 0, which getLastMsgFromDb and
            // the paging loops rely on.
            cursor = mContext.getContentResolver().query(mUri, cols, select, args, "timestamp DESC");
        }
        return cursor;
    }

    /**
     * Returns rows newer than the given time, oldest first. The row cap is placed inside the
     * selection text as LIMIT ? and bound as the third argument. The cursor is also kept in
     * mCursor and must be closed by the caller.
     */
    private Cursor getCursor(long time, int limit) {
        String jid = conversationId();

        if (TextUtils.isEmpty(jid)) return null;

        if (isGroup()) {
            jid = XsyChatUtils.getMucBarejid(jid);
            mUri = Uri.parse(ChatProvider.MUC_HISTORY_URI + "/" + XsyIMClient.getInstance().getCurrentUserBarejid() + "/" + jid);
        } else {
            jid = XsyChatUtils.getChatBarejid(jid);
            mUri = Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + XsyIMClient.getInstance().getCurrentUserBarejid() + "/" + jid);
        }

        String select = "item_type !=? AND timestamp>? LIMIT ?";
        String args[] = {"5", time + "", limit + ""};
        Context mContext = XsyIMClient.getInstance().getContext();
        if (mContext != null) {
            mCursor = mContext.getContentResolver().query(mUri, cols, select, args, "timestamp ASC");
        }
        return mCursor;
    }

    /**
     * Finds text messages (item_type 0) whose body contains keys anywhere, using a pattern such as
     * %hello%. Results are oldest first for DOWN and newest first otherwise. Returns null for an
     * empty keys string or an empty conversation id.
     */
    private Cursor getSearcherCursor(String keys, XsyImConversation.EMSearchDirection direction) {
        if (TextUtils.isEmpty(keys)) return null;
        String jid = conversationId();
        if (TextUtils.isEmpty(jid)) return null;

        String select;
        String[] args;
        if (isGroup()) {
            jid = XsyChatUtils.getMucBarejid(jid);
            mUri = Uri.parse(ChatProvider.MUC_HISTORY_URI + "/" + XsyIMClient.getInstance().getCurrentUserBarejid() + "/" + jid);
        } else {
            jid = XsyChatUtils.getChatBarejid(jid);
            mUri = Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + XsyIMClient.getInstance().getCurrentUserBarejid() + "/" + jid);
        }
        if (!TextUtils.isEmpty(keys)) {
            select = "body LIKE ? AND item_type = ? ";
            args = new String[]{"%" + keys + "%", "0"};
        } else {
            select = "item_type!=? ";
            args = new String[]{"5"};
        }
        String order;
        // UP and a null direction both give descending order.
        if (direction == EMSearchDirection.DOWN) {
            order = " ASC";
        } else {
            order = " DESC";
        }
        Context mContext = XsyIMClient.getInstance().getContext();
        if (mContext != null) {
            mCursor = mContext.getContentResolver().query(mUri, cols, select, args, "timestamp" + order);
        }
        return mCursor;
    }

    public Chat getChat() {
        return mChat;
    }

    public void setChat(Chat mChat) {
        this.mChat = mChat;
    }

    /**
     * Must be set before any query, since every database method builds its URI or selection from
     * this id, and most of them return early when it is empty.
     */
    public void setConversationId(String conversationId) {
        mConversationId = conversationId;
    }

    public String conversationId() {
        return mConversationId;
    }

    /**
     * Returns the local part of a JID-like id, so "local@domain" gives "local". Ids without @ are
     * returned unchanged, and an empty or null id gives "".
     */
    public String singleConversationId() {
        String conId = "";
        if (TextUtils.isEmpty(mConversationId)) {
            return conId;
        } else {
            if (!mConversationId.contains("@")) {
                return mConversationId;
            }
            conId = BareJID.bareJIDInstance(mConversationId).getLocalpart();
            return conId;
        }
    }

    public EMConversationType getType() {
        return mType;
    }

    public void setType(EMConversationType type) {
        mType = type;
    }

    /**
     * Builds the unread query for rows in state 2 (unread received), excluding item_type 5. Type 1
     * asks for one-to-one counts and type 2 for group counts, so a group asked with type 1, or a
     * single chat asked with type 2, gets null. The caller closes the returned cursor.
     */
    private Cursor getUnReadMsgQueryCursor(int type) {
        String currentJid = XsyIMClient.getInstance().getCurrentUserBarejid();
        String chatJid = conversationId();
        String queryJid;
        if (isGroup()) {
            chatJid = XsyChatUtils.getMucBarejid(chatJid);
            queryJid = ChatProvider.MUC_HISTORY_URI + "/" + currentJid + "/" + chatJid;
        } else {
            chatJid = XsyChatUtils.getChatBarejid(chatJid);
            queryJid = ChatProvider.CHAT_HISTORY_URI + "/" + currentJid + "/" + chatJid;
        }
        String select = "state=? AND item_type!=? ";
        String[] args = new String[]{"2", "5"};

        // For a robot conversation, the JID computed above is replaced by the chat bare JID and
        // the single-chat history is used; type 2 selects bodies that mention "groupchat", and any
        // other type selects those that do not.
        if (XsyIMClient.getInstance().isSpliteAndRobotCon(chatJid)) {
            chatJid = XsyChatUtils.getChatBarejid(chatJid);
            queryJid = ChatProvider.CHAT_HISTORY_URI + "/" + currentJid + "/" + chatJid;
            if (type == 2) {
                select = "state=? AND item_type!=? AND body LIKE '%groupchat%' ";
                args = new String[]{"2", "5"};
            } else {
                select = "state=? AND item_type!=? AND body NOT LIKE '%groupchat%' ";
                args = new String[]{"2", "5"};
            }
        }

        if (queryJid != null) {
            Uri queryUri = Uri.parse(queryJid);

            // The query runs before the type checks below; when the type does not match the
            // conversation kind, the cursor is closed and null is returned.
            Cursor cursor = XsyIMClient.getInstance().getContext().getContentResolver().query(queryUri, new String[]{"_id", "state"}, select, args, null);
            if (type == 1 && isGroup()) {
                if (cursor != null) cursor.close();
                return null;
            }
            if (type == 2 && !isGroup()) {
                if (cursor != null) cursor.close();
                return null;
            }
            return cursor;
        }

        return null;
    }

    /**
     * @return msg count of unread
     */
    public int getUnreadMsgCount(int type) {

        // In split mode, a non-robot conversation whose kind differs from type reports 0 without a
        // query, and robot conversations skip the stored count, so each call recounts. Outside
        // split mode the stored count is returned when present. Otherwise the unread rows are
        // counted, stored in mUnReadCount and returned; a null cursor gives 0 and leaves the
        // stored count unchanged.
        String jid = singleConversationId();
        boolean isGroup = isGroup();

        if (XsyIMClient.getInstance().isSpliteChatGroup()) {
            if (!XsyIMClient.getInstance().isRobotCon(jid)) {
                if (type == 2 && !isGroup) {
                    return 0;
                }
                if (type == 1 && isGroup) {
                    return 0;
                }
                if (mUnReadCount != -1) return mUnReadCount;
            }
        } else {
            if (mUnReadCount != -1) return mUnReadCount;
        }


        Cursor cursor = getUnReadMsgQueryCursor(type);
        if (cursor != null) {
            mUnReadCount = cursor.getCount();
            cursor.close();
            return mUnReadCount;
        } else {
            return 0;
        }
    }

    public void setUnReadMsgCount(int unReadCount) {
        mUnReadCount = unReadCount;
    }

    /**
     * Marks everything read, both toward the peer and in the database. For one-to-one chats, each
     * unread received message is acked with its stanza id, except burn-after-reading messages not
     * yet opened (first read time 0), which stay unread. If nothing was acked, the first received
     * message in the list is acked, so at least one read ack is sent. Then MarkAsRead updates the
     * rows, the conversation list is refreshed, and for groups the @ flag is cleared and saved.
     */
    public void markAllMessagesAsRead() {
        String jid = conversationId();

        if (TextUtils.isEmpty(jid)) {
            return;
        }
        // Uses the cached messages when there are any, and otherwise loads the newest page; only
        // these messages are acked one by one.
        List<XsyMessage> messages = getAllMessages();
        if (!isGroup()) {
            //burn feature,process message one by one;
            boolean hasAck = false;
            String needAckMsgFrom = "";
            String needAckStanzaID = "";
            for (XsyMessage message : messages) {
                if (message.direct() == XsyMessage.Direct.RECEIVE) {
                    // Remembers the first received message, in the list's timestamp order, as the
                    // target of the fallback ack below.
                    if (TextUtils.isEmpty(needAckMsgFrom)) {
                        needAckMsgFrom = message.getFrom();
                        needAckStanzaID = message.getStanza_id();
                    }
                    if (message.isUnread()) {
                        boolean needCancelRead = false;
                        if (message.getChatType() == XsyMessage.ChatType.Chat) {
                            String msgType = message.getStringAttribute("MSG_TYPE", "");
                            if (!TextUtils.isEmpty(msgType) && msgType.equals("MESSAGE_BURN_AFTER_READING")) {
                                long readTime = message.getLongAttribute("MSG_BURN_FIRST_READ_TIME", 0);
                                if (readTime == 0) {
                                    needCancelRead = true;
                                }
                            }
                        }
                        if (!needCancelRead) {
                            try {
                                XsyIMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getStanza_id());
                                message.setUnread(false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            hasAck = true;
                        }
                    }
                }
            }

            if (!hasAck && !TextUtils.isEmpty(needAckMsgFrom)) {
                XsyIMClient.getInstance().chatManager().ackMessageRead(needAckMsgFrom, needAckStanzaID);
            }
        }
        MarkAsRead mar = new MarkAsRead(XsyIMClient.getInstance().getContext());
        String account = XsyIMClient.getInstance().getCurrentUserBarejid();
        // The group path marks rows under the room bare JID and the chat path under the peer bare
        // JID, both under the current account and mDbId.
        if (isGroup()) {
            jid = XsyChatUtils.getMucBarejid(jid);
            mar.markGroupchatAsRead(mDbId, BareJID.bareJIDInstance(account), JID.jidInstance(jid));
        } else {
            jid = XsyChatUtils.getChatBarejid(jid);
            mar.markChatAsRead(mDbId, BareJID.bareJIDInstance(account), JID.jidInstance(jid));
        }
        XsyIMClient.getInstance().chatManager().onUpdateConversationList();
        // The @-mention flag is cleared only for groups and is then written back with the
        // conversation's ext data.
        if (isGroup()) {
            setAT(false);
            XsyIMClient.getInstance().chatManager().updateConversationExtData(this);
        }
    }

    /**
     * Counts rows in the database, not in the cache, with the same filter as getCursor(null):
     * every row except item_type 5, or for robot conversations the rows matching isRobotGroup.
     */
    public int getAllMsgCount() {
        int count = 0;
        mCursor = getCursor(null);
        if (mCursor != null) count = mCursor.getCount();
        if (mCursor != null) mCursor.close();
        return count;
    }

    /**
     * Reads robot conversation rows from the single-chat history, split by body text: isRobotGroup
     * selects rows whose body contains "groupchat", and otherwise rows whose body lacks it. An
     * offset id is matched only against _id here, not against stanza_id. Returns null when the
     * conversation is not a robot one; rows come newest first and the caller closes the cursor.
     */
    private Cursor getRobotCursor(String offsetMsgId) {
        String jid = conversationId();
        String[] args;
        String select;
        Cursor cursor = null;
        if (TextUtils.isEmpty(jid)) return null;
        if (!XsyIMClient.getInstance().isRobotCon(jid)) {
            return cursor;
        }

        jid = XsyChatUtils.getChatBarejid(jid);
        mUri = Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + XsyIMClient.getInstance().getCurrentUserBarejid() + "/" + jid);


        if (isRobotGroup) {
            if (!TextUtils.isEmpty(offsetMsgId)) {
                select = "_id=? AND body LIKE '%groupchat%' ";
                args = new String[]{offsetMsgId};
            } else {
                select = "item_type!=? AND body LIKE '%groupchat%' ";
                args = new String[]{"5"};
            }
        } else {
            if (!TextUtils.isEmpty(offsetMsgId)) {
                select = "_id=? AND body NOT LIKE '%groupchat%' ";
                args = new String[]{offsetMsgId};
            } else {
                select = "item_type!=? AND body NOT LIKE '%groupchat%' ";
                args = new String[]{"5"};
            }
        }


        Context mContext = XsyIMClient.getInstance().getContext();
        if (mContext != null) {
            cursor = mContext.getContentResolver().query(mUri, cols, select, args, "timestamp DESC");
        }
        return cursor;
    }

    /**
     * Loads up to {@code count} older messages that follow the ones already cached.
     *
     * @param count number of messages to load from db
     */
    public List<XsyMessage> loadMoreMsgFromDB(String startMsg, int count) {
        // allCount is the number of messages already cached for this view, counting for robot
        // conversations only the part matching isRobotGroup. That many newest rows are skipped
        // below; an empty cache gives 0, so the first page starts at the newest row.
        int allCount = 0;
        if (!getCache().isEmpty()) {
            String jid = conversationId();
            if (TextUtils.isEmpty(jid)) {
                return null;
            } else {
                if (XsyIMClient.getInstance().isSpliteAndRobotCon(jid)) {
                    if (isRobotGroup) {
                        allCount = getCache().getRobotAllMessages(true).size();
                    } else {
                        allCount = getCache().getRobotAllMessages(false).size();
                    }
                } else {
                    allCount = getCache().getAllMessages().size();
                }
            }
        }

        List<XsyMessage> messages = new ArrayList<>();
        // The cursor is newest first, so rows allCount to allCount+count-1 form the next older
        // block; with 20 cached and count 10, positions 20 to 29 are read. Each row is inserted at
        // index 0, which leaves the returned list oldest first. When position allCount does not
        // exist, the list stays empty.
        mCursor = getCursor(null);
        if (mCursor != null && mCursor.getCount() > 0) {
            if (mCursor.moveToPosition(allCount)) {
                do {
                    messages.add(0, createMessageByCursor(mCursor));
                } while (mCursor.moveToNext() && mCursor.getPosition() < (allCount + count));
            }
        } else {
            LogUtil.d(TAG, "loadMsg mCursor == null || mCursour.getCount == 0");
        }
        if (mCursor != null) mCursor.close();
        //sort is done by db query.
        getCache().addMessages(messages);
        return messages;
    }

    /**
     * Looks only in the cache, by database id; returns null when the message is absent.
     */
    public XsyMessage getCacheMsg(String stack_id) {
        return getCache().getMessage(stack_id);
    }

    /**
     * Checks the cache by message id, then the database by _id or stanza id. When nothing matches,
     * it returns a new empty XsyMessage and never null.
     */
    public XsyMessage getMessage(String stack_id, boolean isAdd2cache) {
        XsyMessage msg = getCache().getMessage(stack_id);
        if (msg != null) {
            return msg;
        }

        mCursor = getCursor(stack_id);
        // A hit closes mCursor before the message is returned.
        if (mCursor != null && mCursor.getCount() > 0) {
            if (mCursor.moveToFirst()) {
                XsyMessage found = createMessageByCursor(mCursor);
                mCursor.close();
                return found;
            }
        }
        if (mCursor != null) mCursor.close();
        XsyMessage msg1 = new XsyMessage();

        return msg1;
    }

    /**
     * Always returns a new empty list.
     */
    @Deprecated
    public List<XsyMessage> loadMessages(List<String> ids) {
        return new ArrayList<>();
    }

    /**
     * Marks one message read in the database. Group conversations without a Chat use mDbId, the
     * account and the room bare JID; all other cases take the ids from the Chat's session, so a
     * one-to-one conversation needs mChat set before this call.
     */
    public void markMessageAsRead(String messageId) {
        MarkAsRead mar = new MarkAsRead(XsyIMClient.getInstance().getContext());
        if (isGroup()) {
            // A Room-only conversation has no mChat, so its ids come from the conversation itself.
            if (mChat == null) {
                String account = XsyIMClient.getInstance().getCurrentUserBarejid();
                String jid = XsyChatUtils.getMucBarejid(conversationId());
                mar.markGroupchatAsRead(mDbId, BareJID.bareJIDInstance(account), JID.jidInstance(jid), messageId);
            } else {
                mar.markGroupchatAsRead(mChat.getId(), mChat.getSessionObject().getUserBareJid(), mChat.getJid(), messageId);
            }
        } else {
            mar.markChatAsRead(mChat.getId(), mChat.getSessionObject().getUserBareJid(), mChat.getJid(), messageId);
        }
    }

    /**
     * Builds an XsyMessage from row values. The stored item_type becomes a message type, and media
     * types (image, video, voice and file) also get their local path, remote URL, file name, size
     * and thumbnails. State selects direction and status, chatType selects the chat kind, and the
     * ids, timestamp and this conversation's id are copied last.
     */
    public XsyMessage createMessage(String id, String msgStanzaID, String jid, String author, String body, int state, long timeStamp, int type, int length, int chatType, String contentUri, String fileName, String fileSize, String jsonExtData, double lat, double lng, String thumb, String thumbContent, String extBody) {
        XsyMessage message = null;
        XsyMessage.Type msgType = XsyMessage.Type.TXT;
        MessageBody messageBody = new MessageBody();
        msgType = XsyChatUtils.getXsyMessageTypeByDbType(type);
        messageBody.setBody(body);
        // The same body text also serves as the location address and, for media, as the remote
        // URL.
        messageBody.setLocationAddress(body);
        messageBody.setExtBody(extBody);
        // A null content URI becomes "", so media bodies get an empty path rather than null.
        if (contentUri == null) contentUri = "";
        boolean isImageVideo_audio = msgType == XsyMessage.Type.IMAGE || msgType == XsyMessage.Type.VIDEO || msgType == XsyMessage.Type.VOICE || msgType == XsyMessage.Type.FILE;
        if (isImageVideo_audio) {
            messageBody.setLength(length);
            messageBody.setFilePath(contentUri);
            messageBody.setLocalUrl(contentUri);
            messageBody.setRemoteUrl(body);
            messageBody.setFileName(fileName);
            messageBody.setFileSize(fileSize);
            messageBody.setLocalThumUrl(thumbContent);
            messageBody.setThumUrl(thumb);
        }
        messageBody.setLatitude(lat);
        messageBody.setLongitude(lng);
        // states 0 and 2 are received messages (2 = unread), the rest are sent ones
        switch (state) {
            case 0:
            case 2:
                // In a one-to-one row (chatType 0) the sender is the jid column; in other rows the
                // sender is the author nickname and the recipient is the uid of the room jid.
                if (chatType == 0) {
                    message = XsyMessage.createReceiveMessage(msgType, jid);
                } else {
                    message = XsyMessage.createReceiveMessage(msgType, author);
                    message.setTo(XsyChatUtils.getUid(jid));
                }
                if (state == 0) {
                    message.setUnread(false);
                } else {
                    message.setUnread(true);
                }

                break;
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
                message = XsyMessage.createSendMessage(msgType);
                message.setTo(XsyChatUtils.getUid(jid));
                // getMessageValues stores acked sent messages as state 6, so only that state sets
                // the acked flag here.
                if (state == 6) {
                    message.setAcked(true);
                }
                break;
        }
        // State 3 gives FAIL, 5 gives INPROGRESS, and every other state, received ones included,
        // gives SUCCESS.
        if (state == 3) {
            message.setStatus(XsyMessage.Status.FAIL);
        } else if (state == 5) {
            message.setStatus(XsyMessage.Status.INPROGRESS);
        } else {
            message.setStatus(XsyMessage.Status.SUCCESS);
        }
        if (!TextUtils.isEmpty(jsonExtData)) message.setAttributes(XsyChatUtils.getMessageAttributes(jsonExtData));
        // Only chatType 1 gives GroupChat; 0, 2 and any other value give Chat.
        switch (chatType) {
            case 1:
                message.setChatType(XsyMessage.ChatType.GroupChat);
                break;
            case 0:
                message.setChatType(XsyMessage.ChatType.Chat);
                break;
            case 2:
                message.setChatType(XsyMessage.ChatType.Chat);
                break;
            default:
                message.setChatType(XsyMessage.ChatType.Chat);
                break;
        }
        message.setType(msgType);
        message.addBody(messageBody);
        message.setMsgTime(timeStamp);
        message.setMsgId(id);
        message.setStanza_id(msgStanzaID);
        message.setConversationId(this.conversationId());
        return message;
    }


    /**
     * Reads the current row by column name and passes it to createMessage; the integer _id becomes
     * the message id as text. A null, closed or empty cursor gives null, and the cursor's position
     * is left where it was.
     */
    private XsyMessage createMessageByCursor(Cursor cursor) {
        XsyMessage message = null;
        if (cursor == null || cursor.isClosed() || cursor.getCount() == 0) {
            return message;
        }
        int id = cursor.getInt(cursor.getColumnIndex("_id"));
        String jid = cursor.getString(cursor.getColumnIndex("jid"));
        String account = cursor.getString(cursor.getColumnIndex("account"));
        String body = cursor.getString(cursor.getColumnIndex("body"));
        String msgStanzaID = cursor.getString(cursor.getColumnIndex("stanza_id"));
        long timeStamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
        int state = cursor.getInt(cursor.getColumnIndex("state"));
        int type = cursor.getInt(cursor.getColumnIndex("item_type"));
        int length = cursor.getInt(cursor.getColumnIndex("oob_length"));
        int chatType = cursor.getInt(cursor.getColumnIndex("chat_type"));
        String contentUri = cursor.getString(cursor.getColumnIndex("content_uri"));
        String thumb_content = cursor.getString(cursor.getColumnIndex("thumb_content"));
        String author = cursor.getString(cursor.getColumnIndex("author_nickname"));
        String ext_data = cursor.getString(cursor.getColumnIndex("ext_data"));
        String file_name = cursor.getString(cursor.getColumnIndex("file_name"));
        String file_size = cursor.getString(cursor.getColumnIndex("file_size"));
        double lat = cursor.getDouble(cursor.getColumnIndex("latitude"));
        double lnt = cursor.getDouble(cursor.getColumnIndex("longitude"));
        String thumb = cursor.getString(cursor.getColumnIndex("thumb"));

        String ext_body = cursor.getString(cursor.getColumnIndex("ext_body"));
        message = createMessage(id + "", msgStanzaID, jid, author, body, state, timeStamp, type, length, chatType, contentUri, file_name, file_size, ext_data, lat, lnt, thumb, thumb_content, ext_body);
        return message;
    }

    /**
     * Returns the cached messages in timestamp order when the cache has any. A robot conversation
     * whose cached part for isRobotGroup is empty falls through to the database. Otherwise the
     * newest INIT_PAGE_SIZE rows are read, reversed to oldest first, and added to the cache. The
     * method is synchronized on this instance.
     */
    public synchronized List<XsyMessage> getAllMessages() {
        String jid = conversationId();
        if (!getCache().isEmpty() && !TextUtils.isEmpty(jid)) {
            List<XsyMessage> containers;
            if (!XsyIMClient.getInstance().isSpliteAndRobotCon(jid)) {
                containers = getCache().getAllMessages();
                return containers;
            } else {
                containers = getCache().getRobotAllMessages(isRobotGroup);
                if (containers != null && containers.size() > 0) {
                    return containers;
                }
            }
        }
        List<XsyMessage> messages = new ArrayList<>();

        // Any earlier cursor is closed before mCursor is replaced.
        if (mCursor != null) mCursor.close();
        mCursor = getCursor(null);
        // The do-while reads position 0 and goes on while a next row exists and its position is
        // below 20, so at most positions 0 to 19 are read.
        if (mCursor != null && mCursor.getCount() > 0) {
            if (mCursor.moveToFirst()) {
                do {
                    messages.add(0, createMessageByCursor(mCursor));
                }

                while (mCursor.moveToNext() && mCursor.getPosition() < INIT_PAGE_SIZE);
            }
        } else {
            LogUtil.d(TAG, "getallMsg mCursor == null || mCursour.getCount == 0");
        }
        if (mCursor != null) mCursor.close();
        getCache().addMessages(messages);

        return messages;
    }

    //不管什么类型都从数据库拿
    public List<XsyMessage> getAllMessagesNoPage() {
        // Reads every row of the conversation, oldest first, without reading or changing the
        // cache; a local cursor is used, so mCursor is left alone.
        String jid = conversationId();

        List<XsyMessage> messages = new ArrayList<>();
        Cursor _mCursor = getCursor(null);
        if (_mCursor != null && _mCursor.getCount() > 0) {
            if (_mCursor.moveToFirst()) {
                do {
                    messages.add(0, createMessageByCursor(_mCursor));
                }

                while (_mCursor.moveToNext());
            }
        } else {
            LogUtil.d(TAG, "getAllmsg noPage cursor == null || cursor.getCount == 0");
        }
        if (_mCursor != null) _mCursor.close();

        return messages;
    }

    /**
     * Deletes one row by appending the message id to the conversation URI, then drops the message
     * from the cache by the same id. Empty conversation or message ids only log.
     */
    public void removeMessage(String msgId) {
        String jid = conversationId();
        if (TextUtils.isEmpty(jid) || TextUtils.isEmpty(msgId)) {
            LogUtil.d(TAG, "removeMsg error jid :" + jid + ", msgId:" + msgId);
            return;
        }
        if (isGroup()) {
            jid = XsyChatUtils.getMucBarejid(jid);
            mUri = Uri.parse(ChatProvider.MUC_HISTORY_URI + "/" + XsyIMClient.getInstance().getCurrentUserBarejid() + "/" + jid + "/" + msgId);
        } else {
            jid = XsyChatUtils.getChatBarejid(jid);
            mUri = Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + XsyIMClient.getInstance().getCurrentUserBarejid() + "/" + jid + "/" + msgId);
        }
        XsyIMClient.getInstance().getContext().getContentResolver().delete(mUri, null, null);
        getCache().removeMessage(msgId);
    }

    /**
     * Deletes every row under this conversation's history URI; the cache is left for
     * clearAllMessages to empty.
     */
    private void removeAllMessage() {
        String jid = conversationId();
        if (TextUtils.isEmpty(jid)) return;
        if (isGroup()) {
            jid = XsyChatUtils.getMucBarejid(jid);
            mUri = Uri.parse(ChatProvider.MUC_HISTORY_URI + "/" + XsyIMClient.getInstance().getCurrentUserBarejid() + "/" + jid);
        } else {
            jid = XsyChatUtils.getChatBarejid(jid);
            mUri = Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + XsyIMClient.getInstance().getCurrentUserBarejid() + "/" + jid);
        }
        XsyIMClient.getInstance().getContext().getContentResolver().delete(mUri, null, null);
    }

    /**
     * Robot conversations read the database, whose query applies the isRobotGroup body filter; the
     * cache's last entry is not filtered that way.
     */
    public XsyMessage getLastMessage() {
        String jid = conversationId();

        if (!TextUtils.isEmpty(jid) && XsyIMClient.getInstance().isSpliteAndRobotCon(jid)) {
            return getLastMsgFromDb();
        }

        // An explicitly set last message takes priority over the cache.
        if (mLastMsg != null) {
            return mLastMsg;
        }
        if (!getCache().isEmpty()) {
            return getCache().getLastMessage();
        }
        return getLastMsgFromDb();
    }

    /**
     * Reads the newest row, since getCursor sorts by timestamp descending; returns null when there
     * are no rows or no cursor.
     */
    public XsyMessage getLastMsgFromDb() {
        mCursor = getCursor(null);
        if (mCursor != null && mCursor.moveToFirst()) {
            XsyMessage last = createMessageByCursor(mCursor);
            if (mCursor != null) mCursor.close();
            return last;
        } else {
            if (mCursor != null) mCursor.close();
            return null;
        }
    }

    public void setLastMessage(XsyMessage lastMsg) {
        mLastMsg = lastMsg;
    }

    /**
     * Empties only the shared cache; database rows stay.
     */
    public void clear() {
        getCache().clear();
    }

    /**
     * 数据库 表 删除会话
     */
    public void delConversion() {
        // Removes this conversation's row from the open chats table of the current account; its
        // message history is not deleted here.
        String jid = conversationId();
        if (TextUtils.isEmpty(jid)) return;
        Uri uri = ChatProvider.OPEN_CHATS_URI;
        String[] deleteArgs = new String[]{XsyIMClient.getInstance().getCurrentUserBarejid(), isGroup() ? XsyChatUtils.getMucBarejid(jid) : XsyChatUtils.getChatBarejid(jid)};
        XsyIMClient.getInstance().getContext().getContentResolver().delete(uri, "account=? AND jid=?", deleteArgs);
    }

    public void appendMessage(XsyMessage message) {

    }

    /**
     * Deletes the database history first and then empties the cache, so a later getAllMessages
     * finds neither and returns an empty list.
     */
    public void clearAllMessages() {
        removeAllMessage();
        getCache().clear();
    }

    /**
     * Looks this conversation up in the open chats table under both its room and chat bare JIDs. A
     * row with type 1 gives GroupChat, while any other type, or no row at all (type read as 0),
     * gives Chat. A null cursor gives null, which leaves the type unresolved.
     */
    public EMConversationType checkType() {
        if (TextUtils.isEmpty(mConversationId)) return null;
        String[] projection = new String[]{"_id", "account", "jid", "contact_name", "unread", "type", "contact_presence", "last_message", "last_message_timestamp", "last_message_state"};
        String selection = "account=? AND (jid=? OR jid=?)";
        // The conversation id is matched against the open_chats jid column of the current account.
        String[] selectionArgs = new String[]{XsyIMClient.getInstance().getCurrentUserBarejid(), XsyChatUtils.getMucBarejid(mConversationId), XsyChatUtils.getChatBarejid(mConversationId)};
        Cursor cursor = XsyIMClient.getInstance().getContext().getContentResolver().query(ChatProvider.OPEN_CHATS_URI, projection, selection, selectionArgs, null);
        if (cursor != null) {
            int type = cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex("type")) : 0;

            if (cursor != null) cursor.close();
            if (type == 1) {
                return EMConversationType.GroupChat;
            } else {
                return EMConversationType.Chat;
            }

        } else {
            return null;
        }

    }


    /**
     * Resolves the type once and stores it through setType, so later calls skip the query; when
     * checkType returned null, the next call queries again. ChatRoom also counts as a group.
     */
    public boolean isGroup() {
        EMConversationType type = getType();
        if (type == null) {
            type = checkType();
        }
        setType(type);
        return type == EMConversationType.GroupChat || type == EMConversationType.ChatRoom;
    }


    //for local
    private ContentValues getMessageValues(XsyMessage message) {
        // Returns null for a message without a body or type, and insertMessage and updateMessage
        // then write nothing.
        if (message == null || message.getBody() == null || message.getType() == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        int msgType = XsyChatUtils.getDbMsgType(message.getType());
        MessageBody body = message.getBody();
        // A message without an id lets the provider choose the row id, which insertMessage reads
        // back from the returned URI.
        if (!TextUtils.isEmpty(message.getMsgId())) {
            values.put("_id", message.getMsgId());
        }
        values.put("item_type", msgType);
        if (message.getAttributes() != null) {
            values.put("ext_data", XsyChatUtils.getExtDataFromAtrributes(message.getAttributes()));
        }
        values.put("body", body.getBody());
        values.put("timestamp", message.getMsgTime());
        // Media fields and coordinates are written only for their own types; other types keep just
        // body, type, time and ext data.
        switch (message.getType()) {
            case FILE:
            case VOICE:
            case VIDEO:
            case IMAGE:
                values.put("data", body.getRemoteUrl());
                values.put("content_uri", body.getLocalUrl());
                values.put("file_name", body.getFileName());
                values.put("file_size", body.getFileSize());
                values.put("thumb", body.getThumUrl());
                values.put("thumb_content", body.getLocalThumb());

                break;

            case LOCATION:
                values.put("latitude", body.getLatitude());
                values.put("longitude", body.getLongitude());
                break;
        }
        String sender = message.getFrom();
        String receiver = message.getTo();
        String author = message.getFrom();
        String account = "";
        String jid = "";
        // This is the reverse mapping of createMessage: sent messages are stored as 6 when acked,
        // 3 when failed, 5 while in progress and 1 otherwise, received ones as 2 when unread and
        // 0 otherwise.
        if (message.direct() == XsyMessage.Direct.SEND) {
            if (message.isAcked()) {
                values.put("state", 6);
            } else if (message.status() == XsyMessage.Status.FAIL) {
                values.put("state", 3);
            } else if (message.status() == XsyMessage.Status.INPROGRESS) {
                values.put("state", 5);
            } else {
                values.put("state", 1);
            }
        } else {
            if (message.isUnread()) {
                values.put("state", 2);
            } else {
                values.put("state", 0);
            }
        }

        if (!TextUtils.isEmpty(message.getStanza_id())) {
            values.put("stanza_id", message.getStanza_id());
        }
        if (!TextUtils.isEmpty(message.getThread_id())) {
            values.put("thread_id", message.getThread_id());
        }

        // One-to-one rows use the own bare JID as account and author_jid and the peer as jid; the
        // peer is the sender for received messages and the recipient for sent ones.
        if (message.getChatType() == XsyMessage.ChatType.Chat) {
            String me = XsyIMClient.getInstance().getCurrentUserBarejid();
            String cid = message.direct() == XsyMessage.Direct.RECEIVE ? message.getFrom() : message.getTo();
            values.put("chat_type", 0);
            account = XsyChatUtils.getChatBarejid(me);
            jid = XsyChatUtils.getChatBarejid(cid);
            values.put("author_jid", account);
        } else {
            sender = message.getFrom();
            receiver = message.getTo();
            author = message.getFrom();
            values.put("chat_type", 1);//group receiver is a group
            // Group rows always take the room bare JID from the recipient. Account is the current
            // user for received messages and the sender's bare JID for sent ones, and the sender
            // is stored as author_nickname.
            if (message.direct() == XsyMessage.Direct.RECEIVE) {
                account = XsyIMClient.getInstance().getCurrentUserBarejid();
                jid = XsyChatUtils.getMucBarejid(receiver);
            } else {
                account = XsyChatUtils.getChatBarejid(sender);
                jid = XsyChatUtils.getMucBarejid(receiver);
            }
            values.put("author_nickname", author);


        }
        values.put("jid", jid);
        values.put("account", account);
        return values;
    }

    /**
     * Sort order for searchMsgFromDB: DOWN is oldest first and UP newest first.
     */
    public enum EMSearchDirection {
        UP, DOWN
    }

    /**
     * Searches text messages whose body contains the given keys.
     */
    public List<XsyMessage> searchMsgFromDB(String keys, long startMsg, int pageSize, String conversationId, EMSearchDirection searcherDirection) {
        // Returns every matching text message in cursor order, without paging and without touching
        // the cache; an empty keys string gives an empty list.
        List<XsyMessage> messages = new ArrayList<>();
        mCursor = getSearcherCursor(keys, searcherDirection);

        if (mCursor != null && mCursor.getCount() > 0) {
            if (mCursor.moveToFirst()) {
                do {
                    messages.add(createMessageByCursor(mCursor));
                }
                while (mCursor.moveToNext());

            }
        }
        if (mCursor != null) mCursor.close();
        //sort is done by db query.
        return messages;
    }

    /**
     * Fills in missing fields before the write: a new stanza id from UIDGenerator, the thread id
     * from the Chat when there is one, and the current time when msgTime is 0. After the insert,
     * the row id from the returned URI becomes the message id. Only then is the message cached,
     * because the cache ignores messages with no id or a zero time.
     */
    public void insertMessage(XsyMessage message) {
        String jid = conversationId();
        if (TextUtils.isEmpty(jid)) {
            LogUtil.d(TAG, "insertMessage()jid=null");
            return;
        }

        if (isGroup()) {
            jid = XsyChatUtils.getMucBarejid(jid);
            mUri = Uri.parse(ChatProvider.MUC_HISTORY_URI + "/" + XsyIMClient.getInstance().getCurrentUserBarejid() + "/" + jid);
        } else {
            jid = XsyChatUtils.getChatBarejid(jid);
            mUri = Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + XsyIMClient.getInstance().getCurrentUserBarejid() + "/" + jid);
        }

        if (TextUtils.isEmpty(message.getStanza_id())) {
            message.setStanza_id(UIDGenerator.next());
        }
        if (TextUtils.isEmpty(message.getThread_id()) && getChat() != null) {
            message.setThread_id(getChat().getThreadId());
        }
        if (message.getMsgTime() == 0) message.setMsgTime(System.currentTimeMillis());

        Context mContext = XsyIMClient.getInstance().getContext();
        ContentValues values = getMessageValues(message);
        if (values != null && mContext != null) {
            Uri msgUri = mContext.getContentResolver().insert(mUri, values);
            if (msgUri != null && msgUri.getLastPathSegment() != null) {
                message.setMsgId(msgUri.getLastPathSegment());
            }
            getCache().addMessage(message);
        }
    }

    /**
     * 判断是否存在相同的消息：消息内容、扩展消息字段及发送者都相同
     *
     * @param body           消息内容
     * @param extDataAcId    扩展消息中需包含的值
     * @param extDataTimtamp 扩展消息中需包含的时间戳
     * @param authorJid      发送者
     */
    public boolean checkMsgHasAdd(String body, String extDataAcId, String extDataTimtamp, String authorJid) {
        // Looks for a row with exactly this body, whose ext data contains both given substrings
        // and whose author matches. Groups compare author_nickname with the uid of authorJid,
        // while one-to-one chats compare author_jid with its bare JID. Returns false when there is
        // no context or no cursor.
        String p = XsyIMClient.getInstance().getCurrentUserBarejid();
        String currentUser = conversationId();
        String[] args = null;
        String select = null;
        if (isGroup()) {
            currentUser = XsyChatUtils.getMucBarejid(currentUser);
            String author = XsyChatUtils.getUid(authorJid);
            mUri = Uri.parse(ChatProvider.MUC_HISTORY_URI + "/" + XsyIMClient.getInstance().getCurrentUserBarejid() + "/" + currentUser);
            args = new String[]{body, "%" + extDataAcId + "%", "%" + extDataTimtamp + "%", author};
            select = "body=? AND ext_data LIKE ? AND ext_data LIKE ? AND author_nickname =? ";
        } else {
            currentUser = XsyChatUtils.getChatBarejid(currentUser);
            String author = XsyChatUtils.getChatBarejid(authorJid);
            mUri = Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + XsyIMClient.getInstance().getCurrentUserBarejid() + "/" + currentUser);
            args = new String[]{body, "%" + extDataAcId + "%", "%" + extDataTimtamp + "%", author};
            select = "body=? AND ext_data LIKE ? AND ext_data LIKE ? AND author_jid =?";
        }


        Context mContext = XsyIMClient.getInstance().getContext();
        if (mContext == null) return false;

        Cursor cursor = mContext.getContentResolver().query(mUri, cols, select, args, "timestamp DESC");
        if (cursor == null) return false;

        boolean found = cursor.getCount() > 0;
        cursor.close();
        return found;
    }

    /**
     * 修改 消息状态
     *
     * @param message
     */
    public boolean updateMessage(XsyMessage message) {
        // Writes the message's current fields over its row, addressed by appending msgId to the
        // history URI. _id, account and jid are removed from the values, so the row keeps its
        // identity and its conversation. Returns false when the message has no id or no row
        // changed; otherwise the message is re-added to the cache, replacing its old slot.
        String jid = conversationId();
        if (TextUtils.isEmpty(jid)) {
            LogUtil.d(TAG, "updateMessage()jid=null");
            return false;
        }

        if (isGroup()) {
            jid = XsyChatUtils.getMucBarejid(jid);
            mUri = Uri.parse(ChatProvider.MUC_HISTORY_URI + "/" + XsyIMClient.getInstance().getCurrentUserBarejid() + "/" + jid + "/" + message.getMsgId());
        } else {
            jid = XsyChatUtils.getChatBarejid(jid);
            mUri = Uri.parse(ChatProvider.CHAT_HISTORY_URI + "/" + XsyIMClient.getInstance().getCurrentUserBarejid() + "/" + jid + "/" + message.getMsgId());
        }

        Context mContext = XsyIMClient.getInstance().getContext();
        ContentValues values = getMessageValues(message);
        if (mContext != null && values != null) {
            String id = values.getAsString("_id");
            if (TextUtils.isEmpty(id)) {
                return false;
            }
            values.remove("_id");
            values.remove("account");
            values.remove("jid");
            int recordNum = mContext.getContentResolver().update(mUri, values, null, null);
            if (recordNum == 0) return false;
            getCache().addMessage(message);
        }
        return true;
    }

    /**
     * Maps a message chat type to a conversation type; any type other than GroupChat or ChatRoom,
     * null included, gives Chat.
     */
    public static EMConversationType msgType2ConversationType(String jabberid, XsyMessage.ChatType type) {
        if (type == XsyMessage.ChatType.Chat) {
            return EMConversationType.Chat;
        } else if (type == XsyMessage.ChatType.GroupChat) {
            return EMConversationType.GroupChat;
        } else if (type == XsyMessage.ChatType.ChatRoom) {
            return EMConversationType.ChatRoom;
        } else {
            return EMConversationType.Chat;
        }
    }

    /**
     * In-memory store for one conversation. sortedMessages orders messages by a unique timestamp
     * slot, messages finds them by id, and idTimeMap records which slot each id holds, so a
     * re-added or removed message can find its old entry. Every method synchronizes on the cache.
     */
    static class MessageCache {
        TreeMap<Long, XsyMessage> sortedMessages = new TreeMap<>(new MessageComparator());
        Map<String, XsyMessage> messages = new HashMap<>();
        Map<String, Long> idTimeMap = new HashMap<>();
        final boolean sortByServerTime;

        MessageCache() {
            sortByServerTime = true;
        }

        /**
         * Looks up by message id, which is the database _id as text; a null or empty id gives
         * null.
         */
        public synchronized XsyMessage getMessage(String stackId) {
            if (stackId == null || stackId.isEmpty()) {
                return null;
            }

            return messages.get(stackId);
        }

        public synchronized void addMessages(List<XsyMessage> msgList) {
            for (XsyMessage msg : msgList) {
                addMessage(msg);
            }
        }

        /**
         * Messages with no id, a time of 0 or -1, or type CMD are never cached. For example, two
         * messages both stamped 1000 get slots 1000 and 1001.
         */
        public synchronized void addMessage(XsyMessage msg) {
            if (msg == null
                    || msg.getMsgTime() == 0
                    || msg.getMsgTime() == -1
                    || msg.getMsgId() == null
                    || msg.getMsgId().isEmpty()
                    || msg.getType() == XsyMessage.Type.CMD) {
                return;
            }
            String id = msg.getMsgId();

            long time;
            time = msg.getMsgTime();

            // The cache is sorted by timestamp; a message keeps one slot, and a message stored in
            // the same millisecond as another (messages sent back to back) takes the next free
            // slot, so that neither hides the other.
            Long old = idTimeMap.get(id);
            // Freeing the old slot first lets a re-added message reuse its own timestamp;
            // re-adding the first message above frees 1000 and takes it again.
            if (old != null) {
                sortedMessages.remove(old);
            }
            while (sortedMessages.containsKey(time)) {
                time++;
            }
            sortedMessages.put(time, msg);
            messages.put(id, msg);
            idTimeMap.put(id, time);
        }

        /**
         * Removes the id from all three maps; an unknown id changes nothing.
         */
        public synchronized void removeMessage(String msgId) {
            if (msgId == null || msgId.isEmpty()) {
                return;
            }

            XsyMessage msg = messages.get(msgId);
            if (msg == null) {
                return;
            }

            Long v = idTimeMap.get(msgId);
            if (v != null) {
                sortedMessages.remove(v);
                idTimeMap.remove(msgId);

            }
            messages.remove(msgId);
        }


        /**
         * Marks cached sent messages as acked when a receipt arrives. Ordinary sent messages are
         * all acked, and burn-after-reading ones only when their stanza id equals the given
         * message's.
         */
        public synchronized void setReceived(XsyMessage message) {
            String acterMsgId = "";
            if (message != null) acterMsgId = message.getStanza_id();
            if (sortedMessages == null || sortedMessages.isEmpty()) {
                return;
            }

            for (Map.Entry<Long, XsyMessage> entry : sortedMessages.entrySet()) {
                if (entry.getValue().direct() == XsyMessage.Direct.SEND) {
                    XsyMessage temp = entry.getValue();
                    boolean needRead = true;
                    Map<String, String> extMap = temp.getAttributes();
                    if (extMap != null && extMap.containsKey("MSG_TYPE")) {
                        String msgType = extMap.get("MSG_TYPE");
                        if (!TextUtils.isEmpty(msgType) && msgType.equals("MESSAGE_BURN_AFTER_READING")) {
                            needRead = false;
                            // burn-after-reading messages are acked only for the matching stanza
                            if (temp.getStanza_id().equals(acterMsgId)) {
                                entry.getValue().setAcked(true);
                            }
                        }
                    }
                    if (needRead) {
                        entry.getValue().setAcked(true);
                    }
                }
            }
        }

        /**
         * Returns a new list in ascending slot order, so later changes to the cache do not change
         * it.
         */
        public synchronized List<XsyMessage> getAllMessages() {
            List<XsyMessage> list = new ArrayList<>();
            list.addAll(sortedMessages.values());
            return list;
        }

        /**
         * Splits the cached messages by whether the body text contains "groupchat" and returns the
         * matching side for isRobotGroup true, the other side otherwise. Messages with no body
         * object fall into neither list.
         */
        public synchronized List<XsyMessage> getRobotAllMessages(boolean isRobotGroup) {
            List<XsyMessage> list = new ArrayList<>();
            List<XsyMessage> list1 = new ArrayList<>();
            List<XsyMessage> containers;
            for (XsyMessage message : sortedMessages.values()) {
                if (message != null && message.getBody() != null) {
                    String body = message.getBody().getBody();
                    if (!TextUtils.isEmpty(body) && body.contains("groupchat")) {
                        list.add(message);
                    } else {
                        list1.add(message);
                    }
                }
            }
            if (isRobotGroup) {
                containers = list;
            } else {
                containers = list1;
            }

            return containers;
        }

        /**
         * Returns the entry with the highest slot, which is the newest timestamp; null when the
         * cache is empty.
         */
        public synchronized XsyMessage getLastMessage() {
            XsyMessage last = null;
            if (!sortedMessages.isEmpty()) {
                Map.Entry<Long, XsyMessage> m = sortedMessages.lastEntry();
                last = m.getValue();
            }
            return last;
        }

        public synchronized void clear() {
            sortedMessages.clear();
            messages.clear();
            idTimeMap.clear();
        }

        public synchronized boolean isEmpty() {
            return sortedMessages.isEmpty();
        }


        /**
         * Orders slot keys ascending by the sign of their difference; null keys compare as equal.
         */
        class MessageComparator implements Comparator<Long> {

            @Override
            public int compare(Long lhs, Long rhs) {
                if (lhs == null || rhs == null) {
                    return 0;
                }

                long ret = lhs - rhs;
                if (ret > 0) {
                    return 1;
                } else if (ret == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }

        }
    }

    /**
     * Finds or creates the cache for the current user plus the conversation id in the chat
     * manager's shared map. Locking on that map makes lookup and insert one step, so two instances
     * of the same conversation never create separate caches. The key is a plain concatenation:
     * user "a" with id "bc" gives "abc".
     */
    MessageCache getCache() {
        synchronized (XsyIMClient.getInstance().chatManager().caches) {
            String key = XsyIMClient.getInstance().getCurrentUser() + this.conversationId();
            final MessageCache cache = XsyIMClient.getInstance().chatManager().caches.get(key);

            if (cache != null) {
                return cache;
            }

            MessageCache c = new MessageCache();
            XsyIMClient.getInstance().chatManager().caches.put(key, c);

            return c;
        }

    }

}
