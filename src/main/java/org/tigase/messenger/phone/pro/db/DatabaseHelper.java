/*
 * Provides one shared SQLite helper for the app database. It creates the roster, open-chat and
 * caps tables through their own helpers, then adds a status column and the chat history, vCard
 * cache and geolocation tables with their indexes. Upgrades run as a chain of version checks, so
 * an old database picks up every later column and index change in order; downgrades change
 * nothing.
 */
package org.tigase.messenger.phone.pro.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import org.tigase.messenger.jaxmpp.android.caps.CapsDbHelper;
import org.tigase.messenger.jaxmpp.android.chat.OpenChatDbHelper;
import org.tigase.messenger.jaxmpp.android.roster.RosterDbHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static DatabaseHelper sInstance;

	/**
	 * Synchronized lazy creation, so concurrent callers get the same instance; only the
	 * application context is kept, so the static field holds no activity context.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new DatabaseHelper(context.getApplicationContext());
		}
		return sInstance;
	}

	// If you change the database schema, you must increment the database version.
	private static final int DATABASE_VERSION = 16;
	// Database Name
	private static final String DATABASE_NAME = "xsyim_messenger2.db";

	private DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i("DatabaseHelper", "Create database");
		RosterDbHelper.onCreate(db);
		OpenChatDbHelper.onCreate(db);
		CapsDbHelper.onCreate(db);

		// Must follow RosterDbHelper.onCreate, which creates roster_items; new installs get this
		// column here, and onUpgrade does not add it.
		db.execSQL("ALTER TABLE roster_items ADD COLUMN status INTEGER DEFAULT 0;");

		StringBuilder sb = new StringBuilder();

		// Fresh installs get the full chat_history layout at once, including the columns that
		// onUpgrade adds step by step to older databases.
		sb.append("CREATE TABLE chat_history (");
		sb.append("_id INTEGER PRIMARY KEY, ");
		sb.append("account TEXT, ");
		sb.append("thread_id TEXT, ");
		sb.append("jid TEXT, ");
		sb.append("author_jid TEXT, ");
		sb.append("author_nickname TEXT, ");
		sb.append("timestamp DATETIME, ");
		sb.append("body TEXT, ");
		sb.append("item_type INTEGER, ");
		sb.append("chat_type INTEGER, ");
		sb.append("data TEXT, ");
		sb.append("content_uri TEXT, ");
		sb.append("oob_length INTEGER, ");
		sb.append("latitude FLOAT, ");
		sb.append("longitude FLOAT, ");
		sb.append("ext_data TEXT, ");
		sb.append("file_name TEXT, ");
		sb.append("file_size TEXT, ");
		sb.append("thumb TEXT, ");
		sb.append("thumb_content TEXT, ");
		sb.append("stanza_id TEXT, ");
		sb.append("state INTEGER, ");
		sb.append("ext_body TEXT");
		sb.append(");");

		db.execSQL(sb.toString());

		db.execSQL("CREATE INDEX IF NOT EXISTS chat_history_jid_index ON chat_history (account, jid)");
		db.execSQL("CREATE INDEX IF NOT EXISTS chat_history_state_index ON chat_history (state)");

		db.execSQL(
				"CREATE TABLE vcards_cache (_id INTEGER PRIMARY KEY, jid TEXT, hash TEXT, data BLOB, subscription DATETIME);");
		db.execSQL("CREATE INDEX IF NOT EXISTS vcards_cache_jid_index ON vcards_cache (jid)");

		db.execSQL(
				"CREATE TABLE geolocation (_id INTEGER PRIMARY KEY, jid TEXT, lon REAL, lat REAL, alt REAL, country TEXT, locality TEXT, street TEXT );");
		db.execSQL("CREATE INDEX IF NOT EXISTS geolocation_jid_index ON geolocation (jid)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i("DatabaseHelper", "Update database from " + oldVersion + " to " + newVersion);
		// Only the exact 6 to 7 step rebuilds the index; the checks below are not else branches,
		// so a version 8 database, for example, runs every block from oldVersion <= 8 onward.
		if (oldVersion == 6 && newVersion == 7) {
			// fixing wrong index
			db.execSQL("DROP INDEX chat_history_jid_index");
			db.execSQL("CREATE INDEX IF NOT EXISTS chat_history_jid_index ON chat_history (account, jid)");
			db.execSQL("CREATE INDEX IF NOT EXISTS chat_history_state_index ON chat_history (state)");

		}
		if (oldVersion <= 7) {
			// adding new column
			db.execSQL("ALTER TABLE chat_history ADD content_uri TEXT");
		}
		if (oldVersion <= 8) {
			// adding new column
			db.execSQL("ALTER TABLE chat_history ADD chat_type INTEGER");
			// Order matters: chat_type is derived from the old item_type before item_type is
			// rewritten, so a row with item_type 6 ends up as chat_type 1, item_type 0, and a row
			// with 7 as chat_type 0, item_type 5.
			db.execSQL("UPDATE chat_history SET chat_type=0 WHERE item_type<>6");
			db.execSQL("UPDATE chat_history SET chat_type=1 WHERE item_type=6");
			db.execSQL("UPDATE chat_history SET item_type=0 WHERE item_type=6");
			db.execSQL("UPDATE chat_history SET item_type=5 WHERE item_type=7");
		}
		if (oldVersion <= 9) {
			// adding new column
			db.execSQL("ALTER TABLE chat_history ADD latitude FLOAT");
			db.execSQL("ALTER TABLE chat_history ADD longitude FLOAT");
		}
		if (oldVersion <= 9) {
			// adding new column
			db.execSQL("ALTER TABLE chat_history ADD ext_data TEXT");
			db.execSQL("ALTER TABLE chat_history ADD file_name TEXT");
		}
		if (oldVersion <= 10) {
			// adding new column
			db.execSQL("ALTER TABLE chat_history ADD file_size TEXT");
		}
		if (oldVersion <= 11) {
			// adding new column
			db.execSQL("ALTER TABLE chat_history ADD thumb TEXT");
			db.execSQL("ALTER TABLE chat_history ADD thumb_content TEXT");
		}
		if (oldVersion <= 12) {
			// adding new column
			db.execSQL("ALTER TABLE open_chats ADD ext_data TEXT");
		}
		if (oldVersion <= 13) {
			// adding new column
			db.execSQL("ALTER TABLE chat_history ADD ext_body TEXT");
		}
		if (oldVersion <= 15) {
			// Keeps only the row with the largest rowid per account and jid, so the unique index
			// below can be built without failing on duplicates.
			db.execSQL(
					"DELETE FROM open_chats WHERE open_chats.rowid NOT IN  (SELECT MAX(open_chats.rowid) FROM open_chats GROUP BY account,jid)");
			db.execSQL("CREATE UNIQUE INDEX index_unique_account_jid ON open_chats(account,jid)");
		}
	}

	/**
	 * Left empty so opening with a lower version than the stored one does not throw, as the
	 * default SQLiteOpenHelper implementation would; the schema stays as it is.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
