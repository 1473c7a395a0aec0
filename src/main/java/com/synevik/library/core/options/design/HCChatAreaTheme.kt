package com.synevik.library.core.options.design

/** The chat area in the older design options. */
class HCChatAreaTheme(val avatarTheme: HCAvatarDesign?)
