package com.synevik.library.utils.notifications

import android.content.Context
import com.synevik.library.utils.theme_controller.ThemeController

/** Shows the customer's chat notifications in the SDK's theme. */
class HcNotificationsHelper(
    private val context: Context,
    private val themeController: ThemeController
)
