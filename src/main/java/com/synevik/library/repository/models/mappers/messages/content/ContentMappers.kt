/*
 * Builds the content mapper on the TextParserFactory and the part mapper. The part mapper itself
 * needs only TextParsingTools, so it must exist before the content mapper.
 */
package com.synevik.library.repository.models.mappers.messages.content

import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.TextParserFactory
import com.synevik.library.repository.models.mappers.messages.utils.TextParsingTools

class NContentItemToMessageContentMapper(
    textParserFactory: TextParserFactory,
    partMapper: TextBundleToMessagePartMapper
)

class TextBundleToMessagePartMapper(textParsingTools: TextParsingTools)
