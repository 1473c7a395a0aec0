package com.synevik.library.core.options.design

/** Chat notifications in the older design options. */
class HCNotificationsTheme(val avatarTheme: HCAvatarDesign?)
