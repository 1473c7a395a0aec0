/*
 * Bundles Koin module setup callbacks, theme-builder adapters and a few argument handlers behind a
 * single function object whose invoke switches on index. Module indexes hand a Koin Module to a
 * private helper that registers singles (one instance per Koin container), factories (a new
 * instance on each resolution), view models, bindings and included library modules. The
 * construction code for each registered type sits in the numbered DefinitionFactory,
 * DefinitionDispatcher, DefinitionLookup, DefinitionSource and DefinitionRouter objects, which are
 * cast to Definition<T>. Other indexes pass a theme builder on and return the result, write a
 * Location into LocationPreference, or just cast their argument and return Unit.
 */
package app.api

import android.content.SharedPreferences
import android.location.Location

import app.di.DefinitionDispatcher
import app.di.DefinitionFactory
import app.di.DefinitionLookup
import app.di.DefinitionSource
import app.usecases.DefinitionRouter

import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.util.LocationPreference
import com.gapps.library.api.VideoService
import com.google.gson.Gson
import com.synevik.library.core.SyneVikViewModel
import com.synevik.library.core.options.theme.HCAvatarTheme
import com.synevik.library.core.options.theme.HCChatAreaTheme
import com.synevik.library.core.options.theme.HCMessageAreaTheme
import com.synevik.library.core.options.theme.HCPreChatTheme
import com.synevik.library.core.options.theme.HCSystemAlertsTheme
import com.synevik.library.core.options.theme.HCTheme
import com.synevik.library.core.options.theme.HCToolbarAreaTheme
import com.synevik.library.di.coreModule
import com.synevik.library.di.metricsBaseModule
import com.synevik.library.di.uploadModule
import com.synevik.library.repository.AgentModelProvider
import com.synevik.library.repository.models.mappers.MessageMappers
import com.synevik.library.repository.models.mappers.chat.NChatDataToChatInfoMapper
import com.synevik.library.repository.models.mappers.chat.NMessageToChatInfoMapper
import com.synevik.library.repository.models.mappers.chat.SChatChangedToChatInfoMapper
import com.synevik.library.repository.models.mappers.messages.MessageOutModelToMessageItemMapper
import com.synevik.library.repository.models.mappers.messages.MessageSocketEditToMessageItemMapper
import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper
import com.synevik.library.repository.models.mappers.messages.NTechToMessageTechMapper
import com.synevik.library.repository.models.mappers.messages.content.NContentItemToMessageContentMapper
import com.synevik.library.repository.models.mappers.messages.content.TextBundleToMessagePartMapper
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.BooleanParserPlaceholderStrategy
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.DateParserPlaceholderStrategy
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.DefaultParserPlaceholderStrategy
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.SystemParserPlaceholderStrategyI
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.TechParserPlaceholderStrategy
import com.synevik.library.repository.models.mappers.messages.messages_text_parcer_strategy.TextParserFactory
import com.synevik.library.repository.models.mappers.messages.utils.TextParsingTools
import com.synevik.library.repository.models.mappers.user_model.NCustomerToHcUserModelMapper
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.remote.api.AuthApi
import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.api.KbApi
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.chains.SendMessageChain
import com.synevik.library.repository.storage.IAgentModelProvider
import com.synevik.library.repository.storage.database.HcSdkDatabase
import com.synevik.library.repository.storage.database.RoomRepository
import com.synevik.library.repository.storage.database.dao.FilesDao
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.domain.DomainRepository
import com.synevik.library.repository.storage.local.settings.AdvancedSettingsRepository
import com.synevik.library.repository.storage.local.settings.SettingsRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.repository.use_cases.HcAuthUseCase
import com.synevik.library.repository.use_cases.HcChatsPageUseCase
import com.synevik.library.repository.use_cases.HcCurrentCustomerIdUseCase
import com.synevik.library.repository.use_cases.HcCurrentDeviceIdUseCase
import com.synevik.library.repository.use_cases.HcCustomerInitializedUseCase
import com.synevik.library.repository.use_cases.HcDisconnectSocketUseCase
import com.synevik.library.repository.use_cases.HcEmitInnerSocketEventUseCase
import com.synevik.library.repository.use_cases.HcEmitTypingEventsUseCase
import com.synevik.library.repository.use_cases.HcEndChatUseCase
import com.synevik.library.repository.use_cases.HcGetAdvancedSettingsUseCase
import com.synevik.library.repository.use_cases.HcGetAgentUseCase
import com.synevik.library.repository.use_cases.HcGetAgentsListUseCase
import com.synevik.library.repository.use_cases.HcGetArticlePreviewUseCase
import com.synevik.library.repository.use_cases.HcGetChatsCreationThresholdUseCase
import com.synevik.library.repository.use_cases.HcGetInitDataUseCase
import com.synevik.library.repository.use_cases.HcGetKbArticleUseCase
import com.synevik.library.repository.use_cases.HcGetKbCategoriesUseCase
import com.synevik.library.repository.use_cases.HcGetKbCategoryUseCase
import com.synevik.library.repository.use_cases.HcGetKbConfigUseCase
import com.synevik.library.repository.use_cases.HcGetKbLocaleUseCase
import com.synevik.library.repository.use_cases.HcGetKbPrimaryLocaleUseCase
import com.synevik.library.repository.use_cases.HcGetLastChatModelUseCase
import com.synevik.library.repository.use_cases.HcGetLastChatUrlUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcGetSdkStateUseCase
import com.synevik.library.repository.use_cases.HcGetUserDeviceDataUseCase
import com.synevik.library.repository.use_cases.HcGetUserModelUseCase
import com.synevik.library.repository.use_cases.HcInitSocketRepositoryUseCase
import com.synevik.library.repository.use_cases.HcLoadApplicationUseCase
import com.synevik.library.repository.use_cases.HcLoadChatUseCase
import com.synevik.library.repository.use_cases.HcLoadDepartmentsUseCase
import com.synevik.library.repository.use_cases.HcLogoutUseCase
import com.synevik.library.repository.use_cases.HcMessagesPageUseCase
import com.synevik.library.repository.use_cases.HcObserveAgentsUseCase
import com.synevik.library.repository.use_cases.HcObserveAllDraftMessagesUseCase
import com.synevik.library.repository.use_cases.HcObserveChatsStateCounterUseCase
import com.synevik.library.repository.use_cases.HcObserveCurrentChatStateUseCase
import com.synevik.library.repository.use_cases.HcObserveDraftMessageUseCase
import com.synevik.library.repository.use_cases.HcObserveSdkStateUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketEventsUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketStatusUseCase
import com.synevik.library.repository.use_cases.HcParseUrlUseCase
import com.synevik.library.repository.use_cases.HcPingUseCase
import com.synevik.library.repository.use_cases.HcPreChatDataUseCase
import com.synevik.library.repository.use_cases.HcRateArticleUseCase
import com.synevik.library.repository.use_cases.HcRateChatUseCase
import com.synevik.library.repository.use_cases.HcReadChatUseCase
import com.synevik.library.repository.use_cases.HcSaveDraftMessageUseCase
import com.synevik.library.repository.use_cases.HcSaveInitDataUseCase
import com.synevik.library.repository.use_cases.HcSaveLastChatIdUseCase
import com.synevik.library.repository.use_cases.HcSaveOptionsUseCase
import com.synevik.library.repository.use_cases.HcSaveScreenTagUseCase
import com.synevik.library.repository.use_cases.HcSaveUserDataModelUseCase
import com.synevik.library.repository.use_cases.HcSearchKbUseCase
import com.synevik.library.repository.use_cases.HcSendCustomerEventUseCase
import com.synevik.library.repository.use_cases.HcSetAutoMessageClickedUseCase
import com.synevik.library.repository.use_cases.HcSetAutoMessageOpenedUseCase
import com.synevik.library.repository.use_cases.HcSetAutoMessageRepliedUseCase
import com.synevik.library.repository.use_cases.HcSetChatReadStateUseCase
import com.synevik.library.repository.use_cases.HcSetChatVisibilityUseCase
import com.synevik.library.repository.use_cases.HcSetChatVisibleUseCase
import com.synevik.library.repository.use_cases.HcSetCurrentChatStateUseCase
import com.synevik.library.repository.use_cases.HcSetCustomerHaveChatsUseCase
import com.synevik.library.repository.use_cases.HcSetKbLocaleUseCase
import com.synevik.library.repository.use_cases.HcSetManualMessageClickedUseCase
import com.synevik.library.repository.use_cases.HcSetManualMessageOpenedUseCase
import com.synevik.library.repository.use_cases.HcSetManualMessageRepliedUseCase
import com.synevik.library.repository.use_cases.HcSetOrganizationOnlineUseCase
import com.synevik.library.repository.use_cases.HcSetSdkStateUseCase
import com.synevik.library.repository.use_cases.HcSignInKbUseCase
import com.synevik.library.repository.use_cases.HcSubscribeOnTypingEventsUseCase
import com.synevik.library.repository.use_cases.HcUnreadChatsCountUseCase
import com.synevik.library.repository.use_cases.HcUnsubscribeFromTypingEventsUseCase
import com.synevik.library.repository.use_cases.HcUpdateArticleViewersUseCase
import com.synevik.library.repository.use_cases.HcUpdateUserUseCase
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.HCPreChatViewModel
import com.synevik.library.ui.screens.chat.chat.HcChatViewModel
import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden
import com.synevik.library.ui.screens.chat.delegates.MessagesDelegateImpl
import com.synevik.library.ui.screens.chats_list.ChatsThresholdWarden
import com.synevik.library.ui.screens.chats_list.HcChatsListViewModel
import com.synevik.library.ui.screens.chats_list.delegates.ChatsUpdatesDelegate
import com.synevik.library.ui.screens.file_picker.MediaPickerBottomSheetViewModel
import com.synevik.library.ui.screens.knowledge_base.article.HcKbArticleViewModel
import com.synevik.library.ui.screens.knowledge_base.base.HcKbBaseViewModel
import com.synevik.library.ui.screens.knowledge_base.categories.details.HcKbCategoryDetailsViewModel
import com.synevik.library.ui.screens.knowledge_base.categories.list.HcKbCategoriesViewModel
import com.synevik.library.ui.screens.knowledge_base.restrictions.HcKbAuthenticationViewModel
import com.synevik.library.ui.screens.main.SyneVikMainViewModel
import com.synevik.library.ui.screens.url.HcParseUrlViewModel
import com.synevik.library.ui.screens.url.HcUrlWrapper
import com.synevik.library.utils.theme_controller.ThemeController

