package com.synevik.library.utils.notifications

import android.content.Context
import com.synevik.library.utils.theme_controller.ThemeController

/** Shows the customer's chat notifications in the SDK's theme. */
class HcNotificationsHelper(
    context: Context,
    themeController: ThemeController
)
