package com.synevik.library.repository.socket

/** The SDK's live connection: socket status, events, typing. */
class SocketRepository