import kotlinx.coroutines.CoroutineScope

import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.OkHttpClient

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.bind

// Runs one of several unrelated callbacks, selected by [index].
@Suppress("UNCHECKED_CAST")
class KoinModuleLambda(val index: Int) : (Any?) -> Any?  {

    /**
     * Reached through index 19, which passes arg on without casting, so the cast to Module happens
     * here; a non-Module argument throws at this line, as it would in the other branches.
     */
    private fun declareViewModels(arg: Any?): Any? {
        val module = arg as Module
        // includes makes metricsBaseModule's definitions load together with this module, so
        // whoever loads this module does not have to list it separately.
        module.includes(metricsBaseModule)

        // The cast to Definition<SyneVikViewModel> is checked at runtime only as a function of the
        // right arity, not its result type. A dispatcher instance that builds some other type is
        // therefore accepted here and fails only later, when Koin resolves the type and the caller
        // casts the result.
        module.factory(definition = DefinitionDispatcher(26) as Definition<SyneVikViewModel>)
        module.factory(definition = DefinitionFactory(1) as Definition<HcChatViewModel>)
        module.factory(definition = DefinitionFactory(2) as Definition<SyneVikMainViewModel>)
        // viewModelOf builds each view model through its constructor reference, resolving each
        // constructor parameter from the container. Every parameter type must therefore be
        // registered, either in this module or in one loaded alongside it, or resolution fails
        // when the screen asks for it.
        module.viewModelOf(::HcChatsListViewModel)
        module.viewModelOf(::HCPreChatViewModel)
        module.viewModelOf(::HcKbArticleViewModel)
        module.viewModelOf(::HcKbCategoriesViewModel)
        module.viewModelOf(::HcKbCategoryDetailsViewModel)
        module.viewModelOf(::HcKbBaseViewModel)
        module.viewModelOf(::MediaPickerBottomSheetViewModel)
        module.viewModelOf(::HcParseUrlViewModel)
        module.viewModelOf(::HcKbAuthenticationViewModel)

        // Every module helper returns Unit so that invoke can return its result straight away as
        // Any?.
        return Unit
    }

