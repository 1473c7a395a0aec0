package com.app.foodmandu.mvpArch.feature.repository

import com.app.foodmandu.feature.shared.base.BaseRepository

/** The sign-up request (built by the sign-up presenter's step on this repository). */
class SignUpRepository : BaseRepository()
