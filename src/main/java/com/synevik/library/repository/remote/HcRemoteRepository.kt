package com.synevik.library.repository.remote

import com.synevik.library.repository.remote.api.AuthApi
import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.api.KbApi

/** The SDK's server: one place for every API. */
class HcRemoteRepository(
    private val deviceApi: HcApi,
    private val organizationApi: HcApi,
    private val kbApi: KbApi,
    private val botApi: BotApi,
    private val authApi: AuthApi
)
