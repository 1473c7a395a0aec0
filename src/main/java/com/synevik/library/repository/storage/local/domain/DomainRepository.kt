package com.synevik.library.repository.storage.local.domain

/** The host the organization's requests go to. */
interface DomainRepository {
    /** The selected host, or null to keep each request's own. */
    val host: String?
}
