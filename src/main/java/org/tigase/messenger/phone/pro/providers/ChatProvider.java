/*
 * Serves two tables through one UriMatcher: history URIs map to chat_history rows via
 * historyWhere, and open-chat URIs map to open_chats. Open-chat queries read a derived view that
 * adds each conversation's newest message and unread count. History queries also accept a trailing
 * "LIMIT ?" in the selection. Writes AND the URI's own conditions with the caller's selection
 * through Where, and every change also notifies OPEN_CHATS_URI so conversation lists refresh.
 */
package org.tigase.messenger.phone.pro.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.tigase.messenger.BuildConfig;
import org.tigase.messenger.phone.pro.db.DatabaseHelper;

/**
 * Content provider of the IM history (table chat_history) and the open conversations (table
 * open_chats), both in DatabaseHelper's database.
 * <ul>
 * <li>CHAT_HISTORY_URI: every stored message; .../&lt;account&gt;/&lt;jid&gt; one conversation,
 * .../&lt;account&gt;/&lt;jid&gt;/&lt;_id&gt; one message. MUC_HISTORY_URI the same for group rooms.</li>
 * <li>OPEN_CHATS_URI: the conversations, each with its last message and unread count;
 * .../&lt;_id&gt; one of them.</li>
 * <li>UNSENT_MESSAGES_URI/&lt;account&gt;: the account's messages still waiting to be sent (state 5).</li>
 * </ul>
 */
public class ChatProvider extends ContentProvider {

    public static final String AUTHORITY = BuildConfig.LIBRARY_PACKAGE_NAME + ".phone.pro.provider.chat";

    public static final Uri CHAT_HISTORY_URI = Uri.parse("content://" + AUTHORITY + "/chat_history");
    public static final Uri MUC_HISTORY_URI = Uri.parse("content://" + AUTHORITY + "/muc_history");
    public static final Uri OPEN_CHATS_URI = Uri.parse("content://" + AUTHORITY + "/open_chats");
    public static final Uri UNSENT_MESSAGES_URI = Uri.parse("content://" + AUTHORITY + "/unsent_messages");

    private static final String TABLE_HISTORY = "chat_history";
    private static final String TABLE_OPEN_CHATS = "open_chats";
    /**
     * chat_history.state values used here: STATE_UNREAD feeds the view's unread count, and
     * STATE_UNSENT selects the rows behind UNSENT_MESSAGES_URI.
     */
    private static final int STATE_UNREAD = 2;
    private static final int STATE_UNSENT = 5;