    /**
     * Reached through index 22 with the argument uncast; like the other helpers, it only adds
     * definitions, and the definition lambdas run later, when Koin first resolves each type.
     */
    private fun declareDatabaseDefinitions(arg: Any?): Any? {
        val module = arg as Module

        // The database is a single, so the whole container shares one HcSdkDatabase instance; the
        // repository and DAO singles below are also built once.
        module.single(definition = DefinitionLookup(3) as Definition<HcSdkDatabase>)

        //Database Repository
        module.single(definition = DefinitionLookup(4) as Definition<RoomRepository>)

        // FilesDao is registered as a single of its own, so consumers can ask for the DAO directly
        // and do not need to go through RoomRepository.
        module.single(definition = DefinitionLookup(5) as Definition<FilesDao>)
        return Unit
    }

    /**
     * Reached through index 23 with the argument uncast. Several SharedPreferences instances
     * coexist here, so their qualifiers are the only thing that tells them apart.
     */
    private fun declareStorageDefinitions(arg: Any?): Any? {
        val module = arg as Module

        // Koin keys a definition by type plus qualifier. These four SharedPreferences singles can
        // therefore live side by side, but a request for SharedPreferences must name one of
        // "secure", "settings", "advanced" or "customer"; an unqualified request matches none of
        // them.
        module.single(StringQualifier("secure"), definition = DefinitionFactory(18) as Definition<SharedPreferences>)
        module.single(StringQualifier("settings"), definition = DefinitionFactory(19) as Definition<SharedPreferences>)
        module.single(StringQualifier("advanced"), definition = DefinitionFactory(20) as Definition<SharedPreferences>)
        module.single(StringQualifier("customer"), definition = DefinitionFactory(21) as Definition<SharedPreferences>)

        // The repositories are unqualified singles, so a request only by type gets the one shared
        // instance of each.
        module.single(definition = DefinitionFactory(22) as Definition<SecureRepository>)
        module.single(definition = DefinitionFactory(23) as Definition<DomainRepository>)
        // bind adds ThemeController.DefaultThemeProvider as a second type for the same single, so
        // asking for either type returns the one SettingsRepository instance rather than building
        // a second one.
        module.single(definition = DefinitionFactory(24) as Definition<SettingsRepository>) bind ThemeController.DefaultThemeProvider::class
        module.single(definition = DefinitionFactory(25) as Definition<CustomerRepository>)
        module.single(definition = DefinitionFactory(26) as Definition<AdvancedSettingsRepository>)
        // InMemoryRepository is a single, so whatever it holds is shared by every consumer for as
        // long as the container lives.
        module.single(definition = DefinitionFactory(27) as Definition<InMemoryRepository>)
        return Unit
    }

