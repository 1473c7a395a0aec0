/*
 * Works as a second index-to-object Koin factory, here for the Hc use cases, each built from
 * repositories fetched through scope.get when the index is invoked. No state is kept between calls
 * beyond definitionIndex. Each get throws if its type has no definition in the scope. Because the
 * else branch absorbs every unmatched index, a mistyped or out-of-range index returns
 * HcSetManualMessageClickedUseCase rather than an error.
 */
package app.di

import com.synevik.library.repository.models.mappers.chat.NChatDataToChatInfoMapper
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.settings.SettingsRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.repository.use_cases.HcDisconnectSocketUseCase
import com.synevik.library.repository.use_cases.HcEndChatUseCase
import com.synevik.library.repository.use_cases.HcGetAgentUseCase
import com.synevik.library.repository.use_cases.HcGetArticlePreviewUseCase
import com.synevik.library.repository.use_cases.HcGetKbArticleUseCase
import com.synevik.library.repository.use_cases.HcGetKbCategoryUseCase
import com.synevik.library.repository.use_cases.HcGetKbConfigUseCase
import com.synevik.library.repository.use_cases.HcGetKbLocaleUseCase
import com.synevik.library.repository.use_cases.HcGetKbPrimaryLocaleUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcGetUserDeviceDataUseCase
import com.synevik.library.repository.use_cases.HcInitSocketRepositoryUseCase
import com.synevik.library.repository.use_cases.HcLoadChatUseCase
import com.synevik.library.repository.use_cases.HcParseUrlUseCase
import com.synevik.library.repository.use_cases.HcRateArticleUseCase
import com.synevik.library.repository.use_cases.HcRateChatUseCase
import com.synevik.library.repository.use_cases.HcSaveOptionsUseCase
import com.synevik.library.repository.use_cases.HcSaveScreenTagUseCase
import com.synevik.library.repository.use_cases.HcSendCustomerEventUseCase
import com.synevik.library.repository.use_cases.HcSetChatReadStateUseCase
import com.synevik.library.repository.use_cases.HcSetChatVisibilityUseCase
import com.synevik.library.repository.use_cases.HcSetKbLocaleUseCase
import com.synevik.library.repository.use_cases.HcSetManualMessageClickedUseCase
import com.synevik.library.repository.use_cases.HcSignInKbUseCase
import com.synevik.library.repository.use_cases.HcUpdateArticleViewersUseCase
import com.synevik.library.repository.use_cases.HcUpdateUserUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Builds one use case of the SDK (knowledge base, chat, customer), selected by definitionIndex.
class DefinitionSource(
    val definitionIndex: Int,
) : Function2<Scope, ParametersHolder, Any?> {

    override fun invoke(scope: Scope, holder: ParametersHolder): Any? {
        // Any index not matched below falls through to the else branch.
        return when (definitionIndex) {
            // Most branches need only HcRemoteRepository; branches given two arguments pull two
            // definitions and fail if either is missing.
            0 -> HcGetKbCategoryUseCase(scope.get<HcRemoteRepository>())
            1 -> HcGetKbConfigUseCase(scope.get<HcRemoteRepository>())
            // Indices 2 to 4 depend only on SettingsRepository, so they resolve even when
            // HcRemoteRepository has no definition.
            2 -> HcGetKbLocaleUseCase(scope.get<SettingsRepository>())
            3 -> HcGetKbPrimaryLocaleUseCase(scope.get<SettingsRepository>())
            4 -> HcSetKbLocaleUseCase(scope.get<SettingsRepository>())
            // Needs both HcRemoteRepository and SecureRepository; a missing definition for either
            // fails the build of this use case.
            5 -> HcSignInKbUseCase(scope.get<HcRemoteRepository>(), scope.get<SecureRepository>())
            6 -> HcUpdateUserUseCase(scope.get<HcRemoteRepository>(), scope.get<CustomerRepository>())
            7 -> HcGetKbArticleUseCase(scope.get<HcRemoteRepository>())
            8 -> HcGetSdkConfigUseCase(scope.get<SettingsRepository>())
            // Needs no API, so the device client's Authenticator can use it without a cycle.
            9 -> HcInitSocketRepositoryUseCase(scope.get<SocketRepository>(), scope.get<SecureRepository>())
            10 -> HcGetAgentUseCase(scope.get<HcRemoteRepository>())
            11 -> HcDisconnectSocketUseCase(scope.get<SocketRepository>())
            // Also needs NChatDataToChatInfoMapper from the scope, the only mapper this factory
            // requests.
            12 -> HcLoadChatUseCase(scope.get<HcRemoteRepository>(), scope.get<NChatDataToChatInfoMapper>())
            13 -> HcSetChatVisibilityUseCase(scope.get<InMemoryRepository>())
            14 -> HcGetArticlePreviewUseCase(scope.get<HcRemoteRepository>())
            15 -> HcParseUrlUseCase(scope.get<HcRemoteRepository>())
            16 -> HcRateArticleUseCase(scope.get<HcRemoteRepository>())
            // The only branch here that uses the Android context, so it fails if Koin was started
            // without one.
            17 -> HcGetUserDeviceDataUseCase(scope.androidContext(), scope.get<CustomerRepository>())
            18 -> HcSaveOptionsUseCase(scope.get<SettingsRepository>())
            19 -> HcUpdateArticleViewersUseCase(scope.get<HcRemoteRepository>())
            20 -> HcSaveScreenTagUseCase(scope.get<InMemoryRepository>())
            21 -> HcSendCustomerEventUseCase(scope.get<HcRemoteRepository>())
            22 -> HcEndChatUseCase(scope.get<HcRemoteRepository>())
            23 -> HcRateChatUseCase(scope.get<HcRemoteRepository>())
            // Index 24 is the last one matched; a new use case needs a branch added above the else
            // branch, which already takes every other number.
            24 -> HcSetChatReadStateUseCase(scope.get<HcRemoteRepository>())
            else -> HcSetManualMessageClickedUseCase(scope.get<HcRemoteRepository>())
        }
    }
}
