/*
 * Works as a Koin definition body: each invoke builds one new use case, chosen by definitionIndex,
 * and resolves that use case's constructor arguments from the scope it is given. Dependencies are
 * requested by type, mostly repositories, so the scope's bindings decide which implementation each
 * use case gets, not this class. Indices 5 to 28 map one to one onto use cases, and every other
 * index builds HcLoadApplicationUseCase.
 */
package app.usecases

import com.google.gson.Gson
import com.synevik.library.repository.DraftMessagesRepositoryI
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.settings.AdvancedSettingsRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.repository.use_cases.HcAuthUseCase
import com.synevik.library.repository.use_cases.HcEmitTypingEventsUseCase
import com.synevik.library.repository.use_cases.HcGetAgentsListUseCase
import com.synevik.library.repository.use_cases.HcGetChatsCreationThresholdUseCase
import com.synevik.library.repository.use_cases.HcGetInitDataUseCase
import com.synevik.library.repository.use_cases.HcGetLastChatModelUseCase
import com.synevik.library.repository.use_cases.HcGetLastChatUrlUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcLoadApplicationUseCase
import com.synevik.library.repository.use_cases.HcObserveAgentsUseCase
import com.synevik.library.repository.use_cases.HcObserveAllDraftMessagesUseCase
import com.synevik.library.repository.use_cases.HcObserveChatsStateCounterUseCase
import com.synevik.library.repository.use_cases.HcObserveDraftMessageUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketEventsUseCase
import com.synevik.library.repository.use_cases.HcSaveDraftMessageUseCase
import com.synevik.library.repository.use_cases.HcSaveInitDataUseCase
import com.synevik.library.repository.use_cases.HcSaveLastChatIdUseCase
import com.synevik.library.repository.use_cases.HcSetAutoMessageClickedUseCase
import com.synevik.library.repository.use_cases.HcSetAutoMessageOpenedUseCase
import com.synevik.library.repository.use_cases.HcSetAutoMessageRepliedUseCase
import com.synevik.library.repository.use_cases.HcSetChatVisibleUseCase
import com.synevik.library.repository.use_cases.HcSetCustomerHaveChatsUseCase
import com.synevik.library.repository.use_cases.HcSetManualMessageOpenedUseCase
import com.synevik.library.repository.use_cases.HcSetManualMessageRepliedUseCase
import com.synevik.library.repository.use_cases.HcSetOrganizationOnlineUseCase
import com.synevik.library.repository.use_cases.HcSubscribeOnTypingEventsUseCase
import com.synevik.library.repository.use_cases.HcUnsubscribeFromTypingEventsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Builds one use case of the SDK (messages, drafts, socket, application), selected by definitionIndex.
class DefinitionRouter(
    val definitionIndex: Int,
) : Function2<Scope, ParametersHolder, Any?> {

    /**
     * Each branch calls scope.get only for what its own use case needs, so a missing binding fails
     * only when that index is invoked, and Koin's get throws then rather than returning null. For
     * example, index 29 or -1 takes the else branch and resolves HcAuthUseCase and
     * HcGetSdkConfigUseCase, so both must themselves be resolvable in the scope.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? {
        // Indices 0 to 4 are not registered; like every index not matched below, they fall
        // through to the else branch.
        return when (definitionIndex) {
            // Indices 5, 6 and 8 to 10 depend on HcRemoteRepository alone, as do 23 and 24 further
            // down; they differ only in the use case built around it.
            5 -> HcSetAutoMessageClickedUseCase(scope.get<HcRemoteRepository>())
            6 -> HcSetManualMessageOpenedUseCase(scope.get<HcRemoteRepository>())
            // Indices 7, 14 and 18 take InMemoryRepository rather than a remote or stored
            // repository.
            7 -> HcSetChatVisibleUseCase(scope.get<InMemoryRepository>())
            8 -> HcSetAutoMessageOpenedUseCase(scope.get<HcRemoteRepository>())
            9 -> HcSetAutoMessageRepliedUseCase(scope.get<HcRemoteRepository>())
            10 -> HcSetManualMessageRepliedUseCase(scope.get<HcRemoteRepository>())
            // Indices 11 to 13 ask for the DraftMessagesRepositoryI interface, so the
            // implementation is whatever the scope binds to that type.
            11 -> HcSaveDraftMessageUseCase(scope.get<DraftMessagesRepositoryI>())
            12 -> HcObserveDraftMessageUseCase(scope.get<DraftMessagesRepositoryI>())
            13 -> HcObserveAllDraftMessagesUseCase(scope.get<DraftMessagesRepositoryI>())
            14 -> HcObserveChatsStateCounterUseCase(scope.get<InMemoryRepository>())
            // Indices 15 to 17 share CustomerRepository; index 19 below adds HcRemoteRepository to
            // it.
            15 -> HcSetCustomerHaveChatsUseCase(scope.get<CustomerRepository>())
            16 -> HcSaveLastChatIdUseCase(scope.get<CustomerRepository>())
            17 -> HcGetLastChatUrlUseCase(scope.get<CustomerRepository>())
            18 -> HcSetOrganizationOnlineUseCase(scope.get<InMemoryRepository>())
            19 -> HcGetLastChatModelUseCase(scope.get<CustomerRepository>(), scope.get<HcRemoteRepository>())
            // Indices 20 and 21 take the same pair of types, SecureRepository and Gson, and each
            // gets whatever the scope binds to them.
            20 -> HcSaveInitDataUseCase(scope.get<SecureRepository>(), scope.get<Gson>())
            21 -> HcGetInitDataUseCase(scope.get<SecureRepository>(), scope.get<Gson>())
            22 -> HcGetChatsCreationThresholdUseCase(scope.get<AdvancedSettingsRepository>())
            23 -> HcGetAgentsListUseCase(scope.get<HcRemoteRepository>())
            24 -> HcObserveAgentsUseCase(scope.get<HcRemoteRepository>())
            // Indices 25 to 28 each wrap SocketRepository alone.
            25 -> HcObserveSocketEventsUseCase(scope.get<SocketRepository>())
            26 -> HcSubscribeOnTypingEventsUseCase(scope.get<SocketRepository>())
            27 -> HcUnsubscribeFromTypingEventsUseCase(scope.get<SocketRepository>())
            28 -> HcEmitTypingEventsUseCase(scope.get<SocketRepository>())
            else -> HcLoadApplicationUseCase(scope.get<HcAuthUseCase>(), scope.get<HcGetSdkConfigUseCase>())
        }
    }
}
