/*
 * Declares the message mappers by what each is built from. NMessageToMessageItemMapper and
 * MessageOutModelToMessageItemMapper both take the TextParserFactory. NMessageToMessageItemMapper
 * and MessageSocketEditToMessageItemMapper share the content mapper type. NTechToMessageTechMapper
 * needs no arguments, so it can be created before the mapper that takes it.
 */
package com.synevik.library.repository.models.mappers.messages

import com.synevik.library.repository.models.mappers.messages.content.NContentItemToMessageContentMapper
import com.synevik.library.repository.models.mappers.messages.content.TextBundleToMessagePartMapper
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.TextParserFactory
import com.synevik.library.repository.models.mappers.messages.utils.TextParsingTools

class NMessageToMessageItemMapper(
    textParserFactory: TextParserFactory,
    techMapper: NTechToMessageTechMapper,
    contentMapper: NContentItemToMessageContentMapper
)

class MessageOutModelToMessageItemMapper(
    textParserFactory: TextParserFactory,
    partMapper: TextBundleToMessagePartMapper
)

class MessageSocketEditToMessageItemMapper(
    textParsingTools: TextParsingTools,
    contentMapper: NContentItemToMessageContentMapper
)

class NTechToMessageTechMapper
