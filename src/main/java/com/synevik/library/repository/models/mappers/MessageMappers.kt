package com.synevik.library.repository.models.mappers

import com.synevik.library.repository.models.mappers.messages.MessageOutModelToMessageItemMapper
import com.synevik.library.repository.models.mappers.messages.MessageSocketEditToMessageItemMapper
import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper

/** The three message mappers: server messages ([nMessageMapper]), outgoing ones
 * ([outModelMapper]) and socket edits ([socketEditMapper]). */
class MessageMappers(
    val nMessageMapper: NMessageToMessageItemMapper,
    val outModelMapper: MessageOutModelToMessageItemMapper,
    val socketEditMapper: MessageSocketEditToMessageItemMapper
)
