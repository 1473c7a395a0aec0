/*
 * Implements IAgentModelProvider. Its two constructor parameters are not properties, so the object
 * keeps neither of them.
 */
package com.synevik.library.repository

import com.synevik.library.repository.storage.IAgentModelProvider
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.use_cases.HcGetAgentUseCase

class AgentModelProvider(
    getAgentUseCase: HcGetAgentUseCase,
    customerRepository: CustomerRepository
) : IAgentModelProvider