    /**
     * Reached through index 14; registers two singles that are built lazily on first resolution.
     */
    private fun injectThemeController(arg: Any?): Any? {
        val module = arg as Module
        // ThemeController is a single, so every consumer sees the same controller instance.
        module.single(definition = DefinitionFactory(28) as Definition<ThemeController>)
        // With bind, a request for IAgentModelProvider resolves to the same AgentModelProvider
        // single, so both types share one instance.
        module.single(definition = DefinitionFactory(29) as Definition<AgentModelProvider>) bind IAgentModelProvider::class
        return Unit
    }

    /**
     * Reached through index 15. It mixes factories, which give each consumer a fresh mapper, with
     * singles for the placeholder strategies and the parser factory, which are shared.
     */
    private fun declareMappers(arg: Any?): Any? {
        val module = arg as Module
        // The Map single is keyed by the "replacementData" qualifier; Koin treats Map<*, *> by its
        // raw class, so a consumer has to request Map with that qualifier to get this instance.
        module.single(StringQualifier("replacementData"), definition = DefinitionDispatcher(8) as Definition<Map<*, *>>)
        // The message and chat mappers are factories, so each consumer gets its own mapper
        // instance and nothing built by these definitions is shared between consumers.
        module.factory(definition = DefinitionDispatcher(18) as Definition<NMessageToMessageItemMapper>)
        module.factory(definition = DefinitionDispatcher(19) as Definition<MessageOutModelToMessageItemMapper>)
        module.factory(definition = DefinitionDispatcher(20) as Definition<MessageSocketEditToMessageItemMapper>)
        module.factory(definition = DefinitionDispatcher(21) as Definition<MessageMappers>)
        module.factory(definition = DefinitionDispatcher(22) as Definition<NCustomerToHcUserModelMapper>)
        module.factory(definition = DefinitionDispatcher(23) as Definition<NChatDataToChatInfoMapper>)
        module.factory(definition = DefinitionDispatcher(24) as Definition<NMessageToChatInfoMapper>)
        module.factory(definition = DefinitionDispatcher(25) as Definition<SChatChangedToChatInfoMapper>)
        module.factory(definition = DefinitionDispatcher(27) as Definition<NTechToMessageTechMapper>)
        module.factory(definition = DefinitionDispatcher(9) as Definition<NContentItemToMessageContentMapper>)

        // The same enum constant qualifies both customer-side factories below, so a consumer must
        // resolve TextBundleToMessagePartMapper and TextParsingTools with
        // named(MessageModel.From.CUSTOMER) to reach them.
        val from = MessageModel.From.CUSTOMER
        // Passed positionally here: the first argument is the qualifier and the second is the
        // definition, matching the named-argument calls elsewhere.
        module.factory(named(from), DefinitionDispatcher(10) as Definition<TextBundleToMessagePartMapper>)
        // The parser placeholder strategies are singles, built once and shared by every
        // TextParserFactory or parser that asks for them.
        module.single(definition = DefinitionDispatcher(11) as Definition<BooleanParserPlaceholderStrategy>)
        module.single(definition = DefinitionDispatcher(12) as Definition<DateParserPlaceholderStrategy>)
        module.single(definition = DefinitionDispatcher(13) as Definition<DefaultParserPlaceholderStrategy>)
        // bind exposes this strategy under SystemParserPlaceholderStrategyI as well, so a request
        // for the interface gets the same TechParserPlaceholderStrategy instance.
        module.single(definition = DefinitionDispatcher(14) as Definition<TechParserPlaceholderStrategy>) bind SystemParserPlaceholderStrategyI::class
        module.single(definition = DefinitionDispatcher(16) as Definition<TextParserFactory>)
        // TextParsingTools is a factory under the CUSTOMER qualifier, so each request builds a new
        // instance; an unqualified request for the type finds no definition here.
        module.factory(named(from), DefinitionDispatcher(17) as Definition<TextParsingTools>)
        return Unit
    }

