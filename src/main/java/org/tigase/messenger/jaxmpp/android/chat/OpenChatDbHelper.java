/*
 * Owns the open_chats schema and the lookup-or-insert that gives each conversation a stable row
 * id. onCreate must have run before getOrCreate. The unique (account, jid) index backs
 * getOrCreate's rule of one row per pair.
 */
package org.tigase.messenger.jaxmpp.android.chat;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The open_chats table: one row per conversation of an account (type 0 one-to-one chat, type 1
 * group room). Its _id is the id of the Chat or Room it stands for.
 */
public class OpenChatDbHelper {

    public static final String TABLE = "open_chats";
    public static final int TYPE_CHAT = 0;
    public static final int TYPE_MUC = 1;

    public static void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE open_chats (_id INTEGER PRIMARY KEY, account TEXT, jid TEXT, name TEXT, nickname TEXT, "
                + "thread_id TEXT, resource TEXT, timestamp DATETIME, type INTEGER, ext_data TEXT);");
        // With this index, a second insert of the same pair fails. SQLiteDatabase.insert then
        // returns -1 instead of adding a duplicate.
        db.execSQL("CREATE UNIQUE INDEX index_unique_account_jid ON open_chats(account,jid)");
    }

    /**
     * The _id of the account's row for this jid, added when missing.
     */
    public static long getOrCreate(SQLiteDatabase db, String account, String jid, int type, String threadId,
                                   String nickname) {
        // Looking first makes repeat calls return the same id. The type, threadId and nickname of
        // an existing row are left unchanged.
        try (Cursor c = db.query(TABLE, new String[]{"_id"}, "account=? AND jid=?", new String[]{account, jid},
                null, null, null)) {
            if (c.moveToFirst()) {
                return c.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put("account", account);
        values.put("jid", jid);
        values.put("type", type);
        values.put("thread_id", threadId);
        values.put("nickname", nickname);
        // Stored in milliseconds. The provider's open-chats view shows it as
        // last_message_timestamp while the conversation has no messages.
        values.put("timestamp", System.currentTimeMillis());
        return db.insert(TABLE, null, values);
    }
}
