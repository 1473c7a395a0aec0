package com.synevik.library.ui.screens.url

import android.content.Context

/** Opens the links of chat messages. */
class HcUrlWrapper(context: Context)
