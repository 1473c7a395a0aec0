package com.synevik.library.repository.remote

import com.synevik.library.repository.remote.api.AuthApi
import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.api.KbApi

/** The SDK's server: one place for every API. */
class HcRemoteRepository(
    deviceApi: HcApi,
    organizationApi: HcApi,
    kbApi: KbApi,
    botApi: BotApi,
    authApi: AuthApi
)