    /**
     * Reached through index 18. It includes coreModule so the library's core definitions load with
     * these use cases, then registers the use cases under five dispatcher families whose indexes
     * do not follow registration order.
     */
    private fun declareBasicUseCases(arg: Any?): Any? {
        val module = arg as Module
        // includes lets these use cases rely on coreModule's definitions without the caller
        // loading that module separately.
        module.includes(coreModule)

        // The definition family and index on each line must match the type in its cast, because
        // Koin takes the registered type from the cast's type argument while the instance comes
        // from whatever the dispatcher builds.
        module.factory(definition = DefinitionLookup(14) as Definition<HcMessagesPageUseCase>)
        module.factory(definition = DefinitionLookup(25) as Definition<HcLogoutUseCase>)
        module.factory(definition = DefinitionSource(6) as Definition<HcUpdateUserUseCase>)
        module.factory(definition = DefinitionSource(17) as Definition<HcGetUserDeviceDataUseCase>)
        module.factory(definition = DefinitionRouter(7) as Definition<HcSetChatVisibleUseCase>)
        module.factory(definition = DefinitionRouter(18) as Definition<HcSetOrganizationOnlineUseCase>)
        module.factory(definition = DefinitionRouter(29) as Definition<HcLoadApplicationUseCase>)
        module.factory(definition = DefinitionDispatcher(5) as Definition<HcChatsPageUseCase>)
        module.factory(definition = DefinitionDispatcher(6) as Definition<HcCurrentCustomerIdUseCase>)
        module.factory(definition = DefinitionDispatcher(7) as Definition<HcCurrentDeviceIdUseCase>)
        module.factory(definition = DefinitionLookup(15) as Definition<HcCustomerInitializedUseCase>)
        module.factory(definition = DefinitionLookup(16) as Definition<HcLoadDepartmentsUseCase>)
        module.factory(definition = DefinitionLookup(17) as Definition<HcPreChatDataUseCase>)
        // HcAuthUseCase is the one use case in this helper registered as a single, so every
        // consumer receives the same instance, while every other use case here is built anew on
        // each resolution.
        module.single(definition = DefinitionLookup(18) as Definition<HcAuthUseCase>)
        module.factory(definition = DefinitionLookup(19) as Definition<HcReadChatUseCase>)
        module.factory(definition = DefinitionLookup(20) as Definition<HcPingUseCase>)
        module.factory(definition = DefinitionLookup(21) as Definition<HcUnreadChatsCountUseCase>)
        module.factory(definition = DefinitionLookup(22) as Definition<HcGetUserModelUseCase>)
        module.factory(definition = DefinitionLookup(23) as Definition<HcSaveUserDataModelUseCase>)
        module.factory(definition = DefinitionLookup(24) as Definition<HcGetSdkStateUseCase>)
        module.factory(definition = DefinitionLookup(26) as Definition<HcSetSdkStateUseCase>)
        module.factory(definition = DefinitionLookup(27) as Definition<HcObserveSdkStateUseCase>)
        module.factory(definition = DefinitionLookup(28) as Definition<HcSearchKbUseCase>)
        module.factory(definition = DefinitionLookup(29) as Definition<HcGetKbCategoriesUseCase>)
        module.factory(definition = DefinitionSource(0) as Definition<HcGetKbCategoryUseCase>)
        module.factory(definition = DefinitionSource(1) as Definition<HcGetKbConfigUseCase>)
        module.factory(definition = DefinitionSource(2) as Definition<HcGetKbLocaleUseCase>)
        module.factory(definition = DefinitionSource(3) as Definition<HcGetKbPrimaryLocaleUseCase>)
        module.factory(definition = DefinitionSource(4) as Definition<HcSetKbLocaleUseCase>)
        module.factory(definition = DefinitionSource(5) as Definition<HcSignInKbUseCase>)
        module.factory(definition = DefinitionSource(7) as Definition<HcGetKbArticleUseCase>)
        module.factory(definition = DefinitionSource(8) as Definition<HcGetSdkConfigUseCase>)
        module.factory(definition = DefinitionSource(9) as Definition<HcInitSocketRepositoryUseCase>)
        module.factory(definition = DefinitionSource(10) as Definition<HcGetAgentUseCase>)
        module.factory(definition = DefinitionSource(11) as Definition<HcDisconnectSocketUseCase>)
        module.factory(definition = DefinitionSource(12) as Definition<HcLoadChatUseCase>)
        module.factory(definition = DefinitionSource(13) as Definition<HcSetChatVisibilityUseCase>)
        module.factory(definition = DefinitionSource(14) as Definition<HcGetArticlePreviewUseCase>)
        module.factory(definition = DefinitionSource(15) as Definition<HcParseUrlUseCase>)
        module.factory(definition = DefinitionSource(16) as Definition<HcRateArticleUseCase>)
        module.factory(definition = DefinitionSource(18) as Definition<HcSaveOptionsUseCase>)
        module.factory(definition = DefinitionSource(19) as Definition<HcUpdateArticleViewersUseCase>)
        module.factory(definition = DefinitionSource(20) as Definition<HcSaveScreenTagUseCase>)
        module.factory(definition = DefinitionSource(21) as Definition<HcSendCustomerEventUseCase>)
        module.factory(definition = DefinitionSource(22) as Definition<HcEndChatUseCase>)
        module.factory(definition = DefinitionSource(23) as Definition<HcRateChatUseCase>)
        module.factory(definition = DefinitionSource(24) as Definition<HcSetChatReadStateUseCase>)
        module.factory(definition = DefinitionSource(25) as Definition<HcSetManualMessageClickedUseCase>)
        module.factory(definition = DefinitionRouter(5) as Definition<HcSetAutoMessageClickedUseCase>)
        module.factory(definition = DefinitionRouter(6) as Definition<HcSetManualMessageOpenedUseCase>)
        module.factory(definition = DefinitionRouter(8) as Definition<HcSetAutoMessageOpenedUseCase>)
        module.factory(definition = DefinitionRouter(9) as Definition<HcSetAutoMessageRepliedUseCase>)
        module.factory(definition = DefinitionRouter(10) as Definition<HcSetManualMessageRepliedUseCase>)
        module.factory(definition = DefinitionRouter(11) as Definition<HcSaveDraftMessageUseCase>)
        module.factory(definition = DefinitionRouter(12) as Definition<HcObserveDraftMessageUseCase>)
        module.factory(definition = DefinitionRouter(13) as Definition<HcObserveAllDraftMessagesUseCase>)
        module.factory(definition = DefinitionRouter(14) as Definition<HcObserveChatsStateCounterUseCase>)
        module.factory(definition = DefinitionRouter(15) as Definition<HcSetCustomerHaveChatsUseCase>)
        module.factory(definition = DefinitionRouter(16) as Definition<HcSaveLastChatIdUseCase>)
        module.factory(definition = DefinitionRouter(17) as Definition<HcGetLastChatUrlUseCase>)
        module.factory(definition = DefinitionRouter(19) as Definition<HcGetLastChatModelUseCase>)
        module.factory(definition = DefinitionRouter(20) as Definition<HcSaveInitDataUseCase>)
        module.factory(definition = DefinitionRouter(21) as Definition<HcGetInitDataUseCase>)
        module.factory(definition = DefinitionRouter(22) as Definition<HcGetChatsCreationThresholdUseCase>)
        module.factory(definition = DefinitionRouter(23) as Definition<HcGetAgentsListUseCase>)
        module.factory(definition = DefinitionRouter(24) as Definition<HcObserveAgentsUseCase>)
        module.factory(definition = DefinitionRouter(25) as Definition<HcObserveSocketEventsUseCase>)
        module.factory(definition = DefinitionRouter(26) as Definition<HcSubscribeOnTypingEventsUseCase>)
        module.factory(definition = DefinitionRouter(27) as Definition<HcUnsubscribeFromTypingEventsUseCase>)
        module.factory(definition = DefinitionRouter(28) as Definition<HcEmitTypingEventsUseCase>)
        // Those three use cases come from the DefinitionDispatcher family, indexes 0 to 2, which
        // this class also uses for mappers and view models.
        module.factory(definition = DefinitionDispatcher(0) as Definition<HcObserveSocketStatusUseCase>)
        module.factory(definition = DefinitionDispatcher(1) as Definition<HcEmitInnerSocketEventUseCase>)
        module.factory(definition = DefinitionDispatcher(2) as Definition<HcGetAdvancedSettingsUseCase>)

        module.factory(definition = DefinitionDispatcher(3) as Definition<HcSetCurrentChatStateUseCase>)

        // This is the last registration in the helper; because Koin resolves lazily, the order of
        // these lines does not decide whether dependencies between use cases can be satisfied.
        module.factory(definition = DefinitionDispatcher(4) as Definition<HcObserveCurrentChatStateUseCase>)

        return Unit
    }

