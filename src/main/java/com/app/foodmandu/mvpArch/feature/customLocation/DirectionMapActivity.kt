/*
 * Lets the user pick a point by choosing a served city or typing coordinates, then shows that
 * point's address and how many restaurants deliver there. The city list is requested once, on
 * creation. Choosing a city writes its coordinates into the two fields, and onPointPicked reads
 * the fields back and starts the address lookup and the restaurant count as two separate requests.
 * DirectionMapPresenter answers through the DirectionMapView methods.
 */
package com.app.foodmandu.mvpArch.feature.customLocation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityDirectionMapBinding
import com.app.foodmandu.databinding.ItemCityListBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.event.UserLocationData
import com.app.foodmandu.model.response.GetCityResponse
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.CityListViewHolder

/** Picks a point: from the served cities or typed coordinates; shows its address and restaurants. */
class DirectionMapActivity : BaseMvpActivity(), DirectionMapView {

    lateinit var binding: ActivityDirectionMapBinding

    /**
     * The presenter made by createPresenter, cast back to its own type so its request methods can
     * be called.
     */
    private val mapPresenter get() = presenter as DirectionMapPresenter

    override fun createPresenter() = DirectionMapPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any presenter answer touches it.
        binding = ActivityDirectionMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvCities.layoutManager = LinearLayoutManager(this)
        binding.btnFindAddress.setOnClickListener { onPointPicked() }
        mapPresenter.getCityList()
    }

    /** The pin was moved to the typed point: its address and its restaurants are looked up. */
    fun onPointPicked() {
        val latitude = binding.etLatitude.text.toString()
        val longitude = binding.etLongitude.text.toString()
        // Coordinates are sent as typed text, with no parsing or range check here.
        mapPresenter.getAddress(latitude, longitude)
        mapPresenter.getServingRestaurantCount(latitude, longitude)
    }

    /** A city was chosen: the pin moves to its centre. */
    fun onCityChosen(city: GetCityResponse) {
        // Writing the fields first lets onPointPicked use one source for both chosen and typed
        // points.
        binding.etLatitude.setText(city.latitude.toString())
        binding.etLongitude.setText(city.longitude.toString())
        onPointPicked()
    }

    override fun showCities(cities: List<GetCityResponse>) {
        binding.rvCities.adapter = object : RecyclerView.Adapter<CityListViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CityListViewHolder(
                ItemCityListBinding.inflate(layoutInflater, parent, false),
                { city, _ -> onCityChosen(city) },
                {}
            )

            override fun onBindViewHolder(holder: CityListViewHolder, position: Int) {
                // Each bound row keeps its own city in selectedCity.
                holder.selectedCity = cities[position]
                holder.binding.tvCityName.text = cities[position].cityName
            }

            override fun getItemCount() = cities.size
        }
    }

    override fun showAddress(location: UserLocationData) {
        binding.tvAddress.text = location.userAddress
    }

    override fun showAddressError(message: String?, serviceUnavailable: Boolean) {
        // A down server shows a fixed notice instead of the error's text.
        binding.tvAddress.text = if (serviceUnavailable) getString(R.string.direction_map_service_down) else message
    }

    override fun showRestaurantCount(count: Int) {
        binding.tvRestaurantCount.text = getString(R.string.direction_map_restaurant_count, count)
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }
}
