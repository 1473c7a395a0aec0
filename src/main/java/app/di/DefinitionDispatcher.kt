/*
 * Builds one dependency per call for Koin: `invoke` receives the scope and parameter holder, and
 * the integer index fixed at construction picks which object to construct. Each branch resolves
 * its constructor arguments from the scope, some under a named qualifier, and returns the new
 * object as Any, so the caller must know which type an index yields. The definitions form a graph:
 * the placeholder strategies feed `TextParserFactory`, which feeds the message mappers, which in
 * turn feed the chat-info mappers and `MessageMappers`, while twenty use cases are gathered into
 * `SyneVikViewModel`. Indices 0 to 28 each have a branch, and every other value falls through to
 * building `MessagesSender`.
 */
package app.di

import com.synevik.library.R
import com.synevik.library.core.SyneVikViewModel
import com.synevik.library.repository.DraftMessagesRepositoryI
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
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.remote.messages.chains.SendMessageChain
import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.repository.storage.IAgentModelProvider
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.settings.AdvancedSettingsRepository
import com.synevik.library.repository.use_cases.HcChatsPageUseCase
import com.synevik.library.repository.use_cases.HcCurrentCustomerIdUseCase
import com.synevik.library.repository.use_cases.HcCurrentDeviceIdUseCase
import com.synevik.library.repository.use_cases.HcCustomerInitializedUseCase
import com.synevik.library.repository.use_cases.HcEmitInnerSocketEventUseCase
import com.synevik.library.repository.use_cases.HcGetAdvancedSettingsUseCase
import com.synevik.library.repository.use_cases.HcGetInitDataUseCase
import com.synevik.library.repository.use_cases.HcGetLastChatModelUseCase
import com.synevik.library.repository.use_cases.HcGetLastChatUrlUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcGetSdkStateUseCase
import com.synevik.library.repository.use_cases.HcGetUserModelUseCase
import com.synevik.library.repository.use_cases.HcLoadApplicationUseCase
import com.synevik.library.repository.use_cases.HcLogoutUseCase
import com.synevik.library.repository.use_cases.HcObserveCurrentChatStateUseCase
import com.synevik.library.repository.use_cases.HcObserveSdkStateUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketEventsUseCase
import com.synevik.library.repository.use_cases.HcObserveSocketStatusUseCase
import com.synevik.library.repository.use_cases.HcPingUseCase
import com.synevik.library.repository.use_cases.HcPreChatDataUseCase
import com.synevik.library.repository.use_cases.HcSaveInitDataUseCase
import com.synevik.library.repository.use_cases.HcSaveLastChatIdUseCase
import com.synevik.library.repository.use_cases.HcSaveOptionsUseCase
import com.synevik.library.repository.use_cases.HcSendCustomerEventUseCase
import com.synevik.library.repository.use_cases.HcSetChatVisibilityUseCase
import com.synevik.library.repository.use_cases.HcSetCurrentChatStateUseCase
import com.synevik.library.repository.use_cases.HcSetSdkStateUseCase
import com.synevik.library.repository.use_cases.HcUnreadChatsCountUseCase
import com.synevik.library.repository.use_cases.HcUpdateUserUseCase
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.delegates.PreChatDelegateImpl
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.theme_controller.ThemeController
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition lambda; [index] selects which dependency this instance builds.
 */
