package com.synevik.library.repository.storage

import com.synevik.library.repository.DraftMessagesRepositoryI
import com.synevik.library.repository.storage.database.RoomRepository

/** The SDK's stored data, drafts included. */
class HcStorageRepository(roomRepository: RoomRepository) : DraftMessagesRepositoryI
