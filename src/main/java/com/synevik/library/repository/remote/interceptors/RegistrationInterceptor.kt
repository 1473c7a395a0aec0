/*
 * Header interceptor that adds X-Registration-Key from SecureRepository to each request while a
 * non-empty key is stored.
 */
package com.synevik.library.repository.remote.interceptors

import com.synevik.library.repository.storage.local.token.SecureRepository

/** Sends the organization's registration key with each request. */
class RegistrationInterceptor(private val secureRepository: SecureRepository) : HeaderInterceptor("X-Registration-Key") {
    /**
     * With SpSecureRepository, this reads the registration_key preference every time.
     */
    override fun value(): String? = secureRepository.registrationKey
}
