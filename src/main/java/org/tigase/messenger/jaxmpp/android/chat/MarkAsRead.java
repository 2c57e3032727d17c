/*
 * Turns unread received messages into read ones through ChatProvider updates. All four public
 * methods funnel into mark, which picks the one-to-one or room history URI and targets either
 * every unread row or a single message. The result is the number of rows changed. The provider
 * notifies observers only when that number is above zero.
 */
package org.tigase.messenger.jaxmpp.android.chat;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import org.tigase.messenger.phone.pro.providers.ChatProvider;

import tigase.jaxmpp.core.client.BareJID;
import tigase.jaxmpp.core.client.JID;

/**
 * Marks received messages of a conversation as read in the history: unread (state 2) becomes
 * read (state 0), for the whole conversation or for one message (by stanza id or row id).
 */
public class MarkAsRead {

    /**
     * Values of the history state column. mark only moves rows from the second value to the first;
     * rows in any other state are left alone.
     */
    private static final int STATE_INCOMING = 0;
    private static final int STATE_INCOMING_UNREAD = 2;

    private final Context context;

    public MarkAsRead(Context context) {
        this.context = context;
    }

    public int markChatAsRead(long chatId, BareJID account, JID jid) {
        return mark(ChatProvider.CHAT_HISTORY_URI, account, jid, null);
    }

    public int markChatAsRead(long chatId, BareJID account, JID jid, String msgId) {
        return mark(ChatProvider.CHAT_HISTORY_URI, account, jid, msgId);
    }

    public int markGroupchatAsRead(long roomId, BareJID account, JID roomJid) {
        return mark(ChatProvider.MUC_HISTORY_URI, account, roomJid, null);
    }

    public int markGroupchatAsRead(long roomId, BareJID account, JID roomJid, String msgId) {
        return mark(ChatProvider.MUC_HISTORY_URI, account, roomJid, msgId);
    }

    private int mark(Uri base, BareJID account, JID jid, String msgId) {
        // A missing context, account or jid makes the call a no-op that reports zero rows.
        if (context == null || account == null || jid == null) {
            return 0;
        }
        // Only the bare JID is used, and it is URI-encoded so it stays one path segment (for
        // example b@y becomes b%40y). The provider decodes it back when it reads the segments.
        Uri uri = Uri.parse(base + "/" + account + "/" + Uri.encode(jid.getBareJid().toString()));
        ContentValues values = new ContentValues();
        values.put("state", STATE_INCOMING);
        if (TextUtils.isEmpty(msgId)) {
            return context.getContentResolver().update(uri, values, "state=?",
                    new String[]{String.valueOf(STATE_INCOMING_UNREAD)});
        }
        // msgId is compared with both stanza_id and the row _id, so a caller may pass either. The
        // unread condition still applies, so an already-read message yields 0.
        return context.getContentResolver().update(uri, values, "state=? AND (stanza_id=? OR _id=?)",
                new String[]{String.valueOf(STATE_INCOMING_UNREAD), msgId, msgId});
    }
}
