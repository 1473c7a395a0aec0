package com.synevik.library.repository.models.mappers.messages.utils

import android.content.Context
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.theme_controller.ThemeController

/** Text styling for the messages of one side of the chat ([from]). */
class TextParsingTools(
    private val context: Context,
    private val themeController: ThemeController,
    private val from: MessageModel.From
)
