/*
 * A single, lazily created SQLiteOpenHelper built on the application context. The database file is
 * opened only when the DAO first requests it, and on that first creation onCreate builds the
 * message table.
 */
package com.norverio.common.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;
import com.norverio.common.room.message.MessageDao;

/**
 * The app's local SQLite database; for now it holds the messages the user has read.
 */
public class AppDatabase extends SQLiteOpenHelper {

    private static final String NAME = "app_database.db";
    private static final int VERSION = 1;

    private static volatile AppDatabase instance;

    /**
     * The DAO shares this helper and therefore its database connection.
     */
    private final MessageDao messageDao = new MessageDao(this);

    private AppDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    /**
     * Double-checked locking on the volatile field ensures that, even under concurrent first
     * calls, only one helper is ever created.
     */
    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = new AppDatabase(Utils.getApp());
                }
            }
        }
        return instance;
    }

    public MessageDao messageDao() {
        return messageDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        MessageDao.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
