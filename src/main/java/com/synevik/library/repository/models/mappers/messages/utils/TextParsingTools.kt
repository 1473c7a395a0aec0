package com.synevik.library.repository.models.mappers.messages.utils

import android.content.Context
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.theme_controller.ThemeController

/** Text styling for the messages of one side of the chat ([from]). */
class TextParsingTools(
    context: Context,
    themeController: ThemeController,
    from: MessageModel.From
)
