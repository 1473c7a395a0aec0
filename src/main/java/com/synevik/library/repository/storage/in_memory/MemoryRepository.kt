/*
 * Declares the InMemoryRepository implementation, which takes no constructor arguments.
 */
package com.synevik.library.repository.storage.in_memory

class MemoryRepository : InMemoryRepository
