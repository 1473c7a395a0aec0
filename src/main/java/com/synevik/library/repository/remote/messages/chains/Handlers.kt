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
    var next: BaseMessageHandler? = null
}

class CheckFilesMessageHandler(private val logger: HcLogger) : BaseMessageHandler()

class CreateTempMessageHandler(
    private val mapper: MessageOutModelToMessageItemMapper,
    private val uploadWarden: UploadWarden,
    private val logger: HcLogger
) : BaseMessageHandler()

class CreateCustomerHandler(private val updateUserUseCase: HcUpdateUserUseCase) : BaseMessageHandler()

class ReplyBroadcastChatHandler(private val api: HcApi, private val logger: HcLogger) : BaseMessageHandler()

class CreateChatHandler(private val api: HcApi, private val logger: HcLogger) : BaseMessageHandler()

class BotAnswerHandler(
    private val botApi: BotApi,
    private val mapper: NMessageToMessageItemMapper,
    private val logger: HcLogger
) : BaseMessageHandler()

class SendBotAiOptionAnswerHandler(private val api: HcApi, private val logger: HcLogger) : BaseMessageHandler()

class UploadFileHandler(
    private val filesDao: FilesDao,
    private val uploadWarden: UploadWarden,
    private val logger: HcLogger
) : BaseMessageHandler()

class UpdateMessageModelHandler(
    private val api: HcApi,
    private val mapper: NMessageToMessageItemMapper,
    private val logger: HcLogger
) : BaseMessageHandler()

class SendMessageModelHandler(
    private val api: HcApi,
    private val mapper: NMessageToMessageItemMapper,
    private val logger: HcLogger
) : BaseMessageHandler()

class SdkNotifyMessageSentHandler(private val context: Context) : BaseMessageHandler()