    /**
     * Match codes returned by MATCHER. getType, query, the writes and historyWhere switch on them,
     * and NO_MATCH (-1) falls to their defaults.
     */
    private static final int HISTORY = 1;
    private static final int HISTORY_ITEMS = 2;
    private static final int HISTORY_ITEM = 3;
    private static final int MUC_ITEMS = 4;
    private static final int MUC_ITEM = 5;
    private static final int OPEN_CHATS = 6;
    private static final int OPEN_CHAT = 7;
    private static final int UNSENT = 8;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "chat_history", HISTORY);
        // "*" matches exactly one path segment and "#" only digits. So a jid must stay one encoded
        // segment, and item URIs need a numeric last segment.
        MATCHER.addURI(AUTHORITY, "chat_history/*/*", HISTORY_ITEMS);
        MATCHER.addURI(AUTHORITY, "chat_history/*/*/#", HISTORY_ITEM);
        MATCHER.addURI(AUTHORITY, "muc_history/*/*", MUC_ITEMS);
        MATCHER.addURI(AUTHORITY, "muc_history/*/*/#", MUC_ITEM);
        MATCHER.addURI(AUTHORITY, "open_chats", OPEN_CHATS);
        MATCHER.addURI(AUTHORITY, "open_chats/#", OPEN_CHAT);
        MATCHER.addURI(AUTHORITY, "unsent_messages/*", UNSENT);
    }

    /**
     * open_chats rows with the newest shown message (item_type 5 excluded) and the count of unread
     * received messages of each conversation. Callers select on open_chats.* names.
     */
    private static final String OPEN_CHATS_VIEW = "(SELECT o._id AS _id, o.account AS account, o.jid AS jid, "
            + "o.name AS contact_name, o.type AS type, o.ext_data AS ext_data, 0 AS contact_presence, "
            + "(SELECT COUNT(*) FROM chat_history u WHERE u.account=o.account AND u.jid=o.jid AND u.state="
            + STATE_UNREAD + " AND u.item_type!=5) AS unread, "
            + "h.body AS last_message, h.item_type AS last_message_type, "
            + "IFNULL(h.timestamp, o.timestamp) AS last_message_timestamp, h.state AS last_message_state, "
            + "h.ext_data AS last_message_extdata, h.author_nickname AS last_message_nickname, "
            + "h.ext_body AS last_message_extbody "
            + "FROM open_chats o LEFT JOIN chat_history h ON h._id = (SELECT l._id FROM chat_history l "
            + "WHERE l.account=o.account AND l.jid=o.jid AND l.item_type!=5 ORDER BY l.timestamp DESC, l._id DESC LIMIT 1)"
            + ") open_chats";

    /** A selection ending in "LIMIT ?", as some callers write it. */
    private static final Pattern TRAILING_LIMIT = Pattern.compile("(?is)^(.*?)\\s+LIMIT\\s+\\?\\s*$");

    /**
     * Set in onCreate, which the platform calls before any other provider method.
     */
    private DatabaseHelper dbHelper;

    @Override
    public boolean onCreate() {
        dbHelper = DatabaseHelper.getInstance(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Anything not listed, including NO_MATCH, is reported as a chat_history directory type.
        switch (MATCHER.match(uri)) {
            case HISTORY_ITEM:
            case MUC_ITEM:
                return "vnd.android.cursor.item/vnd.tigase.chat_history";
            case OPEN_CHAT:
                return "vnd.android.cursor.item/vnd.tigase.open_chats";
            case OPEN_CHATS:
                return "vnd.android.cursor.dir/vnd.tigase.open_chats";
            default:
                return "vnd.android.cursor.dir/vnd.tigase.chat_history";
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        int match = MATCHER.match(uri);
        Cursor cursor;
        // Open chats are read with raw SQL from OPEN_CHATS_VIEW, aliased open_chats. selection and
        // sortOrder may therefore name view columns such as unread or last_message_timestamp.
        if (match == OPEN_CHATS || match == OPEN_CHAT) {
            Where w = new Where();
            if (match == OPEN_CHAT) {
                // The id condition is added first, so its argument comes ahead of the caller's
                // selectionArgs in w.args(). This matches the order of the ? marks.
                w.add("open_chats._id=?", uri.getLastPathSegment());
            }
            w.add(selection, selectionArgs);
            // A null projection selects every view column. Given names are joined into the SQL
            // unchanged.
            String cols = projection == null ? "*" : TextUtils.join(", ", projection);
            String sql = "SELECT " + cols + " FROM " + OPEN_CHATS_VIEW + w.sql()
                    + (TextUtils.isEmpty(sortOrder) ? "" : " ORDER BY " + sortOrder);
            cursor = db.rawQuery(sql, w.args());
        } else {
            // A selection ending in "LIMIT ?" is split. For "jid=? LIMIT ?" with args [b@y, 20],
            // selection becomes "jid=?", limit becomes "20", and args become [b@y]. Without
            // arguments nothing is split.
            String limit = null;
            if (selection != null) {
                Matcher m = TRAILING_LIMIT.matcher(selection);
                if (m.matches() && selectionArgs != null && selectionArgs.length > 0) {
                    selection = m.group(1);
                    limit = selectionArgs[selectionArgs.length - 1];
                    selectionArgs = Arrays.copyOf(selectionArgs, selectionArgs.length - 1);
                }
            }
            // historyWhere throws IllegalArgumentException for a URI it doesn't know, so a bad URI
            // fails before any SQL runs.
            Where w = historyWhere(uri, match);
            w.add(selection, selectionArgs);
            // limit stays null unless the split above happened. sortOrder reaches SQLite as given.
            cursor = db.query(TABLE_HISTORY, projection, w.clause(), w.args(), null, null, sortOrder, limit);
        }
        if (getContext() != null) {
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The values are copied, so the account, jid and chat_type defaults added below never
        // change the caller's object.
        ContentValues v = values == null ? new ContentValues() : new ContentValues(values);
        switch (match) {
            case HISTORY_ITEMS:
            case MUC_ITEMS: {
                // Path segments come back decoded: for chat_history/a@x/b%40y, p is [chat_history,
                // a@x, b@y]. Explicit values in v win over these.
                List<String> p = uri.getPathSegments();
                if (!v.containsKey("account")) {
                    v.put("account", p.get(1));
                }
                if (!v.containsKey("jid")) {
                    v.put("jid", p.get(2));
                }
                if (!v.containsKey("chat_type")) {
                    // chat_type 1 marks room rows, which is what reflectedRow looks for.
                    v.put("chat_type", match == MUC_ITEMS ? 1 : 0);
                }
                // One transaction, so that the room's copy stored by the receiving side (in its own
                // transaction) comes either before the check or after the insert.
                long id;
                boolean reflected;
                db.beginTransaction();
                try {
                    // Only room inserts look for a reflected copy. One-to-one inserts always add a
                    // new row.
                    id = match == MUC_ITEMS ? reflectedRow(db, v) : 0;
                    reflected = id > 0;
                    if (reflected) {
                        // The sender's values overwrite the stored copy's columns and the existing
                        // _id is returned, so one message keeps one row.
                        db.update(TABLE_HISTORY, v, "_id=?", new String[]{String.valueOf(id)});
                    } else {
                        // insert returns -1 on failure. The id < 0 check after the transaction
                        // turns that into a null result.
                        id = db.insert(TABLE_HISTORY, "jid", v);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                if (reflected) {
                    notifyChanged(uri);
                    return ContentUris.withAppendedId(uri, id);
                }
                if (id < 0) {
                    return null;
                }
                Uri result = ContentUris.withAppendedId(uri, id);
                // Observers of the conversation URI and of OPEN_CHATS_URI learn of the new row.
                notifyChanged(uri);
                return result;
            }
            case OPEN_CHATS: {
                // A duplicate account and jid pair fails the unique index, so the result here is
                // null.
                long id = db.insert(TABLE_OPEN_CHATS, null, v);
                if (id < 0) {
                    return null;
                }
                notifyChanged(OPEN_CHATS_URI);
                return ContentUris.withAppendedId(OPEN_CHATS_URI, id);
            }
            default:
                // Item URIs, the history root and unsent URIs take no inserts.
                throw new IllegalArgumentException("Unsupported URI for insert: " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int match = MATCHER.match(uri);
        Where w = rowsWhere(uri, match, selection, selectionArgs);
        // For an unmatched URI, rowsWhere throws before this line. Values are written as given,
        // with no defaults added.
        int count = db.update(tableOf(match), values, w.clause(), w.args());
        if (count > 0) {
            notifyChanged(uri);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int match = MATCHER.match(uri);
        Where w = rowsWhere(uri, match, selection, selectionArgs);
        // With no URI condition and no selection, as for plain open_chats or chat_history,
        // w.clause() is null and every row of the table is deleted.
        int count = db.delete(tableOf(match), w.clause(), w.args());
        if (count > 0) {
            notifyChanged(uri);
        }
        return count;
    }

    /**
     * The table an update or delete URI writes: open_chats or chat_history.
     */
    private static String tableOf(int match) {
        // Every match code other than the two open-chats codes writes chat_history, including
        // UNSENT.
        return match == OPEN_CHATS || match == OPEN_CHAT ? TABLE_OPEN_CHATS : TABLE_HISTORY;
    }

    /**
     * The rows of tableOf(match) an update or delete URI and its selection stand for.
     */
    private static Where rowsWhere(Uri uri, int match, String selection, String[] selectionArgs) {
        Where w;
        if (match == OPEN_CHATS || match == OPEN_CHAT) {
            w = new Where();
            if (match == OPEN_CHAT) {
                // The column is a bare _id here because the table itself is written, not the
                // aliased view that query() reads.
                w.add("_id=?", uri.getLastPathSegment());
            }
        } else {
            w = historyWhere(uri, match);
        }
        // The caller's selection is ANDed after the URI's conditions, so it can narrow the rows
        // but never widen them.
        w.add(selection, selectionArgs);
        return w;
    }

    /**
     * The rows of chat_history a history URI stands for.
     */
    private static Where historyWhere(Uri uri, int match) {
        List<String> p = uri.getPathSegments();
        Where w = new Where();
        switch (match) {
            case HISTORY:
                // The root URI adds no condition, so only the caller's selection limits it.
                break;
            case HISTORY_ITEMS:
            case MUC_ITEMS:
                w.add("account=?", p.get(1));
                w.add("jid=?", p.get(2));
                break;
            case HISTORY_ITEM:
            case MUC_ITEM:
                w.add("account=?", p.get(1));
                w.add("jid=?", p.get(2));
                w.add("_id=?", p.get(3));
                break;
            case UNSENT:
                w.add("account=?", p.get(1));
                // No jid or chat_type condition is set, so UNSENT covers both one-to-one and room
                // rows of the account.
                w.add("state=?", String.valueOf(STATE_UNSENT));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return w;
    }

    /**
     * The row a room's copy of this sent message already made (the room sends every message back
     * to its sender, and on a fast link that copy is stored before the sender's own row), or 0.
     */
    private static long reflectedRow(SQLiteDatabase db, ContentValues v) {
        String stanzaId = v.getAsString("stanza_id");
        // Without a stanza id there is nothing to match, so the message is inserted as new.
        if (TextUtils.isEmpty(stanzaId)) {
            return 0;
        }
        // Only rows with chat_type 1 and the same account, room jid and stanza id count. The first
        // one found is returned.
        try (Cursor c = db.query(TABLE_HISTORY, new String[]{"_id"}, "account=? AND jid=? AND chat_type=1 AND stanza_id=?",
                new String[]{v.getAsString("account"), v.getAsString("jid"), stanzaId}, null, null, null)) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    private void notifyChanged(Uri uri) {
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
            // Any change outside open_chats also changes the view's last message and unread count,
            // so conversation lists are told too. Open-chats URIs are not signalled twice.
            if (!uri.toString().startsWith(OPEN_CHATS_URI.toString())) {
                getContext().getContentResolver().notifyChange(OPEN_CHATS_URI, null);
            }
        }
    }

    /**
     * A WHERE clause built from parts joined with AND; every part keeps its own arguments.
     */
    private static class Where {
        private final StringBuilder sb = new StringBuilder();
        private final List<String> args = new ArrayList<>();

        /**
         * An empty or null clause is skipped together with its arguments, so a caller's selection
         * can be passed in unchecked.
         */
        void add(String clause, String... clauseArgs) {
            if (TextUtils.isEmpty(clause)) {
                return;
            }
            if (sb.length() > 0) {
                sb.append(" AND ");
            }
            // Each part is parenthesised so that an OR inside a caller's selection cannot bind
            // across the AND.
            sb.append('(').append(clause).append(')');
            // Arguments are appended in call order, which matches the ? marks of the joined clause
            // as long as each part's arguments match its own marks.
            if (clauseArgs != null) {
                args.addAll(Arrays.asList(clauseArgs));
            }
        }

        String clause() {
            // Returns null rather than an empty string, since SQLiteDatabase's query, update and
            // delete take null to mean no WHERE.
            return sb.length() == 0 ? null : sb.toString();
        }

        String sql() {
            // For the raw SQL of query(), the leading WHERE is added here because that statement
            // is built by concatenation.
            return sb.length() == 0 ? "" : " WHERE " + sb;
        }

        String[] args() {
            return args.toArray(new String[0]);
        }
    }
}
