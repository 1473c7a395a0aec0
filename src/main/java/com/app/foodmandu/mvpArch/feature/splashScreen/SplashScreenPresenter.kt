package com.app.foodmandu.mvpArch.feature.splashScreen

import com.app.foodmandu.feature.shared.base.BasePresenter

class SplashScreenPresenter : BasePresenter()
