package com.synevik.library.ui.screens.main

import androidx.appcompat.app.AppCompatActivity

/** The SDK's screen host: chats list, chat and knowledge base. */
class SyneVikMainActivity : AppCompatActivity()