class DefinitionDispatcher @JvmOverloads constructor(
    @JvmField val index: Int,
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The holder is never read, because every constructor argument comes from `scope.get`.
     * Parameters passed at injection time therefore have no effect on what is built. Each call
     * constructs a new object, and whether Koin reuses it depends on whether this lambda is
     * registered as a single or a factory.
     */
    public override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        val index = this.index

        // Conditions are tested top to bottom, and the first match returns at once, so exactly one
        // object is built per call. An index of 29 or above, or any negative index, matches no
        // branch and reaches the `MessagesSender` construction after the `when`.
        when {
            // `scope.get(type, null, null)` resolves the unqualified definition of that type with
            // no parameters. If no such definition is registered, Koin throws, and the exception
            // propagates out of `invoke`.
            index == 0 -> return HcObserveSocketStatusUseCase(
                scope.get(SocketRepository::class, null, null)
            )
            index == 1 -> return HcEmitInnerSocketEventUseCase(
                scope.get(SocketRepository::class, null, null)
            )
            index == 2 -> return HcGetAdvancedSettingsUseCase(
                scope.get(AdvancedSettingsRepository::class, null, null)
            )
            // Indices 3 and 4 both take `InMemoryRepository` with no qualifier. A state set
            // through the index 3 use case reaches the index 4 observer only when that definition
            // yields one shared instance.
            index == 3 -> return HcSetCurrentChatStateUseCase(
                scope.get(InMemoryRepository::class, null, null)
            )
            index == 4 -> return HcObserveCurrentChatStateUseCase(
                scope.get(InMemoryRepository::class, null, null)
            )
            index == 5 -> {
                // The remote repository is resolved before the mapper and the in-memory store,
                // even though it is passed as the second argument. If any of these is being
                // created for the first time, it is created in this order.
                val remoteRepository: HcRemoteRepository = scope.get(HcRemoteRepository::class, null, null)
                return HcChatsPageUseCase(
                    scope.get(NChatDataToChatInfoMapper::class, null, null),
                    remoteRepository,
                    scope.get(InMemoryRepository::class, null, null),
                )
            }
            index == 6 -> return HcCurrentCustomerIdUseCase(
                scope.get(CustomerRepository::class, null, null)
            )

            index == 7 -> return HcCurrentDeviceIdUseCase(
                scope.get(CustomerRepository::class, null, null)
            )
            // Builds a two-entry map keyed by the literal strings "true" and "false", each mapped
            // to localized text read from resources when this branch runs. For example,
            // `map["true"]` gives the `R.string.hc_yes` text. The values keep the locale active at
            // build time, and any other key, such as "TRUE", returns null on lookup.
            index == 8 -> return mapOf<String, String>(
                *arrayOf<Pair<String, String>>(
                    "true" to scope.androidContext().getString(R.string.hc_yes),
                    "false" to scope.androidContext().getString(R.string.hc_no),
                )
            )
            // Takes the unqualified `TextParserFactory` and the `TextBundleToMessagePartMapper`
            // registered under the CUSTOMER qualifier. These are two separate lookups, so the
            // mapper must be bound with that exact qualifier or resolution fails.
            index == 9 -> return NContentItemToMessageContentMapper(
                scope.get(TextParserFactory::class, null, null),
                scope.get(TextBundleToMessagePartMapper::class,
                    named(MessageModel.From.CUSTOMER),
                    null))

            // Indices 10 to 13 and 20 all look up `TextParsingTools` under the CUSTOMER qualifier.
            // Index 17 instead passes CUSTOMER as a constructor argument. The lookup qualifier and
            // that argument are independent, and the lookup succeeds only if a definition is
            // registered under the qualifier.
            index == 10 -> return TextBundleToMessagePartMapper(
                scope.get(TextParsingTools::class,
                    named(MessageModel.From.CUSTOMER),
                    null)
            )
            // Besides the parsing tools, this strategy needs a `Map` registered under the name
            // "replacementData". The lookup uses the raw `Map` type plus that name, so a map bound
            // without the name, or under another one, is not found.
            index == 11 -> return BooleanParserPlaceholderStrategy(
                scope.get(TextParsingTools::class,
                    named(MessageModel.From.CUSTOMER),
                    null),
                scope.get(Map::class,
                    named("replacementData"), null),
            )

            index == 12 -> return DateParserPlaceholderStrategy(
                scope.get(TextParsingTools::class,
                    named(MessageModel.From.CUSTOMER),
                    null)
            )

            index == 13 -> return DefaultParserPlaceholderStrategy(
                scope.get(TextParsingTools::class,
                    named(MessageModel.From.CUSTOMER),
                    null)
            )

            // Unlike the boolean, date and default strategies, this one takes the Android context,
            // `IAgentModelProvider` and the logger instead of `TextParsingTools`.
            index == 14 -> return TechParserPlaceholderStrategy(
                scope.androidContext(),
                scope.get(IAgentModelProvider::class, null, null),
                scope.get(HcLogger::class, null, null),
            )

            // `HcLogger` has no dependencies. Index 14, index 26 and the fallthrough path all
            // resolve it by type.
            index == 15 -> return HcLogger()
            // Resolves four strategies in argument order: boolean, date, the
            // `SystemParserPlaceholderStrategyI` interface, and default. The third is looked up by
            // interface type, so whichever implementation is bound to that interface is used.
            // `TechParserPlaceholderStrategy` is never requested by its own type here.
            index == 16 -> return TextParserFactory(
                scope.get(BooleanParserPlaceholderStrategy::class,
                    null,
                    null),
                scope.get(DateParserPlaceholderStrategy::class,
                    null,
                    null),
                scope.get(SystemParserPlaceholderStrategyI::class, null, null),
                scope.get(DefaultParserPlaceholderStrategy::class,
                    null,
                    null),
            )
            index == 17 -> return TextParsingTools(
                scope.androidContext(),
                scope.get(ThemeController::class, null, null),
                MessageModel.From.CUSTOMER
            )

            // Indices 21, 23 and 24 request this mapper by type. It uses the same
            // `TextParserFactory` lookup as index 19 and the same content-item mapper lookup as
            // index 20.
            index == 18 -> return NMessageToMessageItemMapper(
                scope.get(TextParserFactory::class, null, null),
                scope.get(NTechToMessageTechMapper::class, null, null),
                scope.get(NContentItemToMessageContentMapper::class, null, null)
            )
            // Uses the CUSTOMER-qualified `TextBundleToMessagePartMapper`, the same lookup as
            // index 9, rather than the content-item mapper.
            index == 19 -> return MessageOutModelToMessageItemMapper(
                scope.get(TextParserFactory::class, null, null),
                scope.get(TextBundleToMessagePartMapper::class,
                    named(MessageModel.From.CUSTOMER),
                    null))

            // Takes the CUSTOMER-qualified `TextParsingTools` directly instead of
            // `TextParserFactory`, together with the `NContentItemToMessageContentMapper` type
            // that index 9 constructs.
            index == 20 -> return MessageSocketEditToMessageItemMapper(
                scope.get(TextParsingTools::class,
                    named(MessageModel.From.CUSTOMER),
                    null),
                scope.get(NContentItemToMessageContentMapper::class,
                    null,
                    null)
            )
            // Bundles the three message mappers, each resolved by type with no qualifier. They are
            // created in constructor order before `MessageMappers` itself is built.
            index == 21 -> return MessageMappers(
                scope.get(NMessageToMessageItemMapper::class, null, null),
                scope.get(MessageOutModelToMessageItemMapper::class,
                    null,
                    null),
                scope.get(MessageSocketEditToMessageItemMapper::class, null, null),
            )
            // Needs no dependencies. Index 23 resolves it by type and passes it as the agent
            // mapper.
            index == 22 -> return NCustomerToHcUserModelMapper()

            index == 23 -> {
                val customerRepository: CustomerRepository = scope.get(
                    CustomerRepository::class,
                    null,
                    null
                )
                val messageMapper: NMessageToMessageItemMapper = scope.get(NMessageToMessageItemMapper::class, null, null)
                val agentMapper: NCustomerToHcUserModelMapper = scope.get(NCustomerToHcUserModelMapper::class, null, null)
                // All four dependencies are resolved before `customerId()` is called. A failure to
                // resolve any of them aborts the build before the repository is queried.
                val draftMessagesRepository: DraftMessagesRepositoryI =
                    scope.get(DraftMessagesRepositoryI::class, null, null)
                // customerRepository.customerId() runs once, at build time. The mapper receives that
                // result, not the repository.
                return NChatDataToChatInfoMapper(
                    customerRepository.customerId(),
                    draftMessagesRepository,
                    messageMapper,
                    agentMapper,
                    MessageModel.From.CUSTOMER,
                )
            }

            index == 24 -> {
                // Here the message mapper is resolved first and `CustomerRepository` afterwards,
                // inline in the argument list. This is the reverse of the order used at index 23.
                val messageMapper: NMessageToMessageItemMapper = scope.get(NMessageToMessageItemMapper::class, null, null)
                // customerId() is called once on the resolved repository, and only its result is stored.
                // The repository itself is not kept by this mapper.
                return NMessageToChatInfoMapper(
                    scope.get<CustomerRepository>(
                        CustomerRepository::class,
                        null,
                        null
                    ).customerId(),
                    MessageModel.From.CUSTOMER,
                    messageMapper
                )
            }
            // Takes only the CUSTOMER sender value, with no mappers or repositories.
            index == 25 -> return SChatChangedToChatInfoMapper(
                MessageModel.From.CUSTOMER
            )
            // The arguments are positional and must stay in the SyneVikViewModel constructor
            // order. Several use cases share similar names, so a swap would only compile if the
            // types matched by chance. The sender is the "customer"-qualified MessagesSender.
            index == 26 -> return SyneVikViewModel(
                scope.androidContext(),
                scope.get(
                    MessagesSender::class,
                    named("customer"),
                    null
                ),
                scope.get(ThemeController::class, null, null),
                scope.get(HcLogoutUseCase::class, null, null),
                scope.get(HcUpdateUserUseCase::class, null, null),
                scope.get(HcLoadApplicationUseCase::class, null, null),
                scope.get(HcCustomerInitializedUseCase::class,
                    null,
                    null),
                scope.get(HcPingUseCase::class, null, null),
                scope.get(HcUnreadChatsCountUseCase::class, null, null),
                scope.get(HcGetUserModelUseCase::class, null, null),
                scope.get(HcGetSdkStateUseCase::class, null, null),
                scope.get(HcObserveSdkStateUseCase::class, null, null),
                scope.get(HcSetSdkStateUseCase::class, null, null),
                scope.get(HcSetChatVisibilityUseCase::class, null, null),
                scope.get(HcGetSdkConfigUseCase::class, null, null),
                scope.get(HcSaveOptionsUseCase::class, null, null),
                scope.get(HcSendCustomerEventUseCase::class, null, null),
                scope.get(HcSaveLastChatIdUseCase::class, null, null),
                scope.get(HcGetLastChatUrlUseCase::class, null, null),
                scope.get(HcSaveInitDataUseCase::class, null, null),
                scope.get(HcGetInitDataUseCase::class, null, null),
                scope.get(HcGetLastChatModelUseCase::class, null, null),
                scope.get(HcObserveSocketEventsUseCase::class, null, null),
                scope.get(HcLogger::class, null, null)
            )
            // Takes no arguments, like `NCustomerToHcUserModelMapper` at index 22. Index 18
            // resolves it by type.
            index == 27 -> return NTechToMessageTechMapper()
            // Both arguments are use cases resolved by type. `SyneVikViewModel` also requests
            // `HcGetUserModelUseCase`, and the two receive one instance only if that definition is
            // a single.
            index == 28 -> return PreChatDelegateImpl(
                scope.get(
                    HcGetUserModelUseCase::class,
                    null,
                    null
                ), scope.get(HcPreChatDataUseCase::class, null, null)
            )
        }
        // Reached for every index outside 0 to 28. The context is read first, then the logger,
        // then the `SendMessageChain` registered under the plain string name "customer".
        val context = scope.androidContext()
        val hcLogger: HcLogger = scope.get(HcLogger::class, null, null)
        // Index 26 requests a `MessagesSender` under the same "customer" name. That lookup
        // succeeds only if this construction is registered with that qualifier.
        return MessagesSender(
            context,
            scope.get(SendMessageChain::class, named("customer"), null),
            hcLogger
        )
    }
}
