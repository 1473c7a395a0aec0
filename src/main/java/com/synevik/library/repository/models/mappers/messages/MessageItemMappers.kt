package com.synevik.library.repository.models.mappers.messages

import com.synevik.library.repository.models.mappers.messages.content.NContentItemToMessageContentMapper
import com.synevik.library.repository.models.mappers.messages.content.TextBundleToMessagePartMapper
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.TextParserFactory
import com.synevik.library.repository.models.mappers.messages.utils.TextParsingTools

class NMessageToMessageItemMapper(
    private val textParserFactory: TextParserFactory,
    private val techMapper: NTechToMessageTechMapper,
    private val contentMapper: NContentItemToMessageContentMapper
)

class MessageOutModelToMessageItemMapper(
    private val textParserFactory: TextParserFactory,
    private val partMapper: TextBundleToMessagePartMapper
)

class MessageSocketEditToMessageItemMapper(
    private val textParsingTools: TextParsingTools,
    private val contentMapper: NContentItemToMessageContentMapper
)

class NTechToMessageTechMapper