    /**
     * Reached through index 20; registers the URL wrapper and the SDK-wide coroutine scope.
     */
    private fun injectUrlWrapper(arg: Any?): Any? {
        val module = arg as Module
        // HcUrlWrapper is a factory, so each consumer gets a new wrapper.
        module.factory(definition = DefinitionLookup(0) as Definition<HcUrlWrapper>)
        // The CoroutineScope is a single under "SDKCoroutineScope", so every consumer that names
        // this qualifier shares one scope; an unqualified CoroutineScope request does not reach
        // it.
        module.single(StringQualifier("SDKCoroutineScope"), definition = DefinitionLookup(1) as Definition<CoroutineScope>)
        return Unit
    }

    /**
     * Reached through index 21; the delegates and wardens split between shared singles and
     * per-consumer factories.
     */
    private fun injectDelegates(arg: Any?): Any? {
        val module = arg as Module
        // ChatsThresholdWarden and ChatsUpdatesDelegate are singles, so every screen that asks for
        // them shares one instance.
        module.single(definition = DefinitionLookup(10) as Definition<ChatsThresholdWarden>)
        module.single(definition = DefinitionLookup(11) as Definition<ChatsUpdatesDelegate>)
        // MessagesDelegateImpl and ChatWarden are factories, so each consumer, for example each
        // chat view model, gets its own instance and none of it is shared with another consumer.
        module.factory(definition = DefinitionLookup(12) as Definition<MessagesDelegateImpl>)
        module.factory(definition = DefinitionLookup(13) as Definition<ChatWarden>)
        return Unit
    }

