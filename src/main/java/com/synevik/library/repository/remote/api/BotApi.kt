package com.synevik.library.repository.remote.api

/** Retrofit service: The chat bot's answers. */
interface BotApi
