package com.synevik.library.repository.use_cases
import android.content.Context
import com.google.gson.Gson
import com.synevik.library.repository.DraftMessagesRepositoryI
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

class HcObserveSocketStatusUseCase(private val socketRepository: SocketRepository)

class HcEmitInnerSocketEventUseCase(private val socketRepository: SocketRepository)

class HcGetAdvancedSettingsUseCase(private val advancedSettingsRepository: AdvancedSettingsRepository)

class HcSetCurrentChatStateUseCase(private val inMemoryRepository: InMemoryRepository)

class HcObserveCurrentChatStateUseCase(private val inMemoryRepository: InMemoryRepository)

class HcChatsPageUseCase(
    private val chatInfoMapper: NChatDataToChatInfoMapper,
    private val remoteRepository: HcRemoteRepository,
    private val inMemoryRepository: InMemoryRepository
)

class HcCurrentCustomerIdUseCase(private val customerRepository: CustomerRepository)

class HcCurrentDeviceIdUseCase(private val customerRepository: CustomerRepository)

class HcMessagesPageUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val messageMappers: MessageMappers
)

class HcCustomerInitializedUseCase(private val customerRepository: CustomerRepository)

class HcLoadDepartmentsUseCase(private val remoteRepository: HcRemoteRepository)

class HcPreChatDataUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val customerRepository: CustomerRepository
)

class HcAuthUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val secureRepository: SecureRepository,
    private val customerRepository: CustomerRepository
)

class HcReadChatUseCase(private val remoteRepository: HcRemoteRepository)

class HcPingUseCase(private val remoteRepository: HcRemoteRepository)

class HcUnreadChatsCountUseCase(private val inMemoryRepository: InMemoryRepository)

class HcGetUserModelUseCase(private val customerRepository: CustomerRepository)

class HcSaveUserDataModelUseCase(private val customerRepository: CustomerRepository)

class HcGetSdkStateUseCase(private val inMemoryRepository: InMemoryRepository)

class HcLogoutUseCase(
    private val customerRepository: CustomerRepository,
    private val secureRepository: SecureRepository,
    private val inMemoryRepository: InMemoryRepository
)

class HcSetSdkStateUseCase(private val inMemoryRepository: InMemoryRepository)

class HcObserveSdkStateUseCase(private val inMemoryRepository: InMemoryRepository)

class HcSearchKbUseCase(private val remoteRepository: HcRemoteRepository)

class HcGetKbCategoriesUseCase(private val remoteRepository: HcRemoteRepository)

class HcGetKbCategoryUseCase(private val remoteRepository: HcRemoteRepository)

class HcGetKbConfigUseCase(private val remoteRepository: HcRemoteRepository)

class HcGetKbLocaleUseCase(private val settingsRepository: SettingsRepository)

class HcGetKbPrimaryLocaleUseCase(private val settingsRepository: SettingsRepository)

class HcSetKbLocaleUseCase(private val settingsRepository: SettingsRepository)

class HcSignInKbUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val secureRepository: SecureRepository
)

class HcUpdateUserUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val customerRepository: CustomerRepository
)

class HcGetKbArticleUseCase(private val remoteRepository: HcRemoteRepository)

class HcGetSdkConfigUseCase(private val settingsRepository: SettingsRepository)

class HcInitSocketRepositoryUseCase(
    private val socketRepository: SocketRepository,
    private val secureRepository: SecureRepository
)

class HcGetAgentUseCase(private val remoteRepository: HcRemoteRepository)

class HcDisconnectSocketUseCase(private val socketRepository: SocketRepository)

class HcLoadChatUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val chatInfoMapper: NChatDataToChatInfoMapper
)

class HcSetChatVisibilityUseCase(private val inMemoryRepository: InMemoryRepository)

class HcGetArticlePreviewUseCase(private val remoteRepository: HcRemoteRepository)

class HcParseUrlUseCase(private val remoteRepository: HcRemoteRepository)

class HcRateArticleUseCase(private val remoteRepository: HcRemoteRepository)

class HcGetUserDeviceDataUseCase(
    private val context: Context,
    private val customerRepository: CustomerRepository
)

class HcSaveOptionsUseCase(private val settingsRepository: SettingsRepository)

class HcUpdateArticleViewersUseCase(private val remoteRepository: HcRemoteRepository)

class HcSaveScreenTagUseCase(private val inMemoryRepository: InMemoryRepository)

class HcSendCustomerEventUseCase(private val remoteRepository: HcRemoteRepository)

class HcEndChatUseCase(private val remoteRepository: HcRemoteRepository)

class HcRateChatUseCase(private val remoteRepository: HcRemoteRepository)

class HcSetChatReadStateUseCase(private val remoteRepository: HcRemoteRepository)

class HcSetManualMessageClickedUseCase(private val remoteRepository: HcRemoteRepository)

class HcSetAutoMessageClickedUseCase(private val remoteRepository: HcRemoteRepository)

class HcSetManualMessageOpenedUseCase(private val remoteRepository: HcRemoteRepository)

class HcSetChatVisibleUseCase(private val inMemoryRepository: InMemoryRepository)

class HcSetAutoMessageOpenedUseCase(private val remoteRepository: HcRemoteRepository)

class HcSetAutoMessageRepliedUseCase(private val remoteRepository: HcRemoteRepository)

class HcSetManualMessageRepliedUseCase(private val remoteRepository: HcRemoteRepository)

class HcSaveDraftMessageUseCase(private val draftMessagesRepository: DraftMessagesRepositoryI)

class HcObserveDraftMessageUseCase(private val draftMessagesRepository: DraftMessagesRepositoryI)

class HcObserveAllDraftMessagesUseCase(private val draftMessagesRepository: DraftMessagesRepositoryI)

class HcObserveChatsStateCounterUseCase(private val inMemoryRepository: InMemoryRepository)

class HcSetCustomerHaveChatsUseCase(private val customerRepository: CustomerRepository)

class HcSaveLastChatIdUseCase(private val customerRepository: CustomerRepository)

class HcGetLastChatUrlUseCase(private val customerRepository: CustomerRepository)

class HcSetOrganizationOnlineUseCase(private val inMemoryRepository: InMemoryRepository)

class HcGetLastChatModelUseCase(
    private val customerRepository: CustomerRepository,
    private val remoteRepository: HcRemoteRepository
)

class HcSaveInitDataUseCase(
    private val secureRepository: SecureRepository,
    private val gson: Gson
)

class HcGetInitDataUseCase(
    private val secureRepository: SecureRepository,
    private val gson: Gson
)

class HcGetChatsCreationThresholdUseCase(private val advancedSettingsRepository: AdvancedSettingsRepository)

class HcGetAgentsListUseCase(private val remoteRepository: HcRemoteRepository)

class HcObserveAgentsUseCase(private val remoteRepository: HcRemoteRepository)

class HcObserveSocketEventsUseCase(private val socketRepository: SocketRepository)

class HcSubscribeOnTypingEventsUseCase(private val socketRepository: SocketRepository)

class HcUnsubscribeFromTypingEventsUseCase(private val socketRepository: SocketRepository)

class HcEmitTypingEventsUseCase(private val socketRepository: SocketRepository)

class HcLoadApplicationUseCase(
    private val authUseCase: HcAuthUseCase,
    private val getSdkConfigUseCase: HcGetSdkConfigUseCase
)
