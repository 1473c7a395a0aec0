package com.synevik.library.repository.models.mappers

import com.synevik.library.repository.models.mappers.messages.MessageOutModelToMessageItemMapper
import com.synevik.library.repository.models.mappers.messages.MessageSocketEditToMessageItemMapper
import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper

/** The three message mappers: server messages ([a]), outgoing ones ([b]) and socket edits ([c]). */
class MessageMappers(
    val a: NMessageToMessageItemMapper,
    val b: MessageOutModelToMessageItemMapper,
    val c: MessageSocketEditToMessageItemMapper
)