    /**
     * Reached through index 16; it includes uploadModule so the upload definitions are loaded
     * together with the customer message sender and chain.
     */
    private fun injectSendMessageChain(arg: Any?): Any? {
        val module = arg as Module
        module.includes(uploadModule)

        // MessagesSender and SendMessageChain both use the "customer" qualifier, as one
        // SharedPreferences does. Because Koin keys by type as well as qualifier, these three
        // definitions do not clash.
        module.single(StringQualifier("customer"), definition = DefinitionDispatcher(29) as Definition<MessagesSender>)
        // The chain is a factory, so each send path gets a fresh SendMessageChain, while the
        // MessagesSender above is a single shared by all of them.
        module.factory(StringQualifier("customer"), DefinitionFactory(0) as Definition<SendMessageChain>)
        return Unit
    }

    /**
     * Reached through index 17; registers the HTTP cache, JSON, authenticator, qualified HTTP
     * clients, API services and the remote repository.
     */
    private fun injectNetwork(arg: Any?): Any? {
        val module = arg as Module

        // The OkHttpClient variants are factories, so each resolution builds a new instance. The
        // Cache and the singletons below are built once per container.
        module.single(definition = DefinitionFactory(3) as Definition<Cache>)

        // Gson and the Authenticator are unqualified singles, so every consumer that asks for
        // either type shares one instance.
        module.single(definition = DefinitionFactory(9) as Definition<Gson>)
        module.single(definition = DefinitionFactory(10) as Definition<Authenticator>)

        // The five OkHttpClient factories differ only by qualifier, so a consumer that requests
        // OkHttpClient has to name "device", "video", "organization", "kb" or "auth"; an
        // unqualified request matches none of them.
        module.factory(StringQualifier("device"), DefinitionFactory(11) as Definition<OkHttpClient>)
        module.factory(StringQualifier("video"), DefinitionFactory(12) as Definition<OkHttpClient>)
        module.factory(StringQualifier("organization"), DefinitionFactory(13) as Definition<OkHttpClient>)
        module.factory(StringQualifier("kb"), DefinitionFactory(14) as Definition<OkHttpClient>)
        module.factory(StringQualifier("auth"), DefinitionFactory(15) as Definition<OkHttpClient>)

        // Two HcApi singles share one type, so "device" and "organization" are what separate them;
        // a consumer that asks for HcApi without a qualifier finds neither.
        module.single(StringQualifier("device"), definition = DefinitionFactory(16) as Definition<HcApi>)
        module.single(StringQualifier("organization"), definition = DefinitionFactory(17) as Definition<HcApi>)
        module.single(StringQualifier("auth"), definition = DefinitionFactory(4) as Definition<AuthApi>)
        module.single(StringQualifier("kb"), definition = DefinitionFactory(5) as Definition<KbApi>)
        // BotApi is registered under "gateway", and none of the OkHttpClient factories above uses
        // that qualifier.
        module.single(StringQualifier("gateway"), definition = DefinitionFactory(6) as Definition<BotApi>)

        // VideoService is an unqualified single, built once on first resolution.
        module.single(definition = DefinitionFactory(7) as Definition<VideoService>)

        //Network Repositories
        module.single(definition = DefinitionFactory(8) as Definition<HcRemoteRepository>)
        return Unit
    }

    /**
     * Reached through index 25; it only casts arg to Boolean and discards it, so its sole
     * observable effect is throwing when arg is not a Boolean.
     */
    private fun consumeFlag(arg: Any?): Any? {
        arg as Boolean
        return Unit
    }

    /**
     * Reached through index 26. It stores the coordinates as strings, so a latitude of 27.5 is
     * written as "27.5".
     */
    private fun updateLocationFromGodFather(arg: Any?): Any? {
        // The nullable cast accepts a null Location; then both safe calls yield null and both
        // LocationPreference fields are set to null, which clears any earlier values.
        val location = arg as Location?
        LocationPreference.latitude = location?.latitude?.toString()
        // Latitude and longitude are written one after another without any synchronization, so a
        // reader running at the same time can see a new latitude paired with an old longitude.
        LocationPreference.longitude = location?.longitude?.toString()
        return Unit
    }

    /**
     * Reached through index 27; its body matches updateLocationFromGodFather, so both indexes have
     * the same effect on LocationPreference.
     */
    private fun updateLocationFromBaseActivity(arg: Any?): Any? {
        val location = arg as Location?
        LocationPreference.latitude = location?.latitude?.toString()
        LocationPreference.longitude = location?.longitude?.toString()
        return Unit
    }

    /**
     * Reached through index 28; it only casts arg to GeneralSuccessResponse and returns Unit, so a
     * response of any other type throws.
     */
    private fun consumeSuccessResponse(arg: Any?): Any? {
        arg as GeneralSuccessResponse
        return Unit
    }

