/*
 * Declares the steps a message can pass through on its way out. Each step is a BaseMessageHandler
 * linked to the step after it through next. The steps differ in what they are built from.
 * CreateTempMessageHandler and UploadFileHandler both take an UploadWarden. Several steps call
 * HcApi, BotAnswerHandler uses BotApi, and CreateCustomerHandler works through
 * HcUpdateUserUseCase.
 */
package com.synevik.library.repository.remote.messages.chains

import android.content.Context
import com.synevik.library.repository.models.mappers.messages.MessageOutModelToMessageItemMapper
import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper
import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.messages.UploadWarden
import com.synevik.library.repository.storage.database.dao.FilesDao
import com.synevik.library.repository.use_cases.HcUpdateUserUseCase
import com.synevik.library.utils.logger.HcLogger

/** One step of [SendMessageChain]; [next] is the step after it. */
abstract class BaseMessageHandler {
    /**
     * Set by SendMessageChain.Builder.add when a later handler is added. Null marks the last step.
     */
    var next: BaseMessageHandler? = null
}

class CheckFilesMessageHandler(logger: HcLogger) : BaseMessageHandler()

/**
 * Built with MessageOutModelToMessageItemMapper, while the steps that map server replies use
 * NMessageToMessageItemMapper.
 */
class CreateTempMessageHandler(
    mapper: MessageOutModelToMessageItemMapper,
    uploadWarden: UploadWarden,
    logger: HcLogger
) : BaseMessageHandler()

class CreateCustomerHandler(updateUserUseCase: HcUpdateUserUseCase) : BaseMessageHandler()

class ReplyBroadcastChatHandler(api: HcApi, logger: HcLogger) : BaseMessageHandler()

class CreateChatHandler(api: HcApi, logger: HcLogger) : BaseMessageHandler()

class BotAnswerHandler(
    botApi: BotApi,
    mapper: NMessageToMessageItemMapper,
    logger: HcLogger
) : BaseMessageHandler()

class SendBotAiOptionAnswerHandler(api: HcApi, logger: HcLogger) : BaseMessageHandler()

/**
 * Takes the same kind of UploadWarden as CreateTempMessageHandler, so the two see the same uploads
 * when they are given one instance.
 */
class UploadFileHandler(
    filesDao: FilesDao,
    uploadWarden: UploadWarden,
    logger: HcLogger
) : BaseMessageHandler()

class UpdateMessageModelHandler(
    api: HcApi,
    mapper: NMessageToMessageItemMapper,
    logger: HcLogger
) : BaseMessageHandler()

class SendMessageModelHandler(
    api: HcApi,
    mapper: NMessageToMessageItemMapper,
    logger: HcLogger
) : BaseMessageHandler()

class SdkNotifyMessageSentHandler(context: Context) : BaseMessageHandler()
