/*
 * Declares the SDK's network and data repository types. The implementations take their
 * dependencies as plain constructor parameters rather than properties, so they keep none of them.
 */
package com.synevik.library.di

import android.content.Context
import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.repository.storage.HcStorageRepository

/** Network state of the SDK: whether the device can reach the server. */
interface NetworkRepository

class HcNetworkRepository(
    context: Context,
    storageRepository: HcStorageRepository
) : NetworkRepository

/** Chat data as the screens see it: stored data joined with the live socket. */
interface DataRepository

class HcDataRepository(
    storageRepository: HcStorageRepository,
    socketRepository: SocketRepository
) : DataRepository
