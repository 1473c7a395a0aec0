package com.synevik.library.repository.storage.local.client

/** The customer this device chats as. */
interface CustomerRepository {
    /** The customer's id, or null before one is created. */
    fun customerId(): String?
}
