package com.synevik.library.repository.remote.api

/** Retrofit service: The knowledge base: categories and articles. */
interface KbApi
