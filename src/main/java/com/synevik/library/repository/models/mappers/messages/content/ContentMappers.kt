package com.synevik.library.repository.models.mappers.messages.content

import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.TextParserFactory
import com.synevik.library.repository.models.mappers.messages.utils.TextParsingTools

class NContentItemToMessageContentMapper(
    private val textParserFactory: TextParserFactory,
    private val partMapper: TextBundleToMessagePartMapper
)

class TextBundleToMessagePartMapper(private val textParsingTools: TextParsingTools)
