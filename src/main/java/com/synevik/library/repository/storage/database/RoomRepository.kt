/*
 * Writes and reads the chats table of HcSdkDatabase directly with SQL, on the calling thread.
 */
package com.synevik.library.repository.storage.database

import android.content.ContentValues
import com.synevik.library.ui.models.chat.ChatData

/** Stored chat data, over [HcSdkDatabase]. */
class RoomRepository(private val database: HcSdkDatabase) {

    /** Stores a chat that the customer's [message] starts now. */
    fun saveChat(message: String?) {
        // Every chat saved here is marked CUSTOMER_MESSAGE and stamped with the current time. A
        // null message is stored as SQL NULL.
        database.writableDatabase.insert("chats", null, ContentValues().apply {
            put("created", System.currentTimeMillis())
            put("created_with", ChatData.CreatedWith.CUSTOMER_MESSAGE.name)
            put("message", message)
        })
    }

    /**
     * With no ORDER BY, rows come back in whatever order SQLite returns them. The use block closes
     * the cursor even when mapping throws.
     */
    fun chats(): List<ChatData> = database.readableDatabase.rawQuery("SELECT created, created_with, message FROM chats", null).use {
        // The sequence stops at the first false from moveToNext. A created_with name that is not
        // in CreatedWith makes valueOf throw IllegalArgumentException.
        generateSequence { if (it.moveToNext()) ChatData(it.getLong(0), ChatData.CreatedWith.valueOf(it.getString(1)), it.getString(2)) else null }.toList()
    }
}
