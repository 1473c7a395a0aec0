/*
 * Works as a single Koin definition lambda whose index picks which SDK object to build, with its
 * dependencies resolved from the same scope when invoked. Koin resolves these lazily, so the order
 * of registration does not matter, but every type asked for through get must have a definition, or
 * the call throws. Indices 0 and 3 use androidContext, which fails if Koin was started without an
 * Android context. A definition bound to an index returns whatever that branch builds, so moving a
 * branch hands its callers an object of another type.
 */
package app.di

import com.synevik.library.repository.models.mappers.MessageMappers
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.storage.database.HcSdkDatabase
import com.synevik.library.repository.storage.database.RoomRepository
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.repository.use_cases.HcAuthUseCase
import com.synevik.library.repository.use_cases.HcCustomerInitializedUseCase
import com.synevik.library.repository.use_cases.HcGetChatsCreationThresholdUseCase
import com.synevik.library.repository.use_cases.HcGetKbCategoriesUseCase
import com.synevik.library.repository.use_cases.HcGetSdkStateUseCase
import com.synevik.library.repository.use_cases.HcGetUserModelUseCase
import com.synevik.library.repository.use_cases.HcLoadDepartmentsUseCase
import com.synevik.library.repository.use_cases.HcLogoutUseCase
import com.synevik.library.repository.use_cases.HcMessagesPageUseCase
import com.synevik.library.repository.use_cases.HcObserveCurrentChatStateUseCase
import com.synevik.library.repository.use_cases.HcObserveSdkStateUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketEventsUseCase
import com.synevik.library.repository.use_cases.HcPingUseCase
import com.synevik.library.repository.use_cases.HcPreChatDataUseCase
import com.synevik.library.repository.use_cases.HcReadChatUseCase
import com.synevik.library.repository.use_cases.HcSaveUserDataModelUseCase
import com.synevik.library.repository.use_cases.HcSearchKbUseCase
import com.synevik.library.repository.use_cases.HcSetSdkStateUseCase
import com.synevik.library.repository.use_cases.HcUnreadChatsCountUseCase
import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden
import com.synevik.library.ui.screens.chat.delegates.MessagesDelegateImpl
import com.synevik.library.ui.screens.chats_list.ChatsThresholdWarden
import com.synevik.library.ui.screens.chats_list.delegates.ChatsUpdatesDelegate
import com.synevik.library.ui.screens.url.HcUrlWrapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Builds one Koin definition of the SDK (storage, delegates and use cases), selected by definitionIndex.
class DefinitionLookup(
    val definitionIndex: Int,
) : Function2<Scope, ParametersHolder, Any?> {

    /**
     * Each call constructs a new object; whether callers share it depends on how the definition is
     * declared, not on this method.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? {
        // Indices 2 and 6 to 9 are not registered; like every index not matched below, they
        // fall through to the else branch.
        return when (definitionIndex) {
            0 -> HcUrlWrapper(scope.androidContext())
            // One failing child does not cancel the others, and failures go to the SDK's handler.
            1 -> CoroutineScope(SupervisorJob() + Dispatchers.IO + scope.get<CoroutineExceptionHandler>())
            // The database is built here from the Android context; indices 4 and 5 fetch it back
            // through Koin rather than building their own.
            3 -> HcSdkDatabase(scope.androidContext())
            4 -> RoomRepository(scope.get<HcSdkDatabase>())
            // Returns the DAO itself, so consumers receive filesDao without depending on
            // HcSdkDatabase.
            5 -> scope.get<HcSdkDatabase>().filesDao()
            10 -> ChatsThresholdWarden(scope.get<HcGetChatsCreationThresholdUseCase>())
            11 -> ChatsUpdatesDelegate(scope.get<HcObserveSocketEventsUseCase>())
            // The sender is looked up under the "customer" qualifier, so an unqualified
            // MessagesSender definition does not satisfy it.
            12 -> MessagesDelegateImpl(
                scope.get<MessagesSender>(StringQualifier("customer")),
                scope.get<MessageMappers>()
            )
            13 -> ChatWarden(scope.get<HcObserveCurrentChatStateUseCase>())
            14 -> HcMessagesPageUseCase(scope.get<HcRemoteRepository>(), scope.get<MessageMappers>())
            15 -> HcCustomerInitializedUseCase(scope.get<CustomerRepository>())
            16 -> HcLoadDepartmentsUseCase(scope.get<HcRemoteRepository>())
            17 -> HcPreChatDataUseCase(scope.get<HcRemoteRepository>(), scope.get<CustomerRepository>())
            18 -> HcAuthUseCase(
                scope.get<HcRemoteRepository>(),
                scope.get<SecureRepository>(),
                scope.get<CustomerRepository>()
            )
            19 -> HcReadChatUseCase(scope.get<HcRemoteRepository>())
            20 -> HcPingUseCase(scope.get<HcRemoteRepository>())
            21 -> HcUnreadChatsCountUseCase(scope.get<InMemoryRepository>())
            22 -> HcGetUserModelUseCase(scope.get<CustomerRepository>())
            23 -> HcSaveUserDataModelUseCase(scope.get<CustomerRepository>())
            24 -> HcGetSdkStateUseCase(scope.get<InMemoryRepository>())
            // Needs the customer, secure and in-memory repositories at once, so building it fails
            // if any of the three lacks a definition.
            25 -> HcLogoutUseCase(
                scope.get<CustomerRepository>(),
                scope.get<SecureRepository>(),
                scope.get<InMemoryRepository>()
            )
            26 -> HcSetSdkStateUseCase(scope.get<InMemoryRepository>())
            27 -> HcObserveSdkStateUseCase(scope.get<InMemoryRepository>())
            // Through the else branch, index 29 and every unmatched index, the gaps included,
            // build HcGetKbCategoriesUseCase, so a mistyped index returns that use case instead of
            // failing.
            28 -> HcSearchKbUseCase(scope.get<HcRemoteRepository>())
            else -> HcGetKbCategoriesUseCase(scope.get<HcRemoteRepository>())
        }
    }
}
