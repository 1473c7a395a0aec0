package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

import android.content.Context
import com.synevik.library.repository.models.mappers.messages.utils.TextParsingTools
import com.synevik.library.repository.storage.IAgentModelProvider
import com.synevik.library.utils.logger.HcLogger

/** Fills the system placeholders of a message text. */
interface SystemParserPlaceholderStrategyI

/** Fills yes/no placeholders from [replacementData] ("true" and "false" as keys). */
class BooleanParserPlaceholderStrategy(
    private val textParsingTools: TextParsingTools,
    private val replacementData: Map<*, *>
)

class DateParserPlaceholderStrategy(private val textParsingTools: TextParsingTools)

class DefaultParserPlaceholderStrategy(private val textParsingTools: TextParsingTools)

class TechParserPlaceholderStrategy(
    private val context: Context,
    private val agentModelProvider: IAgentModelProvider,
    private val logger: HcLogger
) : SystemParserPlaceholderStrategyI

/** The four placeholder strategies, one per kind of placeholder. */
class TextParserFactory(
    private val booleanStrategy: BooleanParserPlaceholderStrategy,
    private val dateStrategy: DateParserPlaceholderStrategy,
    private val systemStrategy: SystemParserPlaceholderStrategyI,
    private val defaultStrategy: DefaultParserPlaceholderStrategy
)
