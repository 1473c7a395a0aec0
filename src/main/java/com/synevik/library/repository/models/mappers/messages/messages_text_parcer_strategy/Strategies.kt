/*
 * Declares the placeholder strategies that TextParserFactory holds, one for each of its slots. The
 * boolean, date and default strategies are concrete classes built on TextParsingTools. The system
 * slot takes any SystemParserPlaceholderStrategyI, so another implementation can stand in for the
 * tech strategy without touching the factory.
 */
package com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy

import android.content.Context
import com.synevik.library.repository.models.mappers.messages.utils.TextParsingTools
import com.synevik.library.repository.storage.IAgentModelProvider
import com.synevik.library.utils.logger.HcLogger

/** Fills the system placeholders of a message text. */
interface SystemParserPlaceholderStrategyI

/** Fills yes/no placeholders from [replacementData] ("true" and "false" as keys). */
class BooleanParserPlaceholderStrategy(
    textParsingTools: TextParsingTools,
    replacementData: Map<*, *>
)

class DateParserPlaceholderStrategy(textParsingTools: TextParsingTools)

class DefaultParserPlaceholderStrategy(textParsingTools: TextParsingTools)

/**
 * The one implementation of SystemParserPlaceholderStrategyI here. Unlike the other strategies it
 * does not take TextParsingTools; it needs a Context, the agent model provider and a logger.
 */
class TechParserPlaceholderStrategy(
    context: Context,
    agentModelProvider: IAgentModelProvider,
    logger: HcLogger
) : SystemParserPlaceholderStrategyI

/** The four placeholder strategies, one per kind of placeholder. */
class TextParserFactory(
    booleanStrategy: BooleanParserPlaceholderStrategy,
    dateStrategy: DateParserPlaceholderStrategy,
    systemStrategy: SystemParserPlaceholderStrategyI,
    defaultStrategy: DefaultParserPlaceholderStrategy
)
