package com.synevik.library.repository.remote.api

/** Retrofit service: Chats and messages of a device or an organization. */
interface HcApi
