/*
 * Writes Message rows through the helper it is given. createTable must run from the helper's
 * onCreate so the table exists before insertMessage is first called, and the table's columns
 * mirror Message's fields one for one.
 */
package com.norverio.common.room.message;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores messages, one row per message id, owner and category (the keys Message.equals uses).
 */
public class MessageDao {

    private static final String TABLE = "message";

    private final SQLiteOpenHelper helper;

    public MessageDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public static void createTable(SQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated call harmless; with the composite key, the same messageId
        // under another owner or category is stored as a separate row.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                + "messageId TEXT NOT NULL, owner TEXT NOT NULL, categoryType INTEGER NOT NULL, "
                + "messageTitle TEXT, messageContent TEXT, imgUrl TEXT, messageType INTEGER, sendTime TEXT, "
                + "contentParam TEXT, contentType INTEGER, readTime INTEGER, styleType INTEGER, "
                + "PRIMARY KEY (messageId, owner, categoryType))");
    }

    /**
     * Inserts the message, replacing a stored one with the same keys.
     */
    public void insertMessage(Message message) {
        ContentValues values = new ContentValues();
        // messageId, owner and categoryType are NOT NULL key columns, so a null in any of them
        // makes the insert fail.
        values.put("messageId", message.messageId);
        values.put("owner", message.owner);
        values.put("categoryType", message.categoryType);
        values.put("messageTitle", message.messageTitle);
        values.put("messageContent", message.messageContent);
        values.put("imgUrl", message.imgUrl);
        values.put("messageType", message.messageType);
        values.put("sendTime", message.sendTime);
        values.put("contentParam", message.contentParam);
        values.put("contentType", message.contentType);
        values.put("readTime", message.readTime);
        values.put("styleType", message.styleType);
        // getWritableDatabase opens the database, creating it on first use. With REPLACE, the
        // stored row with the same key is deleted and this one inserted, so every column takes the
        // new values, nulls included.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
