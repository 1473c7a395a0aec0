package com.synevik.library.di

import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.token.SecureRepository

/** The signed-in customer's session: who they are and the token that proves it. */
class HcSession(
    customerRepository: CustomerRepository,
    secureRepository: SecureRepository
)
