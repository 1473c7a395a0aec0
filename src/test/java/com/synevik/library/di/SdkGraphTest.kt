/*
 * Checks the Koin graph that the app's startup leaves in the global context, under Robolectric so
 * the Application is created first. One test resolves every registered definition under each type
 * it is bound to. The others check which APIs and the repository are shared under which qualifier,
 * the order of the customer send chain's handlers, and each named OkHttp client's interceptors,
 * authenticator and cache. All tests read the global Koin through one getter.
 */
package com.synevik.library.di

import com.app.foodmandu.GodFather
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.remote.api.AuthApi
import com.synevik.library.repository.remote.api.BotApi
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.api.KbApi
import com.synevik.library.repository.remote.interceptors.ErrorHandlerInterceptor
import com.synevik.library.repository.remote.interceptors.HcAuthenticator
import com.synevik.library.repository.remote.interceptors.HostSelectionInterceptor
import com.synevik.library.repository.remote.interceptors.KbRegistrationInterceptor
import com.synevik.library.repository.remote.interceptors.RegistrationInterceptor
import com.synevik.library.repository.remote.interceptors.TokenInterceptor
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
import com.synevik.library.utils.HCApp
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

// E1: the Application's start brings up the SDK graph, and every definition in it resolves.
@RunWith(RobolectricTestRunner::class)
class SdkGraphTest {

    /**
     * A getter, so every use reads GlobalContext afresh; GlobalContext.get() throws when Koin has
     * not been started.
     */
    private val koin: Koin get() = GlobalContext.get()

    /**
     * Runs after every test, so the logging flag turned on in clientsCarryTheirInterceptorsInOrder
     * does not reach clients built by later tests in the same run.
     */
    @After
    fun loggingOff() {
        HCApp.isLoggingEnabled = false
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolvesFromTheApplicationStart() {
        // Requires the application instance to be exactly of class GodFather, not a subclass,
        // before the graph it started is checked.
        assertTrue(GodFather.instance.javaClass == GodFather::class.java)
        // The registry holds an entry for each type a definition is bound to, so one definition
        // can appear several times; distinct leaves one entry per definition.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        assertTrue("definitions: ${definitions.size}", definitions.size > 150)
        for (definition in definitions) {
            // Each definition is resolved under its main type and every extra bound type, always
            // with its own qualifier; a definition whose creation throws fails the test here.
            for (type in listOf(definition.primaryType) + definition.secondaryTypes) {
                val instance: Any = koin.get(type, definition.qualifier)
                assertTrue("$definition gave ${instance.javaClass}", type.isInstance(instance))
            }
        }
    }

    @Test
    fun apisAreResolvedUnderTheirQualifiers() {
        val deviceApi = koin.get<HcApi>(named("device"))
        val organizationApi = koin.get<HcApi>(named("organization"))
        // Two qualifiers on one API type give two objects, while a repeated get under the same
        // qualifier gives the same object.
        assertNotSame(deviceApi, organizationApi)
        assertSame(deviceApi, koin.get<HcApi>(named("device")))
        assertTrue(koin.get<AuthApi>(named("auth")) is AuthApi)
        assertTrue(koin.get<KbApi>(named("kb")) is KbApi)
        assertTrue(koin.get<BotApi>(named("gateway")) is BotApi)
        assertSame(koin.get<HcRemoteRepository>(), koin.get<HcRemoteRepository>())
        assertEquals(mapOf("true" to "Yes", "false" to "No"), koin.get<Map<*, *>>(named("replacementData")))
    }

    @Test
    fun sendChainRunsItsHandlersInOrder() {
        val chain = koin.get<SendMessageChain>(named("customer"))
        // Follows next from chain.head until a handler has no next, so the list below gives both
        // the members and the order they are linked in.
        val order = generateSequence<BaseMessageHandler>(chain.head) { it.next }.map { it.javaClass }.toList()
        assertEquals(
            listOf(
                CheckFilesMessageHandler::class.java,
                CreateTempMessageHandler::class.java,
                CreateCustomerHandler::class.java,
                ReplyBroadcastChatHandler::class.java,
                CreateChatHandler::class.java,
                BotAnswerHandler::class.java,
                SendBotAiOptionAnswerHandler::class.java,
                UploadFileHandler::class.java,
                UpdateMessageModelHandler::class.java,
                SendMessageModelHandler::class.java,
                SdkNotifyMessageSentHandler::class.java
            ),
            order
        )
        // A second get builds a new chain, so each request for the customer chain gets its own
        // handlers.
        assertNotSame(chain, koin.get<SendMessageChain>(named("customer")))
    }

    @Test
    fun clientsCarryTheirInterceptorsInOrder() {
        fun client(name: String) = koin.get<OkHttpClient>(named(name))
        // These are the application interceptors, in the order OkHttp calls them: the first sees
        // each request before the others.
        fun interceptors(name: String) = client(name).interceptors.map { it.javaClass }
        val host = HostSelectionInterceptor::class.java
        val error = ErrorHandlerInterceptor::class.java
        assertEquals(listOf(host, TokenInterceptor::class.java, error), interceptors("device"))
        assertEquals(listOf(error), interceptors("video"))
        assertEquals(listOf(host, RegistrationInterceptor::class.java, error), interceptors("organization"))
        assertEquals(listOf(host, KbRegistrationInterceptor::class.java, error), interceptors("kb"))
        assertEquals(listOf(host, error), interceptors("auth"))
        // Only the device client answers a 401, with the SDK's authenticator.
        assertTrue(client("device").authenticator is HcAuthenticator)
        // Authenticator.NONE is OkHttp's default, so the auth client gets no authenticator for a
        // 401.
        assertSame(Authenticator.NONE, client("auth").authenticator)
        // One cache for every client: OkHttp needs a cache directory to itself.
        assertSame(client("device").cache, client("video").cache)

        // A new get of the auth client must now end with an HttpLoggingInterceptor. That holds
        // only if the flag is read when the client is built.
        HCApp.isLoggingEnabled = true
        val logged = client("auth").interceptors
        assertEquals(listOf(host, error, HttpLoggingInterceptor::class.java), logged.map { it.javaClass })
        assertEquals(HttpLoggingInterceptor.Level.BODY, (logged.last() as HttpLoggingInterceptor).level)
    }
}
