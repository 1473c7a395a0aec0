/*
 * Each field holds a builder that its own KoinModuleLambda has filled, and callers such as the
 * main activity read colours straight from these builders. Everything is fixed once the
 * constructor ends: the night-mode check and the legacy overlays run only then. A later change of
 * mode or provider leaves the theme as it was.
 */
package com.synevik.library.utils.theme_controller

import android.content.Context
import android.content.res.Configuration
import app.api.KoinModuleLambda
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailInvokeFunction
import com.synevik.library.core.options.design.HCChatAreaTheme
import com.synevik.library.core.options.design.HCNotificationsTheme
import com.synevik.library.core.options.theme.HCAvatarTheme
import com.synevik.library.core.options.theme.HCMessageAreaTheme
import com.synevik.library.core.options.theme.HCPreChatTheme
import com.synevik.library.core.options.theme.HCSystemAlertsTheme
import com.synevik.library.core.options.theme.LegacyThemeMapper

/**
 * The SDK's current theme, built at SDK start by the theme's builder functions (KoinModuleLambda 3
 * to 9), with the avatar colours of a stored legacy design applied over them.
 */
class ThemeController(
    context: Context,
    defaultThemeProvider: DefaultThemeProvider
) {
    /** The default avatar, also used in notifications. */
    val avatar = KoinModuleLambda(7)(HCAvatarTheme.Builder()) as HCAvatarTheme.Builder
    /**
     * Overlaid in init from the chat-area design. toolbarAvatar gets no such overlay.
     */
    val chatAreaAvatar = KoinModuleLambda(3)(HCAvatarTheme.Builder()) as HCAvatarTheme.Builder
    val toolbarAvatar = KoinModuleLambda(9)(HCAvatarTheme.Builder()) as HCAvatarTheme.Builder
    val systemAlerts = KoinModuleLambda(4)(HCSystemAlertsTheme.Builder()) as HCSystemAlertsTheme.Builder
    /**
     * Takes (uiMode and NIGHT_MASK) == NIGHT_YES. A uiMode of 0x21 masks to 0x20 and picks lambda
     * 6, while 0x11 masks to 0x10 and picks 5.
     */
    val preChat = KoinModuleLambda(if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) 6 else 5)(HCPreChatTheme.Builder()) as HCPreChatTheme.Builder
    val messageArea = KoinModuleLambda(8)(HCMessageAreaTheme.Builder()) as HCMessageAreaTheme.Builder

    /**
     * Must stay below the properties it uses. Kotlin runs initializers and init blocks in order,
     * so above them avatar would not yet be set. A null design leaves its avatar as its lambda
     * built it.
     */
    init {
        val mapper = LegacyThemeMapper(context)
        defaultThemeProvider.notificationsDesign?.let { StoreDetailInvokeFunction(it, mapper, 25)(avatar) }
        defaultThemeProvider.chatAreaDesign?.let { StoreDetailInvokeFunction(it, mapper, 26)(chatAreaAvatar) }
    }

    /** Where the stored default theme comes from: a legacy design of the older options, if given. */
    interface DefaultThemeProvider {
        val notificationsDesign: HCNotificationsTheme?
        val chatAreaDesign: HCChatAreaTheme?
    }
}
