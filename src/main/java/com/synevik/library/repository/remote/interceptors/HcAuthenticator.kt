/*
 * OkHttp authenticator that runs when a response comes back 401. It clears the stored customer
 * token and declines to retry, so the 401 response reaches the caller. Until a new token is
 * stored, TokenInterceptor adds no Authorization header to later requests. It logs only the path
 * of the failed request.
 */
package com.synevik.library.repository.remote.interceptors

import com.synevik.library.repository.remote.api.AuthApi
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.domain.DomainRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.repository.use_cases.HcInitSocketRepositoryUseCase
import com.synevik.library.repository.use_cases.HcSetSdkStateUseCase
import com.synevik.library.utils.logger.HcLogger
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/** On a 401 the stored token is no longer good: it is dropped and the request is not retried. */
class HcAuthenticator(
    authApi: AuthApi,
    domainRepository: DomainRepository,
    customerRepository: CustomerRepository,
    private val secureRepository: SecureRepository,
    inMemoryRepository: InMemoryRepository,
    setSdkStateUseCase: HcSetSdkStateUseCase,
    initSocketRepositoryUseCase: HcInitSocketRepositoryUseCase,
    private val logger: HcLogger
) : Authenticator {

    /**
     * Returning null tells OkHttp to give up, so a repeated 401 cannot loop here. With
     * SpSecureRepository, writing null to token removes its preference key.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        logger.debug("HcAuthenticator", "401 from ${response.request.url.encodedPath}, token dropped")
        secureRepository.token = null
        return null
    }
}
