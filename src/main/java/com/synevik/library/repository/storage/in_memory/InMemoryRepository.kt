package com.synevik.library.repository.storage.in_memory

/** State that lives only as long as the process: SDK state, the open chat. */
interface InMemoryRepository
