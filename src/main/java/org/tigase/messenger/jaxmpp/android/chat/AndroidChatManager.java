/*
 * Backs the jaxmpp chat list with the open_chats table. initialize fills the inherited chats list
 * from stored rows. createChatInstance adds a row or reuses one, and takes its _id as the chat id.
 * getChat checks every in-memory hit against the table, so the table owns chat identity and the
 * list acts as a cache that drops chats whose rows are gone. New chats notify OPEN_CHATS_URI
 * observers.
 */
package org.tigase.messenger.jaxmpp.android.chat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.tigase.messenger.phone.pro.db.DatabaseHelper;
import org.tigase.messenger.phone.pro.providers.ChatProvider;

import tigase.jaxmpp.core.client.JID;
import tigase.jaxmpp.core.client.exceptions.JaxmppException;
import tigase.jaxmpp.core.client.xmpp.modules.chat.AbstractChatManager;
import tigase.jaxmpp.core.client.xmpp.modules.chat.Chat;

/**
 * Chat manager that keeps each one-to-one chat as a row of open_chats; the row's _id is the
 * chat's id, so the chats of earlier runs keep their ids.
 */
public class AndroidChatManager extends AbstractChatManager {

    private final Context context;

    public AndroidChatManager(Context context) {
        this.context = context;
    }

    /**
     * The shared helper's writable database is fetched on every use and serves reads as well as
     * writes.
     */
    private SQLiteDatabase db() {
        return DatabaseHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * Loads the account's stored one-to-one chats.
     */
    @Override
    protected void initialize() {
        // Only this account's rows of type TYPE_CHAT are loaded, so room rows in the same table
        // never become Chat objects.
        String account = sessionObject.getUserBareJid().toString();
        try (Cursor c = db().query(OpenChatDbHelper.TABLE, new String[]{"_id", "jid", "thread_id"},
                "account=? AND type=?", new String[]{account, String.valueOf(OpenChatDbHelper.TYPE_CHAT)},
                null, null, null)) {
            while (c.moveToNext()) {
                // Columns follow the projection order: 0 is _id (used as the chat id), 1 is jid, 2
                // is thread_id.
                chats.add(new Chat(c.getLong(0), sessionObject, JID.jidInstance(c.getString(1)), c.getString(2)));
            }
        }
    }

    /**
     * The chat with this contact, or null. A chat whose open_chats row was deleted (the user
     * removed the conversation) is dropped, so the next message opens it again.
     */
    @Override
    public Chat getChat(JID jid, String threadId) {
        Chat chat = super.getChat(jid, threadId);
        if (chat != null) {
            // A primary-key lookup that runs on every cache hit, so each found chat costs one
            // query.
            try (Cursor c = db().query(OpenChatDbHelper.TABLE, new String[]{"_id"}, "_id=?",
                    new String[]{String.valueOf(chat.getId())}, null, null, null)) {
                if (!c.moveToFirst()) {
                    chats.remove(chat);
                    return null;
                }
            }
        }
        return chat;
    }

    @Override
    protected Chat createChatInstance(JID jid, String threadId) throws JaxmppException {
        String account = sessionObject.getUserBareJid().toString();
        // The row is keyed by bare JID, so two resources of one contact share one row and one id.
        // An existing row is reused, not duplicated.
        long id = OpenChatDbHelper.getOrCreate(db(), account, jid.getBareJid().toString(),
                OpenChatDbHelper.TYPE_CHAT, threadId, null);
        // getOrCreate passes through SQLiteDatabase.insert's -1 when the row could not be written.
        if (id < 0) {
            throw new JaxmppException("Cannot store chat with " + jid);
        }
        context.getContentResolver().notifyChange(ChatProvider.OPEN_CHATS_URI, null);
        // The chat is built on the bare JID, so the resource of jid is dropped.
        return new Chat(id, sessionObject, JID.jidInstance(jid.getBareJid()), threadId);
    }
}
