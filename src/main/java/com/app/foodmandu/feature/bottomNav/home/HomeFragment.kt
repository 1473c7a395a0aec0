/*
 * Builds the home tab from three sources: category rows from the app-wide GodFather list, the page
 * layout and vendor feed loaded through HomePresenter, and a city check run for each location fix.
 * The presenter lives as long as the fragment, but it attaches to each new view in onViewCreated
 * and detaches in onDestroyView.
 */
package com.app.foodmandu.feature.bottomNav.home

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.foodmandu.GodFather
import com.app.foodmandu.databinding.FragmentHomeBinding
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.model.HomePageLayout
import com.app.foodmandu.model.request.LogAction
import com.app.foodmandu.model.response.home.CityStatus
import com.app.foodmandu.model.response.home.HomeResponse
import com.app.foodmandu.mvpArch.feature.categoryDetail.CategoryDetailFragmentNew
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailActivityK
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivity
import com.app.foodmandu.util.LocationPreference

/** The home screen: the search, the categories, the page layout, the feed near the user and whether the city is served. */
class HomeFragment : Fragment(), HomeView {

    lateinit var binding: FragmentHomeBinding

    val presenter = HomePresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        binding.btnSearch.setOnClickListener { startActivity(Intent(requireContext(), HostActivity::class.java)) }
        // Rows are added to the fresh binding of each new view, so recreating the view does not
        // duplicate them. A tap goes through MainActivity.openTab, so it is logged and put on the
        // back stack, and it does nothing under any other host activity.
        for (category in GodFather.instance.homeCategories) {
            val row = TextView(requireContext())
            row.text = category.name
            row.setPadding(0, 16, 32, 16)
            row.setOnClickListener { (activity as? MainActivity)?.openTab("CATEGORY", CategoryDetailFragmentNew()) }
            binding.homeCategories.addView(row)
        }
        presenter.getHomePageLayout(false)
        getHomeHttpRequest()
        // Stored coordinates are strings; a missing or non-numeric value gives null, and the
        // stored fix is used only when both values parse.
        val latitude = LocationPreference.latitude?.toDoubleOrNull()
        val longitude = LocationPreference.longitude?.toDoubleOrNull()
        if (latitude != null && longitude != null) {
            onLocationFix(Location("stored").also { it.latitude = latitude; it.longitude = longitude })
        }
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    /** Loads the home feed for the stored location. */
    fun getHomeHttpRequest() {
        showLoading()
        presenter.getHomeData(requireActivity(), HomeFeedCallback(this))
    }

    /** A location fix arrived: the city there is checked. */
    fun onLocationFix(location: Location) {
        // view is null before onViewCreated and after onDestroyView, while the presenter is not
        // attached, so a fix from MainActivity in that window is dropped.
        if (view != null) presenter.checkCityStatus(location)
    }

    /** The home feed arrived: one row per vendor; a tap on a row is logged and opens the vendor. */
    fun showHomeFeed(response: HomeResponse) {
        // Cleared first so that a reload replaces the rows; an empty vendor list leaves the feed
        // empty.
        binding.homeFeed.removeAllViews()
        for (vendor in response.vendors) {
            val row = TextView(requireContext())
            row.text = vendor.name
            row.setPadding(0, 16, 0, 16)
            row.setOnClickListener {
                // Logged before the detail screen starts, with the vendor id as text and the
                // screen name fixed to Home.
                presenter.logAction(LogAction("VENDOR_CLICK", vendor.vendorId.toString(), "Home"))
                startActivity(Intent(requireContext(), RestaurantDetailActivityK::class.java).putExtra("vendorId", vendor.vendorId.toString()))
            }
            binding.homeFeed.addView(row)
        }
    }

    override fun showHomePageLayout(layout: List<HomePageLayout>, refresh: Boolean) {
        // Sorted by sortOrder before joining, with one title per line and null titles as blank
        // lines: sort orders 2 "Offers" and 1 "Nearby" give "Nearby" then "Offers".
        binding.tvHomeLayout.text = layout.sortedBy { it.sortOrder }.joinToString("\n") { it.title.orEmpty() }
    }

    override fun showCityStatus(cityStatus: CityStatus) {
        // The message takes precedence; the city name shows only when the message is null.
        binding.tvCityStatus.text = cityStatus.message ?: cityStatus.cityName
    }

    override fun showError(message: String?) {
        binding.tvError.visibility = View.VISIBLE
        binding.tvError.text = message
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }
}
