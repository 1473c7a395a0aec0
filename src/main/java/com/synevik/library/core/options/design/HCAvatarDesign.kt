package com.synevik.library.core.options.design

/** Avatar colours of the older design options, as colour resources (null: not set). */
class HCAvatarDesign(
    val avatarPlaceholderBackgroundColor: Int?,
    val avatarPlaceholderTextColor: Int?
)