    /**
     * Each branch casts [arg] to the type it expects. Passing the wrong type for an index throws a
     * ClassCastException, and a null into a non-null cast throws too. Side-effect branches return
     * Unit; only 3 to 10 return a value.
     */
    override fun invoke(arg: Any?): Any? {
        // Indexes 12 and 13 have no branch, so they fall through to else together with negative
        // values and values above 28, and there the argument must be a Throwable.
        when (index) {
            // Indexes 0 to 2 cast arg to Throwable and return Unit without using it, so they only
            // throw when handed something else.
            0 -> {
                with(arg as Throwable) {
                    return Unit
                }
            }
            1 -> {
                with(arg as Throwable) {
                    return Unit
                }
            }
            2 -> {
                with(arg as Throwable) {
                    return Unit
                }
            }
            // Indexes 3, 7 and 9 all take an HCAvatarTheme.Builder but pass it to different
            // targets: the chat area builder, the top-level theme builder and the toolbar area
            // builder. The index, not the argument type, decides which section receives the avatar
            // settings.
            3 -> {
                with(arg as HCAvatarTheme.Builder) {
                    return HCChatAreaTheme.Builder.avatar(this)
                }
            }
            // The returned value is whatever HCTheme.Builder.systemAlerts returns for this
            // builder, handed back unchanged to the caller as Any?.
            4 -> {
                with(arg as HCSystemAlertsTheme.Builder) {
                    return HCTheme.Builder.systemAlerts(this)
                }
            }
            // Indexes 5 and 6 take the same HCPreChatTheme.Builder type and differ only in target,
            // lightPreChat against darkPreChat, so swapping the index changes which theme variant
            // the pre-chat settings apply to.
            5 -> {
                with(arg as HCPreChatTheme.Builder) {
                    return HCTheme.Builder.lightPreChat(this)
                }
            }
            6 -> {
                with(arg as HCPreChatTheme.Builder) {
                    return HCTheme.Builder.darkPreChat(this)
                }
            }
            // Avatar settings applied through index 7 go to the top-level HCTheme.Builder rather
            // than to a nested area builder.
            7 -> {
                with(arg as HCAvatarTheme.Builder) {
                    return HCTheme.Builder.avatar(this)
                }
            }
            8 -> {
                with(arg as HCMessageAreaTheme.Builder) {
                    return HCTheme.Builder.messageArea(this)
                }
            }
            // Avatar settings applied through index 9 go to the toolbar area builder.
            9 -> {
                with(arg as HCAvatarTheme.Builder) {
                    return HCToolbarAreaTheme.Builder.avatar(this)
                }
            }
            // The one branch with no cast, so it accepts any argument. It returns the Boolean true
            // only for null; for example, passing an empty string gives false.
            10 -> {
                return arg == null
            }
            11 -> {
                // The array to search is always absent, so this always fails.
                throw NullPointerException()
            }
            // Indexes 14 to 18, 20 and 21 cast arg to Module before calling the helper, while 19,
            // 22 and 23 leave the cast to the helper itself; either way a non-Module argument
            // throws.
            14 -> {
                with(arg as Module) {
                    return injectThemeController(this)
                }
            }
            15 -> {
                with(arg as Module) {
                    return declareMappers(this)
                }
            }
            16 -> {
                with(arg as Module) {
                    return injectSendMessageChain(this)
                }
            }
            17 -> {
                with(arg as Module) {
                    return injectNetwork(this)
                }
            }
            18 -> {
                with(arg as Module) {
                    return declareBasicUseCases(this)
                }
            }
            // Passes arg uncast; declareViewModels makes the Module cast on its first line.
            19 -> return declareViewModels(arg)
            20 -> {
                with(arg as Module) {
                    return injectUrlWrapper(this)
                }
            }
            21 -> {
                with(arg as Module) {
                    return injectDelegates(this)
                }
            }
            // Passes arg uncast; declareDatabaseDefinitions casts it to Module.
            22 -> return declareDatabaseDefinitions(arg)
            23 -> return declareStorageDefinitions(arg)
            // Does the same as index 25: casts to Boolean, discards it and returns Unit.
            24 -> {
                with(arg as Boolean) {
                    return Unit
                }
            }
            // Delegates to consumeFlag, so it throws on a null or non-Boolean argument.
            25 -> return consumeFlag(arg)
            // Delegates to updateLocationFromBaseActivity; a null argument is accepted and clears
            // both stored coordinates.
            26 -> return updateLocationFromGodFather(arg)
            27 -> return updateLocationFromBaseActivity(arg)
            // Delegates to consumeSuccessResponse, which only checks the argument's type.
            28 -> return consumeSuccessResponse(arg)
            else -> {
                // Covers every index without its own branch, 12 and 13 included; the cast means
                // only a Throwable passes here.
                with(arg as Throwable) {
                    // The message is read and discarded, so apart from the cast this branch has no
                    // effect and always returns Unit.
                    localizedMessage
                    return Unit
                }
            }
        }
    }

}
