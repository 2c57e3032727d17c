/*
 * Creates the roster schema. roster_items holds each account's contacts, roster_groups holds group
 * names, and roster_items_groups links the two as a many-to-many join.
 */
package org.tigase.messenger.jaxmpp.android.roster;

import android.database.sqlite.SQLiteDatabase;

/**
 * Roster tables: one row per contact of an account, and the contact's roster groups.
 * DatabaseHelper adds the status column after this.
 */
public class RosterDbHelper {

    public static void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE roster_items (_id INTEGER PRIMARY KEY, account TEXT, jid TEXT, name TEXT, "
                + "ask BOOLEAN, subscription TEXT, timestamp DATETIME);");
        db.execSQL("CREATE INDEX IF NOT EXISTS roster_items_jid_index ON roster_items (jid)");
        db.execSQL("CREATE INDEX IF NOT EXISTS roster_items_account_index ON roster_items (account)");
        db.execSQL("CREATE TABLE roster_groups (_id INTEGER PRIMARY KEY, name TEXT);");
        // Link rows carry no key of their own. An item's groups are found by item_id, and a
        // group's items by group_id.
        db.execSQL("CREATE TABLE roster_items_groups (item_id INTEGER, group_id INTEGER);");
    }
}
