package com.synevik.library.repository.remote.api

/** Retrofit service: Sign-in and token refresh of the SDK's customers. */
interface AuthApi
