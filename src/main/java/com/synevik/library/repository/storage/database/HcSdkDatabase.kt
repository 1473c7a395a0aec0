/*
 * SQLiteOpenHelper for hc_sdk.db, which holds a files table and a chats table. RoomRepository
 * reads and writes chats through it, and it hands out a single FilesDao.
 */
package com.synevik.library.repository.storage.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.synevik.library.repository.storage.database.dao.FilesDao

/** The SDK's database: the files attached to messages and the customer's chats. */
class HcSdkDatabase(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {

    /**
     * Built on the first call to filesDao() and reused after that.
     */
    private val filesDao by lazy { FilesDao(this) }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE files (id INTEGER PRIMARY KEY AUTOINCREMENT, message_id TEXT NOT NULL, " +
                "path TEXT NOT NULL, state TEXT NOT NULL)"
        )
        // created holds epoch milliseconds and created_with holds a ChatData.CreatedWith name, as
        // RoomRepository writes them.
        db.execSQL("CREATE TABLE chats (id INTEGER PRIMARY KEY AUTOINCREMENT, created INTEGER NOT NULL, created_with TEXT NOT NULL, message TEXT)")
    }

    /**
     * Runs only when VERSION is higher than the version stored in the file. Both tables are
     * dropped and recreated empty, so every stored file and chat is lost.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS files")
        db.execSQL("DROP TABLE IF EXISTS chats")
        onCreate(db)
    }

    fun filesDao(): FilesDao = filesDao

    private companion object {
        const val NAME = "hc_sdk.db"
        const val VERSION = 1
    }
}
