package com.synevik.library.repository.storage.database.dao

import com.synevik.library.repository.storage.database.HcSdkDatabase

/** The files table of [HcSdkDatabase]. */
class FilesDao(private val database: HcSdkDatabase)
