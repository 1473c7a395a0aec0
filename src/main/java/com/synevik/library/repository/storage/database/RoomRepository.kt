package com.synevik.library.repository.storage.database

/** Stored chat data, over [HcSdkDatabase]. */
class RoomRepository(private val database: HcSdkDatabase)
