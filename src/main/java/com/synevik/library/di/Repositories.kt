package com.synevik.library.di

import android.content.Context
import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.repository.storage.HcStorageRepository

/** Network state of the SDK: whether the device can reach the server. */
interface NetworkRepository

class HcNetworkRepository(
    private val context: Context,
    private val storageRepository: HcStorageRepository
) : NetworkRepository

/** Chat data as the screens see it: stored data joined with the live socket. */
interface DataRepository

class HcDataRepository(
    private val storageRepository: HcStorageRepository,
    private val socketRepository: SocketRepository
) : DataRepository
