/*
 * Reads the customer id from SharedPreferences under customer_id on every call. It returns null
 * while nothing has been stored.
 */
package com.synevik.library.repository.storage.local.client

import android.content.SharedPreferences
import com.google.gson.Gson

class SpCustomerRepository(
    private val preferences: SharedPreferences,
    gson: Gson
) : CustomerRepository {

    override fun customerId(): String? = preferences.getString(KEY_CUSTOMER_ID, null)

    private companion object {
        const val KEY_CUSTOMER_ID = "customer_id"
    }
}
