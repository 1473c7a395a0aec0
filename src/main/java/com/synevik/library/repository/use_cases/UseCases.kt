/*
 * Declares the SDK's use cases as classes built from repositories, mappers and other use cases, so
 * the wiring shows which store each one touches. Most take a single store: HcRemoteRepository for
 * server calls, or CustomerRepository, SettingsRepository, AdvancedSettingsRepository,
 * InMemoryRepository, SocketRepository or DraftMessagesRepositoryI. Only the init data pair has a
 * body here: it turns an InitModel into JSON and back through SecureRepository.initData.
 * HcLoadApplicationUseCase is built from two other use cases, so those must exist first.
 */
package com.synevik.library.repository.use_cases
import android.content.Context
import com.google.gson.Gson
import com.synevik.library.repository.DraftMessagesRepositoryI
import com.synevik.library.repository.models.local.InitModel
import com.synevik.library.repository.models.mappers.MessageMappers
import com.synevik.library.repository.models.mappers.chat.NChatDataToChatInfoMapper
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.settings.AdvancedSettingsRepository
import com.synevik.library.repository.storage.local.settings.SettingsRepository
import com.synevik.library.repository.storage.local.token.SecureRepository

// The SDK's use cases, each over the repositories it works on.

class HcObserveSocketStatusUseCase(socketRepository: SocketRepository)

/**
 * Like the other socket use cases here, it works only through SocketRepository.
 */
class HcEmitInnerSocketEventUseCase(socketRepository: SocketRepository)

/**
 * Reads AdvancedSettingsRepository, as HcGetChatsCreationThresholdUseCase does.
 */
class HcGetAdvancedSettingsUseCase(advancedSettingsRepository: AdvancedSettingsRepository)

/**
 * Works on InMemoryRepository, whose state lasts only as long as the process.
 * HcObserveCurrentChatStateUseCase, which ChatWarden is built on, uses the same store.
 */
class HcSetCurrentChatStateUseCase(inMemoryRepository: InMemoryRepository)

class HcObserveCurrentChatStateUseCase(inMemoryRepository: InMemoryRepository)

/**
 * Combines HcRemoteRepository, NChatDataToChatInfoMapper and InMemoryRepository. It is the only
 * chats use case that takes all three.
 */
class HcChatsPageUseCase(
    chatInfoMapper: NChatDataToChatInfoMapper,
    remoteRepository: HcRemoteRepository,
    inMemoryRepository: InMemoryRepository
)

/**
 * Built on CustomerRepository, whose customerId() is null until a customer is created.
 */
class HcCurrentCustomerIdUseCase(customerRepository: CustomerRepository)

class HcCurrentDeviceIdUseCase(customerRepository: CustomerRepository)

/**
 * Takes MessageMappers, as MessagesDelegateImpl does, next to the remote repository.
 */
class HcMessagesPageUseCase(
    remoteRepository: HcRemoteRepository,
    messageMappers: MessageMappers
)

class HcCustomerInitializedUseCase(customerRepository: CustomerRepository)

/**
 * HCPreChatViewModel is built on this use case together with HcPreChatDataUseCase.
 */
class HcLoadDepartmentsUseCase(remoteRepository: HcRemoteRepository)

/**
 * Also taken by PreChatDelegateImpl, where it may be null.
 */
class HcPreChatDataUseCase(
    remoteRepository: HcRemoteRepository,
    customerRepository: CustomerRepository
)

/**
 * Built on the SecureRepository whose token TokenInterceptor sends and HcAuthenticator clears on a
 * 401, plus CustomerRepository. HcLoadApplicationUseCase takes it.
 */
class HcAuthUseCase(
    remoteRepository: HcRemoteRepository,
    secureRepository: SecureRepository,
    customerRepository: CustomerRepository
)

class HcReadChatUseCase(remoteRepository: HcRemoteRepository)

class HcPingUseCase(remoteRepository: HcRemoteRepository)

class HcUnreadChatsCountUseCase(inMemoryRepository: InMemoryRepository)

class HcGetUserModelUseCase(customerRepository: CustomerRepository)

class HcSaveUserDataModelUseCase(customerRepository: CustomerRepository)

class HcGetSdkStateUseCase(inMemoryRepository: InMemoryRepository)

/**
 * Works on the customer, secure and in-memory stores together.
 */
class HcLogoutUseCase(
    customerRepository: CustomerRepository,
    secureRepository: SecureRepository,
    inMemoryRepository: InMemoryRepository
)

/**
 * HcAuthenticator takes this use case as a constructor argument.
 */
class HcSetSdkStateUseCase(inMemoryRepository: InMemoryRepository)

class HcObserveSdkStateUseCase(inMemoryRepository: InMemoryRepository)

class HcSearchKbUseCase(remoteRepository: HcRemoteRepository)

class HcGetKbCategoriesUseCase(remoteRepository: HcRemoteRepository)

class HcGetKbCategoryUseCase(remoteRepository: HcRemoteRepository)

class HcGetKbConfigUseCase(remoteRepository: HcRemoteRepository)

/**
 * The three locale use cases work only through SettingsRepository.
 */
class HcGetKbLocaleUseCase(settingsRepository: SettingsRepository)

class HcGetKbPrimaryLocaleUseCase(settingsRepository: SettingsRepository)

class HcSetKbLocaleUseCase(settingsRepository: SettingsRepository)

/**
 * Takes SecureRepository, whose kbToken KbRegistrationInterceptor sends as X-Kb-Token.
 */
class HcSignInKbUseCase(
    remoteRepository: HcRemoteRepository,
    secureRepository: SecureRepository
)

/**
 * CreateCustomerHandler, a step of the send chain, is built on this use case.
 */
class HcUpdateUserUseCase(
    remoteRepository: HcRemoteRepository,
    customerRepository: CustomerRepository
)

