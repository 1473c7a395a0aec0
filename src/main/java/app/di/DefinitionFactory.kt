/*
 * Supplies the SDK's dependency-injection factories as one Function2 over a Koin Scope and
 * ParametersHolder, with the constructor's index choosing which object invoke builds. Each branch
 * pulls its inputs through scope.get, often with a StringQualifier such as "device", "auth" or
 * "secure", so definitions depend on each other by type and name, not by their order in this file.
 * Lower layers feed higher ones: SharedPreferences back the storage repositories, Gson and the
 * HTTP cache feed clients and API services, those feed the remote repository and the send-message
 * chain, and view models sit on top. invoke keeps no state between calls; whether a result is
 * reused depends on how each definition is registered.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import com.gapps.library.api.VideoService
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.synevik.library.di.createClient
import com.synevik.library.di.createService
import com.synevik.library.di.defaultDomain
import com.synevik.library.di.fallbackDomain
import com.synevik.library.repository.AgentModelProvider
import com.synevik.library.repository.models.mappers.MessageMappers
import com.synevik.library.repository.models.mappers.chat.NChatDataToChatInfoMapper
import com.synevik.library.repository.models.mappers.messages.MessageOutModelToMessageItemMapper
import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper
import com.synevik.library.repository.models.mappers.user_model.NCustomerToHcUserModelMapper
import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.repository.models.time.TimeData
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.remote.api.AuthApi
import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.api.KbApi
import com.synevik.library.repository.remote.deserializers.NMessageItemDeserializer
import com.synevik.library.repository.remote.deserializers.TimeDataDeserializer
import com.synevik.library.repository.remote.interceptors.HcAuthenticator
import com.synevik.library.repository.remote.interceptors.KbRegistrationInterceptor
import com.synevik.library.repository.remote.interceptors.RegistrationInterceptor
import com.synevik.library.repository.remote.interceptors.TokenInterceptor
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.UploadWarden
import com.synevik.library.repository.remote.messages.chains.BaseMessageHandler
import com.synevik.library.repository.remote.messages.chains.BotAnswerHandler
import com.synevik.library.repository.remote.messages.chains.CheckFilesMessageHandler
import com.synevik.library.repository.remote.messages.chains.CreateChatHandler
import com.synevik.library.repository.remote.messages.chains.CreateCustomerHandler
import com.synevik.library.repository.remote.messages.chains.CreateTempMessageHandler
import com.synevik.library.repository.remote.messages.chains.ReplyBroadcastChatHandler
import com.synevik.library.repository.remote.messages.chains.SdkNotifyMessageSentHandler
import com.synevik.library.repository.remote.messages.chains.SendBotAiOptionAnswerHandler
import com.synevik.library.repository.remote.messages.chains.SendMessageChain
import com.synevik.library.repository.remote.messages.chains.SendMessageModelHandler
import com.synevik.library.repository.remote.messages.chains.UpdateMessageModelHandler
import com.synevik.library.repository.remote.messages.chains.UploadFileHandler
import com.synevik.library.repository.storage.database.dao.FilesDao
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.in_memory.MemoryRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.client.SpCustomerRepository
import com.synevik.library.repository.storage.local.domain.DomainRepository
import com.synevik.library.repository.storage.local.domain.SpDomainRepository
import com.synevik.library.repository.storage.local.settings.SpAdvancedSettingsRepository
import com.synevik.library.repository.storage.local.settings.SpSettingsRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.repository.storage.local.token.SpSecureRepository
import com.synevik.library.repository.use_cases.HcCustomerInitializedUseCase
import com.synevik.library.repository.use_cases.HcDisconnectSocketUseCase
import com.synevik.library.repository.use_cases.HcEmitInnerSocketEventUseCase
import com.synevik.library.repository.use_cases.HcEmitTypingEventsUseCase
import com.synevik.library.repository.use_cases.HcEndChatUseCase
import com.synevik.library.repository.use_cases.HcGetAdvancedSettingsUseCase
import com.synevik.library.repository.use_cases.HcGetAgentUseCase
import com.synevik.library.repository.use_cases.HcGetArticlePreviewUseCase
import com.synevik.library.repository.use_cases.HcGetLastChatModelUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcGetUserModelUseCase
import com.synevik.library.repository.use_cases.HcInitSocketRepositoryUseCase
import com.synevik.library.repository.use_cases.HcLoadApplicationUseCase
import com.synevik.library.repository.use_cases.HcLoadChatUseCase
import com.synevik.library.repository.use_cases.HcMessagesPageUseCase
import com.synevik.library.repository.use_cases.HcObserveAgentsUseCase
import com.synevik.library.repository.use_cases.HcObserveChatsStateCounterUseCase
import com.synevik.library.repository.use_cases.HcObserveDraftMessageUseCase
import com.synevik.library.repository.use_cases.HcObserveSdkStateUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketEventsUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketStatusUseCase
import com.synevik.library.repository.use_cases.HcRateChatUseCase
import com.synevik.library.repository.use_cases.HcSaveDraftMessageUseCase
import com.synevik.library.repository.use_cases.HcSaveLastChatIdUseCase
import com.synevik.library.repository.use_cases.HcSaveScreenTagUseCase
import com.synevik.library.repository.use_cases.HcSaveUserDataModelUseCase
import com.synevik.library.repository.use_cases.HcSetChatReadStateUseCase
import com.synevik.library.repository.use_cases.HcSetCurrentChatStateUseCase
import com.synevik.library.repository.use_cases.HcSetCustomerHaveChatsUseCase
import com.synevik.library.repository.use_cases.HcSetSdkStateUseCase
import com.synevik.library.repository.use_cases.HcSubscribeOnTypingEventsUseCase
import com.synevik.library.repository.use_cases.HcUnreadChatsCountUseCase
import com.synevik.library.repository.use_cases.HcUnsubscribeFromTypingEventsUseCase
import com.synevik.library.repository.use_cases.HcUpdateUserUseCase
import com.synevik.library.ui.screens.chat.chat.HcChatViewModel
import com.synevik.library.ui.screens.chat.delegates.MessagesDelegateImpl
import com.synevik.library.ui.screens.chat.delegates.MetricsDelegateImpl
import com.synevik.library.ui.screens.chat.delegates.PreChatDelegateImpl
import com.synevik.library.ui.screens.chats_list.ChatsThresholdWarden
import com.synevik.library.ui.screens.main.SyneVikMainViewModel
import com.synevik.library.utils.gson.LowercaseEnumTypeAdapterFactory
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.theme_controller.ThemeController
import kotlinx.coroutines.CoroutineScope
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Builds one Koin definition of the SDK, selected by definitionIndex.
class DefinitionFactory(
    val definitionIndex: Int,
): Function2<Scope, ParametersHolder, Any?> {

    /**
     * The result is typed Any?, so whoever registers this factory must pair each index with the
     * type its branch returns; an index bound under the wrong type yields an object of another
     * class. Koin's scope.get throws when no definition matches the requested type and qualifier,
     * so every qualifier string used below must match a registered definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? {
        // Indexes 0 to 28 each have a branch; any other value, negatives included, falls through
        // to the else branch and builds an AgentModelProvider.
        return when (definitionIndex) {
            // Assembles the message-sending chain; every run of this branch creates new handler
            // objects and a new SendMessageChain, and only their dependencies come from the scope.
            0 -> {
                val context = scope.androidContext()
                // Two API variants are used here: the "device" HcApi serves the chat, reply,
                // update, send and AI-option handlers, while the "gateway" BotApi is passed only
                // to botAnswerHandler.
                val deviceApi = scope.get<HcApi>(StringQualifier("device"))
                val botApi = scope.get<BotApi>(StringQualifier("gateway"))
                val filesDao = scope.get<FilesDao>()
                val mappers = scope.get<MessageMappers>()
                val uploadWarden = scope.get<UploadWarden>()
                val logger = scope.get<HcLogger>()
                val updateUserUseCase = scope.get<HcUpdateUserUseCase>()
                // This handler needs only the Android context, not any API or logger.
                val notifyMessageSentHandler = SdkNotifyMessageSentHandler(context)
                val checkFilesHandler = CheckFilesMessageHandler(logger)
                // The two mappers come from the same MessageMappers instance: outModelMapper feeds
                // the temp-message handler, nMessageMapper feeds the handlers that read server replies.
                val outModelMapper: MessageOutModelToMessageItemMapper = mappers.outModelMapper
                // Of the two mappers, only outModelMapper is used for the temp message;
                // uploadWarden is shared with uploadFileHandler below, so both handlers work on
                // the same instance returned by the scope.
                val createTempMessageHandler = CreateTempMessageHandler(outModelMapper, uploadWarden, logger)
                // Customer creation goes through the update-user use case rather than an API
                // object.
                val createCustomerHandler = CreateCustomerHandler(updateUserUseCase)
                val replyBroadcastChatHandler = ReplyBroadcastChatHandler(deviceApi, logger)
                val createChatHandler = CreateChatHandler(deviceApi, logger)
                val messageMapper: NMessageToMessageItemMapper = mappers.nMessageMapper
                val botAnswerHandler = BotAnswerHandler(botApi, messageMapper, logger)
                val uploadFileHandler = UploadFileHandler(filesDao, uploadWarden, logger)
                val updateMessageModelHandler = UpdateMessageModelHandler(deviceApi, messageMapper, logger)
                val sendMessageModelHandler = SendMessageModelHandler(deviceApi, messageMapper, logger)
                val sendBotAiOptionAnswerHandler = SendBotAiOptionAnswerHandler(deviceApi, logger)
                // Handlers go to the builder in a fixed order, from the file check through
                // customer and chat creation, bot handling, upload, update and send, to the sent
                // notification; reordering these add calls changes the order the builder links
                // them in.
                val builder = SendMessageChain.Builder()
                builder.add(checkFilesHandler)
                builder.add(createTempMessageHandler)
                builder.add(createCustomerHandler)
                builder.add(replyBroadcastChatHandler)
                builder.add(createChatHandler)
                builder.add(botAnswerHandler)
                // The AI-option answer handler is added after the bot-answer handler and before
                // the upload handler.
                builder.add(sendBotAiOptionAnswerHandler)
                builder.add(uploadFileHandler)
                builder.add(updateMessageModelHandler)
                builder.add(sendMessageModelHandler)
                // The notification handler is added last, after the message has been sent.
                builder.add(notifyMessageSentHandler)
                // head is read only after the last add, so it reflects every handler added above.
                val firstHandler: BaseMessageHandler = builder.head
                // The chain receives only the head handler; anything after it is reached through
                // the links the builder made.
                val chain = SendMessageChain()
                chain.head = firstHandler
                chain
            }
            // Builds the chat screen's view model from 35 resolved dependencies: use cases,
            // mappers, delegates, the video service, the chats threshold warden and a logger.
            1 -> {
                val videoService = scope.get<VideoService>()
                // The "customer" MessagesSender is the same qualified definition the main view
                // model in branch 2 resolves.
                val messagesSender = scope.get<MessagesSender>(StringQualifier("customer"))
                val preChatDelegate = scope.get<PreChatDelegateImpl>()
                val mappers = scope.get<MessageMappers>()
                val customerMapper = scope.get<NCustomerToHcUserModelMapper>()
                val chatInfoMapper = scope.get<NChatDataToChatInfoMapper>()
                val messagesPageUseCase = scope.get<HcMessagesPageUseCase>()
                val saveUserDataModelUseCase = scope.get<HcSaveUserDataModelUseCase>()
                val getSdkConfigUseCase = scope.get<HcGetSdkConfigUseCase>()
                val getAgentUseCase = scope.get<HcGetAgentUseCase>()
                val getUserModelUseCase = scope.get<HcGetUserModelUseCase>()
                val loadChatUseCase = scope.get<HcLoadChatUseCase>()
                val saveDraftMessageUseCase = scope.get<HcSaveDraftMessageUseCase>()
                val observeDraftMessageUseCase = scope.get<HcObserveDraftMessageUseCase>()
                val initSocketRepositoryUseCase = scope.get<HcInitSocketRepositoryUseCase>()
                val getArticlePreviewUseCase = scope.get<HcGetArticlePreviewUseCase>()
                val rateChatUseCase = scope.get<HcRateChatUseCase>()
                val endChatUseCase = scope.get<HcEndChatUseCase>()
                val setChatReadStateUseCase = scope.get<HcSetChatReadStateUseCase>()
                val observeChatsStateCounterUseCase = scope.get<HcObserveChatsStateCounterUseCase>()
                val saveLastChatIdUseCase = scope.get<HcSaveLastChatIdUseCase>()
                val observeAgentsUseCase = scope.get<HcObserveAgentsUseCase>()
                val metricsDelegate = scope.get<MetricsDelegateImpl>()
                val customerInitializedUseCase = scope.get<HcCustomerInitializedUseCase>()
                val observeSocketEventsUseCase = scope.get<HcObserveSocketEventsUseCase>()
                val emitTypingEventsUseCase = scope.get<HcEmitTypingEventsUseCase>()
                val subscribeOnTypingEventsUseCase = scope.get<HcSubscribeOnTypingEventsUseCase>()
                val unsubscribeFromTypingEventsUseCase = scope.get<HcUnsubscribeFromTypingEventsUseCase>()
                val observeSocketStatusUseCase = scope.get<HcObserveSocketStatusUseCase>()
                val emitInnerSocketEventUseCase = scope.get<HcEmitInnerSocketEventUseCase>()
                val getAdvancedSettingsUseCase = scope.get<HcGetAdvancedSettingsUseCase>()
                val messagesDelegate = scope.get<MessagesDelegateImpl>()
                val setCurrentChatStateUseCase = scope.get<HcSetCurrentChatStateUseCase>()
                val chatsThresholdWarden = scope.get<ChatsThresholdWarden>()
                val logger = scope.get<HcLogger>()
                // The arguments are positional and follow the constructor's order, not the order
                // of the gets above; for example observeAgentsUseCase is resolved near the end but
                // passed first, so adding a dependency means placing it at its constructor
                // position.
                HcChatViewModel(
                    observeAgentsUseCase,
                    observeChatsStateCounterUseCase,
                    chatsThresholdWarden,
                    videoService,
                    messagesSender,
                    mappers,
                    customerMapper,
                    chatInfoMapper,
                    messagesPageUseCase,
                    saveUserDataModelUseCase,
                    getSdkConfigUseCase,
                    getAgentUseCase,
                    getUserModelUseCase,
                    loadChatUseCase,
                    saveDraftMessageUseCase,
                    initSocketRepositoryUseCase,
                    getArticlePreviewUseCase,
                    rateChatUseCase,
                    endChatUseCase,
                    setChatReadStateUseCase,
                    saveLastChatIdUseCase,
                    customerInitializedUseCase,
                    observeDraftMessageUseCase,
                    observeSocketEventsUseCase,
                    observeSocketStatusUseCase,
                    subscribeOnTypingEventsUseCase,
                    unsubscribeFromTypingEventsUseCase,
                    emitTypingEventsUseCase,
                    emitInnerSocketEventUseCase,
                    getAdvancedSettingsUseCase,
                    setCurrentChatStateUseCase,
                    metricsDelegate,
                    preChatDelegate,
                    messagesDelegate,
                    logger
                )
            }
            // Builds the main SDK view model, which receives the SDK-wide coroutine scope
            // qualified "SDKCoroutineScope" together with the socket, config and chat-count use
            // cases.
            2 -> {
                val sdkCoroutineScope = scope.get<CoroutineScope>(StringQualifier("SDKCoroutineScope"))
                val messagesSender = scope.get<MessagesSender>(StringQualifier("customer"))
                val loadApplicationUseCase = scope.get<HcLoadApplicationUseCase>()
                val getSdkConfigUseCase = scope.get<HcGetSdkConfigUseCase>()
                val disconnectSocketUseCase = scope.get<HcDisconnectSocketUseCase>()
                val initSocketRepositoryUseCase = scope.get<HcInitSocketRepositoryUseCase>()
                val observeSdkStateUseCase = scope.get<HcObserveSdkStateUseCase>()
                val saveScreenTagUseCase = scope.get<HcSaveScreenTagUseCase>()
                val setCustomerHaveChatsUseCase = scope.get<HcSetCustomerHaveChatsUseCase>()
                val getLastChatModelUseCase = scope.get<HcGetLastChatModelUseCase>()
                val unreadChatsCountUseCase = scope.get<HcUnreadChatsCountUseCase>()
                val observeChatsStateCounterUseCase = scope.get<HcObserveChatsStateCounterUseCase>()
                val logger = scope.get<HcLogger>()
                // As in branch 1, the argument order follows the constructor, not the order of
                // resolution; observeChatsStateCounterUseCase is resolved late but passed first.
                SyneVikMainViewModel(
                    observeChatsStateCounterUseCase,
                    sdkCoroutineScope,
                    messagesSender,
                    loadApplicationUseCase,
                    observeSdkStateUseCase,
                    initSocketRepositoryUseCase,
                    disconnectSocketUseCase,
                    getSdkConfigUseCase,
                    saveScreenTagUseCase,
                    setCustomerHaveChatsUseCase,
                    getLastChatModelUseCase,
                    unreadChatsCountUseCase,
                    logger
                )
            }
            // The HTTP response cache lives in the app's cache directory, which Android may clear
            // when storage runs low.
            3 -> {
                val cacheDir = scope.androidContext().cacheDir
                // The size limit is in bytes: 10485760 = 10 × 1024 × 1024, which is 10 MiB.
                Cache(cacheDir, 10485760L)
            }
            // The auth API reuses the shared Gson from branch 9 and the OkHttpClient qualified
            // "auth".
            4 -> {
                val gson = scope.get<Gson>()
                val client = scope.get<OkHttpClient>(StringQualifier("auth"))
                // The host prefix is joined with defaultDomain, and this API gets the "auth" client.
                createService("https://_dps_.synevik." + defaultDomain, gson, client, AuthApi::class.java)
            }
            5 -> {
                val gson = scope.get<Gson>()
                val client = scope.get<OkHttpClient>(StringQualifier("kb"))
                // Unlike the other APIs, this one joins its prefix with fallbackDomain instead of defaultDomain, and uses
                // the "kb" client.
                createService("https://_dps_.crunch." + fallbackDomain, gson, client, KbApi::class.java)
            }
            // The bot API gets a "gateway" host prefix on defaultDomain but is served by the
            // "device" client, the same one branch 16 uses.
            6 -> {
                val gson = scope.get<Gson>()
                val client = scope.get<OkHttpClient>(StringQualifier("device"))
                createService("https://gateway.synevik." + defaultDomain, gson, client, BotApi::class.java)
            }
            // Builds the video service around the OkHttpClient qualified "video", with caching on.
            7 -> {
                val context = scope.androidContext()
                val client = scope.get<OkHttpClient>(StringQualifier("video"))
                // The builder is configured step by step and then passed whole to the VideoService
                // constructor, so each setting must be applied before that line.
                val builder = VideoService.Builder()
                builder.with(context)
                builder.httpClient(client)
                builder.enableCache(true)
                // The logging flag is read once, when this branch runs; changing
                // HCApp.isLoggingEnabled later does not reach an instance already built.
                builder.enableLog(com.synevik.library.utils.HCApp.isLoggingEnabled)
                VideoService(builder)
            }
            // Gathers every API into the remote repository.
            8 -> {
                val deviceApi = scope.get<HcApi>(StringQualifier("device"))
                val organizationApi = scope.get<HcApi>(StringQualifier("organization"))
                val kbApi = scope.get<KbApi>(StringQualifier("kb"))
                val botApi = scope.get<BotApi>(StringQualifier("gateway"))
                val authApi = scope.get<AuthApi>(StringQualifier("auth"))
                // deviceApi and organizationApi are both HcApi, so swapping them here would still
                // compile; only their qualifiers tell the two apart, and they differ only in the
                // client each was built with.
                HcRemoteRepository(deviceApi, organizationApi, kbApi, botApi, authApi)
            }
            // Builds the one Gson configuration that the API services and SharedPreferences
            // repositories resolve from the scope.
            9 -> {
                // TimeData and NMessage get custom deserializers, enums go through the lowercase
                // enum adapter factory, IDENTITY keeps Kotlin field names as JSON keys unchanged,
                // and LENIENT lets the parser accept input strict JSON rejects, such as unquoted
                // names or single-quoted strings.
                GsonBuilder()
                    .registerTypeAdapter(TimeData::class.java, TimeDataDeserializer())
                    .registerTypeAdapter(NMessage::class.java, NMessageItemDeserializer())
                    .registerTypeAdapterFactory(LowercaseEnumTypeAdapterFactory())
                    .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                    .setStrictness(Strictness.LENIENT)
                    .create()
            }
            // Builds HcAuthenticator from the auth API, the domain, customer, secure and in-memory
            // repositories, and the SDK-state and socket-init use cases.
            10 -> {
                val authApi = scope.get<AuthApi>(StringQualifier("auth"))
                val domainRepository = scope.get<DomainRepository>()
                val customerRepository = scope.get<CustomerRepository>()
                val secureRepository = scope.get<SecureRepository>()
                val inMemoryRepository = scope.get<InMemoryRepository>()
                val setSdkStateUseCase = scope.get<HcSetSdkStateUseCase>()
                val initSocketRepositoryUseCase = scope.get<HcInitSocketRepositoryUseCase>()
                val logger = scope.get<HcLogger>()
                HcAuthenticator(
                    authApi,
                    domainRepository,
                    customerRepository,
                    secureRepository,
                    inMemoryRepository,
                    setSdkStateUseCase,
                    initSocketRepositoryUseCase,
                    logger
                )
            }
            // This client variant receives the cache, the domain repository, a TokenInterceptor
            // over the secure repository, and the Authenticator resolved from the scope.
            11 -> {
                val cache = scope.get<Cache>()
                val domainRepository = scope.get<DomainRepository>()
                val authenticator = scope.get<Authenticator>()
                val secureRepository = scope.get<SecureRepository>()
                // A new TokenInterceptor is made on each run of this branch, while the secure
                // repository it reads is the one the scope returns.
                createClient(cache, domainRepository, TokenInterceptor(secureRepository), authenticator)
            }
            // The plainest client variant receives only the shared cache.
            12 -> createClient(scope.get<Cache>())
            // Like branch 11 but with a RegistrationInterceptor and no Authenticator.
            13 -> {
                val cache = scope.get<Cache>()
                val domainRepository = scope.get<DomainRepository>()
                val secureRepository = scope.get<SecureRepository>()
                createClient(cache, domainRepository, RegistrationInterceptor(secureRepository))
            }
            // Same shape as branch 13, with a KbRegistrationInterceptor instead.
            14 -> {
                val cache = scope.get<Cache>()
                val domainRepository = scope.get<DomainRepository>()
                val secureRepository = scope.get<SecureRepository>()
                createClient(cache, domainRepository, KbRegistrationInterceptor(secureRepository))
            }
            // Receives the cache and domain repository but no interceptor or authenticator.
            15 -> createClient(scope.get<Cache>(), scope.get<DomainRepository>())
            // The "device" HcApi; it shares its base URL with branch 17 below.
            16 -> {
                val gson = scope.get<Gson>()
                val client = scope.get<OkHttpClient>(StringQualifier("device"))
                createService("https://_dps_.synevik." + defaultDomain, gson, client, HcApi::class.java)
            }
            // Same service type and base URL as branch 16; the only difference is the
            // "organization" client, so any difference in requests comes from how that client is
            // built.
            17 -> {
                val gson = scope.get<Gson>()
                val client = scope.get<OkHttpClient>(StringQualifier("organization"))
                createService("https://_dps_.synevik." + defaultDomain, gson, client, HcApi::class.java)
            }
            // Branches 18 to 21 each open a separate SharedPreferences file by name; MODE_PRIVATE
            // limits each file to this app, and Android returns the same instance for the same
            // name within a process.
            18 -> scope.androidContext().getSharedPreferences("hc.sdk.sp", Context.MODE_PRIVATE)
            19 -> scope.androidContext().getSharedPreferences("hc.sdk.settings", Context.MODE_PRIVATE)
            20 -> scope.androidContext().getSharedPreferences("hc.sdk.settings.a", Context.MODE_PRIVATE)
            21 -> scope.androidContext().getSharedPreferences("hc.sdk.client", Context.MODE_PRIVATE)
            // The secure repository gets the preferences qualified "secure" and the shared Gson.
            22 -> {
                val preferences = scope.get<SharedPreferences>(StringQualifier("secure"))
                val gson = scope.get<Gson>()
                SpSecureRepository(preferences, gson)
            }
            // The domain repository reads the same "secure" preferences definition as branch 22,
            // so both repositories keep their data in one preferences file; it takes no Gson.
            23 -> SpDomainRepository(scope.get<SharedPreferences>(StringQualifier("secure")))
            // Branches 24, 25 and 26 follow the same pattern: preferences under their own
            // qualifier plus the shared Gson.
            24 -> {
                val preferences = scope.get<SharedPreferences>(StringQualifier("settings"))
                val gson = scope.get<Gson>()
                SpSettingsRepository(preferences, gson)
            }
            25 -> {
                val preferences = scope.get<SharedPreferences>(StringQualifier("customer"))
                val gson = scope.get<Gson>()
                SpCustomerRepository(preferences, gson)
            }
            26 -> {
                val preferences = scope.get<SharedPreferences>(StringQualifier("advanced"))
                val gson = scope.get<Gson>()
                SpAdvancedSettingsRepository(preferences, gson)
            }
            // The in-memory repository has no dependencies.
            27 -> MemoryRepository()
            // The theme controller takes the Android context and the provider type nested in
            // ThemeController.
            28 -> {
                val context = scope.androidContext()
                val themeProvider = scope.get<ThemeController.DefaultThemeProvider>()
                ThemeController(context, themeProvider)
            }
            else -> {
                // The agent provider combines the get-agent use case with the customer repository.
                val getAgentUseCase = scope.get<HcGetAgentUseCase>()
                val customerRepository = scope.get<CustomerRepository>()
                AgentModelProvider(getAgentUseCase, customerRepository)
            }
        }
    }
}
