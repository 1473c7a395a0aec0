package com.synevik.library.repository.models.remote.messages

import com.synevik.library.repository.models.time.TimeData

/** A chat message as the server sends it. */
class NMessage(val id: String?, val text: String?, val time: TimeData?)