class HcGetKbArticleUseCase(remoteRepository: HcRemoteRepository)

class HcGetSdkConfigUseCase(settingsRepository: SettingsRepository)

/**
 * Takes SecureRepository next to SocketRepository. HcAuthenticator is also built with this use
 * case.
 */
class HcInitSocketRepositoryUseCase(
    socketRepository: SocketRepository,
    secureRepository: SecureRepository
)

class HcGetAgentUseCase(remoteRepository: HcRemoteRepository)

class HcDisconnectSocketUseCase(socketRepository: SocketRepository)

/**
 * Uses the same mapper as HcChatsPageUseCase, with the remote repository but without in-memory
 * state.
 */
class HcLoadChatUseCase(
    remoteRepository: HcRemoteRepository,
    chatInfoMapper: NChatDataToChatInfoMapper
)

class HcSetChatVisibilityUseCase(inMemoryRepository: InMemoryRepository)

class HcGetArticlePreviewUseCase(remoteRepository: HcRemoteRepository)

class HcParseUrlUseCase(remoteRepository: HcRemoteRepository)

class HcRateArticleUseCase(remoteRepository: HcRemoteRepository)

/**
 * The only use case here that takes an Android Context, next to CustomerRepository.
 */
class HcGetUserDeviceDataUseCase(
    context: Context,
    customerRepository: CustomerRepository
)

class HcSaveOptionsUseCase(settingsRepository: SettingsRepository)

class HcUpdateArticleViewersUseCase(remoteRepository: HcRemoteRepository)

class HcSaveScreenTagUseCase(inMemoryRepository: InMemoryRepository)

class HcSendCustomerEventUseCase(remoteRepository: HcRemoteRepository)

class HcEndChatUseCase(remoteRepository: HcRemoteRepository)

class HcRateChatUseCase(remoteRepository: HcRemoteRepository)

class HcSetChatReadStateUseCase(remoteRepository: HcRemoteRepository)

class HcSetManualMessageClickedUseCase(remoteRepository: HcRemoteRepository)

class HcSetAutoMessageClickedUseCase(remoteRepository: HcRemoteRepository)

class HcSetManualMessageOpenedUseCase(remoteRepository: HcRemoteRepository)

class HcSetChatVisibleUseCase(inMemoryRepository: InMemoryRepository)

class HcSetAutoMessageOpenedUseCase(remoteRepository: HcRemoteRepository)

class HcSetAutoMessageRepliedUseCase(remoteRepository: HcRemoteRepository)

class HcSetManualMessageRepliedUseCase(remoteRepository: HcRemoteRepository)

/**
 * The three draft use cases work through DraftMessagesRepositoryI, which HcStorageRepository
 * implements over RoomRepository.
 */
class HcSaveDraftMessageUseCase(draftMessagesRepository: DraftMessagesRepositoryI)

class HcObserveDraftMessageUseCase(draftMessagesRepository: DraftMessagesRepositoryI)

class HcObserveAllDraftMessagesUseCase(draftMessagesRepository: DraftMessagesRepositoryI)

class HcObserveChatsStateCounterUseCase(inMemoryRepository: InMemoryRepository)

class HcSetCustomerHaveChatsUseCase(customerRepository: CustomerRepository)

class HcSaveLastChatIdUseCase(customerRepository: CustomerRepository)

class HcGetLastChatUrlUseCase(customerRepository: CustomerRepository)

class HcSetOrganizationOnlineUseCase(inMemoryRepository: InMemoryRepository)

/**
 * Needs both CustomerRepository and the remote repository, while HcGetLastChatUrlUseCase takes the
 * customer store alone.
 */
class HcGetLastChatModelUseCase(
    customerRepository: CustomerRepository,
    remoteRepository: HcRemoteRepository
)

/**
 * Writes InitModel as JSON into SecureRepository.initData, and HcGetInitDataUseCase reads it back,
 * so both need a Gson set up alike for InitModel. With SpSecureRepository the write is saved with
 * apply().
 */
class HcSaveInitDataUseCase(
    private val secureRepository: SecureRepository,
    private val gson: Gson
) {
    operator fun invoke(initModel: InitModel) {
        secureRepository.initData = gson.toJson(initModel)
    }
}

/**
 * Turns the stored JSON back into an InitModel. Malformed stored text throws JsonSyntaxException
 * instead of giving null.
 */
class HcGetInitDataUseCase(
    private val secureRepository: SecureRepository,
    private val gson: Gson
) {
    /** The saved organisation, app id and secret, or null before any are saved. */
    operator fun invoke(): InitModel? = secureRepository.initData?.let { gson.fromJson(it, InitModel::class.java) }
}

/**
 * ChatsThresholdWarden is built on this use case.
 */
class HcGetChatsCreationThresholdUseCase(advancedSettingsRepository: AdvancedSettingsRepository)

class HcGetAgentsListUseCase(remoteRepository: HcRemoteRepository)

class HcObserveAgentsUseCase(remoteRepository: HcRemoteRepository)

class HcObserveSocketEventsUseCase(socketRepository: SocketRepository)

/**
 * The subscribe, unsubscribe and emit typing use cases each go only through SocketRepository.
 */
class HcSubscribeOnTypingEventsUseCase(socketRepository: SocketRepository)

class HcUnsubscribeFromTypingEventsUseCase(socketRepository: SocketRepository)

class HcEmitTypingEventsUseCase(socketRepository: SocketRepository)

/**
 * Built from HcAuthUseCase and HcGetSdkConfigUseCase, so both must be created before it.
 */
class HcLoadApplicationUseCase(
    authUseCase: HcAuthUseCase,
    getSdkConfigUseCase: HcGetSdkConfigUseCase
)
