/*
 * OkHttp interceptor that rewrites only the host of each request to the one DomainRepository
 * returns. The host is read again for every request.
 */
package com.synevik.library.repository.remote.interceptors

import com.synevik.library.repository.storage.local.domain.DomainRepository
import okhttp3.Interceptor
import okhttp3.Response

/** Sends each request to the host that [DomainRepository] holds; without one, to its own. */
class HostSelectionInterceptor(private val domainRepository: DomainRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = domainRepository.host
        // A null, blank or already matching host sends the request on untouched, without
        // rebuilding it.
        if (host.isNullOrBlank() || host == request.url.host) return chain.proceed(request)
        // Scheme, port, path and query stay as they were; only the host part is swapped.
        return chain.proceed(request.newBuilder().url(request.url.newBuilder().host(host).build()).build())
    }
}
