/*
 * Shows whether the app serves the user's location, and opens the home screen once the home page
 * is loaded. On creation it checks any location stored in LocationPreference, then asks for
 * location permission if it is not held. The permission answer feeds the last known location into
 * a second serving check. The presenter reports back through the PreferredLocationView callbacks,
 * which set the message and its colour. callApiAndNavigateToHome goes through the presenter and
 * PreferredLocationContinueCallback and always ends in navigateToHome.
 */
package com.app.foodmandu.mvpArch.feature.preferredLocation

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import app.click.ClickHandler
import app.mainactivity.lambdas.CallbackDispatcher
import app.mainactivity.lambdas.PresenterStepFunction
import com.app.foodmandu.GodFather
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityPreferredLocationBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.model.ServingRestaurant
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.PermissionUtils
import com.google.android.gms.tasks.Tasks
import kotlin.jvm.internal.Ref

/** Asks for the user's location on first launch and tells whether the app delivers there. */
class PreferredLocationActivity : BaseMvpActivity(), PreferredLocationView {

    lateinit var binding: ActivityPreferredLocationBinding

    /** Who opened this screen ("Splash" on first launch). */
    var launchSource: String? = null

    /**
     * The cast holds because createPresenter returns a PreferredLocationPresenter, which the base
     * class keeps under its base type.
     */
    private val locationPresenter get() = presenter as PreferredLocationPresenter

    override fun createPresenter() = PreferredLocationPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreferredLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null when the extra is absent.
        launchSource = intent.getStringExtra("launchSource")
        initListeners()
        val latitude = LocationPreference.latitude
        val longitude = LocationPreference.longitude
        // Both values must be stored; with only one, this early check is skipped.
        if (latitude != null && longitude != null) {
            locationPresenter.getServingRestaurant(latitude, longitude)
        }
        // Uses request code 1, and the answer arrives in onRequestPermissionsResult. When
        // permission is already held, no request is made, so only the stored location, if any, is
        // checked.
        if (!PermissionUtils.hasLocationPermission(this)) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 1)
        }
    }

    /** The answer: the last known location is stored and the serving restaurant asked for there. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // This runs for any request code, whether or not access was granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // These mutable holders let the first success listener's step fill in the coordinates that
        // the second listener then reads.
        val latitude = Ref.ObjectRef<String>()
        val longitude = Ref.ObjectRef<String>()
        // With no last known location, no check is made.
        GodFather.instance.lastKnownLocation()?.let {
            // Tasks.forResult wraps the location in an already completed task, so success
            // listeners can be chained over it.
            Tasks.forResult(it).addOnSuccessListener(CallbackDispatcher(PresenterStepFunction(latitude, longitude, 1), 0))
                .addOnSuccessListener { locationPresenter.getServingRestaurant(latitude.element, longitude.element) }
        }
    }

    private fun initListeners() {
        binding.btnContinue.setOnClickListener(ClickHandler(this, 23))
    }

    fun showLoader() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideLoader() {
        binding.progressBar.visibility = View.GONE
    }

    /** Loads the home page, then opens the home screen. */
    fun callApiAndNavigateToHome() {
        // Success and error both end in navigateToHome, so this screen is left even when the load
        // fails.
        locationPresenter.loadHomePage(this, PreferredLocationContinueCallback(this))
    }

    fun navigateToHome() {
        hideLoader()
        // finish drops this screen, so Back from home does not return to it.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onServingRestaurantLoaded(servingRestaurant: ServingRestaurant) {
        // isServing chooses both the text and the colour. When serving, the city name and
        // restaurant count fill the string; otherwise a fixed message is shown.
        binding.tvServingRestaurant.text = if (servingRestaurant.isServing) {
            getString(R.string.preferred_location_serving, servingRestaurant.cityName, servingRestaurant.restaurantCount)
        } else {
            getString(R.string.preferred_location_not_serving)
        }
        binding.tvServingRestaurant.setTextColor(getColor(if (servingRestaurant.isServing) R.color.location_serving else R.color.location_not_serving))
    }

    override fun onServingRestaurantFailed() {
        // Only the text changes; the colour stays as the last result set it.
        binding.tvServingRestaurant.setText(R.string.preferred_location_failed)
    }
}
