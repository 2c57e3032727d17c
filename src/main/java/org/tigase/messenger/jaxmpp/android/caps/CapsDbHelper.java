/*
 * Creates the capabilities cache schema in a SQLite database: a features table and an identities
 * table, each keyed by node and indexed for lookups by node.
 */
package org.tigase.messenger.jaxmpp.android.caps;

import android.database.sqlite.SQLiteDatabase;

/**
 * Tables of the entity capabilities cache (XEP-0115): the features and identities announced by
 * each capabilities node.
 */
public class CapsDbHelper {

    /**
     * The CREATE TABLE statements have no IF NOT EXISTS, so running this on a database that
     * already holds the tables throws. Only the index statements tolerate a repeat.
     */
    public static void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE caps_features (_id INTEGER PRIMARY KEY, node TEXT, feature TEXT);");
        db.execSQL("CREATE INDEX IF NOT EXISTS caps_features_node_index ON caps_features (node)");
        db.execSQL("CREATE INDEX IF NOT EXISTS caps_features_feature_index ON caps_features (feature)");
        db.execSQL("CREATE TABLE caps_identities (_id INTEGER PRIMARY KEY, node TEXT, name TEXT, category TEXT, type TEXT);");
        db.execSQL("CREATE INDEX IF NOT EXISTS caps_identities_node_index ON caps_identities (node)");
    }
}
