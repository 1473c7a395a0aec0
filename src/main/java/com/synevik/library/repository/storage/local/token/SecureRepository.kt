package com.synevik.library.repository.storage.local.token

/** Tokens of the SDK's sessions, kept private to the app. */
interface SecureRepository {
    /** The customer's access token, or null before sign-in. */
    var token: String?

    /** The organization's registration key, or null before the SDK is set up. */
    val registrationKey: String?

    /** The knowledge-base token, or null before the customer signs in to it. */
    val kbToken: String?

    /** The SDK's set-up data (organisation, app id, secret) as JSON, or null before it is saved. */
    var initData: String?
}
