/*
 * Lists every SDK module, including ten built from KoinModuleLambda(14) through (23), and starts
 * one global Koin graph from them. startSdk can run more than once, because it first stops any
 * graph already running.
 */
package com.synevik.library.di

import android.content.Context
import android.content.pm.ApplicationInfo
import app.api.KoinModuleLambda
import com.synevik.library.utils.HCApp
import com.synevik.library.utils.theme_controller.ThemeController
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module

/**
 * Every module of the SDK: those declared in Module.kt and those whose declarations
 * KoinModuleLambda carries (theme controller, mappers, send chain, network, use cases, view
 * models, URL wrapper, delegates, database, storage).
 */
@Suppress("UNCHECKED_CAST")
fun sdkModules(): List<Module> = listOf(
    coreModule, dataModule, sessionModule, socketModule, storageModule, chatModule, messagingModule,
    uploadModule, cacheModule, preChatModule, metricsBaseModule, delegatesModule, uiModule,
    notificationsModule, loggerModule, metricsModule, analyticsModule
) + (14..23).map { module(moduleDeclaration = KoinModuleLambda(it) as ModuleDeclaration) }

/**
 * Starts the SDK's dependency graph for [context]'s application, replacing any graph before it,
 * with logging on in a debuggable build, and builds its theme.
 */
fun startSdk(context: Context): KoinApplication {
    // startKoin throws while a global graph is running, so the old graph is stopped first.
    stopKoin()
    // Infix and binds tighter than !=, so this reads as (flags and FLAG_DEBUGGABLE) != 0.
    HCApp.isLoggingEnabled = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    // The also block resolves ThemeController once, so it is built now rather than on first use.
    return startKoin {
        androidContext(context.applicationContext)
        modules(sdkModules())
    }.also { it.koin.get<ThemeController>() }
}
