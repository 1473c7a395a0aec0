package com.app.foodmandu.mvpArch.feature.splashScreen

import android.os.Bundle
import android.view.View
import com.app.foodmandu.databinding.ActivitySplashScreenBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.shared.base.BasePresenter

/** The launcher screen: the logo while the app gets its token and its home categories. */
class SplashScreenActivity : BaseMvpActivity(), SplashScreenView {

    lateinit var binding: ActivitySplashScreenBinding

    override fun createPresenter(): BasePresenter = SplashScreenPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }
}
