/*
 * Header interceptor that sends the stored knowledge-base token as X-Kb-Token whenever one is
 * present.
 */
package com.synevik.library.repository.remote.interceptors

import com.synevik.library.repository.storage.local.token.SecureRepository

/** Sends the knowledge-base token with each request. */
class KbRegistrationInterceptor(private val secureRepository: SecureRepository) : HeaderInterceptor("X-Kb-Token") {
    /**
     * Read fresh for every request, so a token stored later applies at once.
     */
    override fun value(): String? = secureRepository.kbToken
}
