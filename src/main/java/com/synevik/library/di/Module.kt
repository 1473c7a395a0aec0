/*
 * Declares the SDK's Koin modules and builds its Retrofit services and OkHttp clients. A single
 * gives one instance per running graph, made on first lookup, while a factory gives a new one each
 * time. A definition written with a cast or a type argument is registered under that type only, so
 * lookups must ask for that type. Dependencies resolve only when an instance is made, so one
 * module may rely on another as long as both are loaded together.
 */
package com.synevik.library.di

import android.util.Log
import com.google.gson.Gson
import com.synevik.library.repository.DraftMessagesRepositoryI
import com.synevik.library.repository.remote.interceptors.ErrorHandlerInterceptor
import com.synevik.library.repository.remote.interceptors.HostSelectionInterceptor
import com.synevik.library.repository.remote.messages.UploadWarden
import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.repository.storage.HcStorageRepository
import com.synevik.library.repository.storage.local.domain.DomainRepository
import com.synevik.library.ui.screens.chat.delegates.MetricsDelegateImpl
import com.synevik.library.ui.screens.chat.delegates.PreChatDelegateImpl
import com.synevik.library.utils.HCApp
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.notifications.HcNotificationsHelper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.new
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

var defaultDomain = "com"

var fallbackDomain = "com"

val coreModule = module {
    // Needs HcStorageRepository from storageModule; the cast registers this under
    // NetworkRepository only.
    single { HcNetworkRepository(androidContext(), get<HcStorageRepository>()) as NetworkRepository }
    // Handler logs every uncaught exception, so coroutines using it fail with a log but no crash.
    single { CoroutineExceptionHandler { _, e -> Log.e("HcCoroutine", e.message, e) } }
}

val dataModule = module {
    // Follows the same pattern: one HcDataRepository, sharing the socket and storage singletons,
    // found only as DataRepository.
    single { HcDataRepository(get<HcStorageRepository>(), get<SocketRepository>()) as DataRepository }
}

val sessionModule = module {
    // Both constructor arguments are looked up in the graph when HcSession is first needed, so
    // some loaded module must declare them.
    singleOf(::HcSession)
}

val socketModule = module {
    single {
        // The one socket repository that HcDataRepository and every other lookup share.
        SocketRepository()
    }
}

val storageModule = module {
    // One instance answers both HcStorageRepository and DraftMessagesRepositoryI lookups, so
    // drafts share its state.
    singleOf(::HcStorageRepository) bind DraftMessagesRepositoryI::class
}

val chatModule = module {
    single<ChatCleaner> { ChatCleanerImpl() }
}

val messagingModule = module {
    single<MessagingController> {
        MessagingControllerImpl()
    }
}

val uploadModule = module {

    singleOf(::UploadWarden)

}

val cacheModule = module {

    single<CacheController> { CacheControllerImpl() }

}

val preChatModule = module {

    // Each lookup gets a new delegate, so no two delegates share state.
    factory { PreChatDelegateImpl() }

}

val metricsBaseModule = module {

    single<MetricsRepository> { MetricsRepositoryImpl() }
    single<MetricsCollector> { MetricsCollectorImpl() }

}

val delegatesModule = module {

    single<AgentSystemMessageDelegate> { AgentSystemMessageDelegateImpl() }

}

val uiModule = module {
    // Hands out the UiUtilsImpl object itself, so the graph adds no second instance.
    single<IUiUtils> { UiUtilsImpl }
}

val notificationsModule = module {
    // Lookups must pass the "customer" qualifier, and each one builds a new helper.
    factory(named("customer")) { new(::HcNotificationsHelper) }
}

val loggerModule: Module = module {
    // Registered as HcLogger, so a lookup for HcLoggerImpl finds nothing.
    single<HcLogger> { HcLoggerImpl() }
}

val metricsModule = module {

    // Loading this module also registers the metrics repository and collector singletons.
    includes(metricsBaseModule)

    factory { MetricsDelegateImpl() }

}

val analyticsModule = module {

    // The graph hands out the same object as AnalyticsHelper.getInstance, so code outside Koin
    // sees the same instance.
    single<AnalyticsHelper> { AnalyticsHelper.getInstance() }

}

/**
 * Retrofit requires baseUrl to end with a slash, and the result is untyped, so callers must cast
 * it.
 */
fun createService(
    baseUrl: String,
    gson: Gson,
    okHttpClient: OkHttpClient,
    serviceClass: Class<*>
) = Retrofit.Builder()
    .baseUrl(baseUrl)
    .addConverterFactory(GsonConverterFactory.create(gson))
    .client(okHttpClient)
    .build()
    .create(serviceClass)

/**
 * Builds the client that sits under every service. Only the cache is required; any optional part
 * left null is simply not installed.
 */
fun createClient(
    cache: Cache,
    domainRepository: DomainRepository? = null,
    interceptor: Interceptor? = null,
    authenticator: Authenticator? = null
) = OkHttpClient.Builder()
    .apply {
        // Connecting, reading and writing each get their own three-minute limit.
        connectTimeout(3, TimeUnit.MINUTES)
        readTimeout(3, TimeUnit.MINUTES)
        writeTimeout(3, TimeUnit.MINUTES)

        retryOnConnectionFailure(true)

        cache(cache)

        // Application interceptors run in the order added: host selection, then the caller's
        // interceptor, then error handling, then logging.
        domainRepository?.let(::HostSelectionInterceptor)?.let(::addInterceptor)

        // OkHttp asks the authenticator for a new request after a 401 response. Installing it here
        // does not change the interceptor order.
        authenticator?.let(::authenticator)

        interceptor?.let(::addInterceptor)

        // Always installed. Responses travel back through the interceptors in reverse order, so
        // this one handles them before the caller's interceptor and host selection do.
        addInterceptor(ErrorHandlerInterceptor())

        // BODY level logs full headers and bodies, so it is added only when logging is enabled.
        if (HCApp.isLoggingEnabled) {
            // Because it is added last, it logs each request as the earlier interceptors left it.
            addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
        }
    }
    .build()
