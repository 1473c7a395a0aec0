/*
 * Reads the selected host from the domain_host preference on every access, so
 * HostSelectionInterceptor picks up a new host on the next request.
 */
package com.synevik.library.repository.storage.local.domain

import android.content.SharedPreferences

class SpDomainRepository(private val preferences: SharedPreferences) : DomainRepository {

    override val host: String?
        get() = preferences.getString(KEY_HOST, null)

    private companion object {
        const val KEY_HOST = "domain_host"
    }
}
