/*
 * Header interceptor that sets Authorization from the stored customer token.
 */
package com.synevik.library.repository.remote.interceptors

import com.synevik.library.repository.storage.local.token.SecureRepository

/** Signs each request with the customer's token. */
class TokenInterceptor(private val secureRepository: SecureRepository) : HeaderInterceptor("Authorization") {
    /**
     * A token abc gives "Bearer abc". A null token leaves the header off.
     */
    override fun value(): String? = secureRepository.token?.let { "Bearer $it" }
}
