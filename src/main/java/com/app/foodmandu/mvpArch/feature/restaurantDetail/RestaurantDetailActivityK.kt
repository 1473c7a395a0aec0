/*
 * Shows one restaurant from its vendorId extra and starts the presenter's requests in onCreate:
 * detail, timing, and distance once the last known location is handled. Results come back through
 * the RestaurantDetailView methods, each of which hides the progress bar and binds its views.
 * detail is kept for the favourite toggle and the call and message pickers. The loading flag, set
 * by showLoading and cleared by hideLoading, gates canMakeRequest.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.mvp.dispatch.ActionDispatcher
import com.app.foodmandu.GodFather
import com.app.foodmandu.databinding.ActivityRestaurantDetailBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.restaurant.RestaurantDetail
import com.app.foodmandu.model.restaurant.RestaurantLocation
import com.app.foodmandu.model.restaurant.VendorTiming
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailInvokeFunction
import com.app.foodmandu.mvpArch.feature.vendorRating.VendorRatingActivity
import location.LocationRequestCallback

/** A restaurant (extra "vendorId"): detail, distance from the device, timing, favourite, call and message pickers, ratings. */
class RestaurantDetailActivityK : BaseMvpActivity(), RestaurantDetailView {

    lateinit var binding: ActivityRestaurantDetailBinding
    /**
     * Defaults to 0.0 when the intent carries no coordinates; the distance request sends these
     * values.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * Empty when the extra is missing, which makes canLoad false.
     */
    private var vendorId: String = ""
    /**
     * The last shown detail. It is null until the detail arrives, and the favourite toggle and
     * pickers read it.
     */
    private var detail: RestaurantDetail? = null
    private var loading = false

    override fun createPresenter(): BasePresenter = RestaurantDetailPresenter()

    /**
     * The cast holds because createPresenter returns a RestaurantDetailPresenter.
     */
    private val detailPresenter get() = presenter as RestaurantDetailPresenter

    /** The heart toggles the favourite mark of the shown restaurant. */
    private val favouriteClick = object : OnClickedListener {
        override fun onClicked(activity: RestaurantDetailActivityK) {
            // Sends the opposite of the stored state: a favourite of true sends false, while false
            // or no detail yet sends true. The position is always 0.
            activity.detailPresenter.updateFavourite(activity.detail?.isFavourite != true, activity.vendorId, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRestaurantDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        vendorId = intent.getStringExtra("vendorId") ?: ""
        latitude = intent.getDoubleExtra("latitude", 0.0)
        longitude = intent.getDoubleExtra("longitude", 0.0)
        val favourite = StoreDetailInvokeFunction(favouriteClick, this, 8)
        binding.btnFavourite.setOnClickListener { favourite.invoke(it) }
        // detail is read at click time, so before it loads the lists are null and pick shows
        // nothing.
        binding.btnCall.setOnClickListener { pick(detail?.phoneNumbers, ActionDispatcher(this, detail?.phoneNumbers, 14)) }
        binding.btnMessage.setOnClickListener { pick(detail?.messages, ActionDispatcher(detail?.messages, this, 15)) }
        binding.btnRatings.setOnClickListener { startActivity(Intent(this, VendorRatingActivity::class.java).putExtra("vendorId", vendorId)) }
        detailPresenter.getRestaurantDetail(vendorId, null)
        detailPresenter.getVendorTiming(vendorId)
        // The last known location goes to StoreDetailInvokeFunction kind 21 with a callback. The
        // callback skips a vendorId that is not an integer, such as an empty one. Otherwise it
        // asks for the distance using the latitude and longitude fields as they are when it runs.
        StoreDetailInvokeFunction(this, LocationRequestCallback {
            vendorId.toIntOrNull()?.let { detailPresenter.getRestaurantLocation(it, latitude, longitude) }
        }, 21).invoke(GodFather.instance.lastKnownLocation())
    }

    /** A list dialog of [items]; the picked one goes to [listener], then the dialog closes. */
    private fun pick(items: ArrayList<String>?, listener: ActionDispatcher) {
        if (items.isNullOrEmpty()) return
        // lateinit lets the item listener refer to the dialog built in the same statement; a pick
        // can only happen after show, when the dialog is set.
        lateinit var dialog: AlertDialog
        dialog = AlertDialog.Builder(this)
            .setItems(items.toTypedArray()) { _, which -> ActionDispatcher(listener, dialog, 13).onClick(which) }
            .create()
        dialog.show()
    }

    override fun isActive() = !isFinishing

    override fun canLoad() = !isFinishing && vendorId.isNotEmpty()

    /**
     * False while a request is in flight, that is, between showLoading and the next result or
     * error callback.
     */
    override fun canMakeRequest() = canLoad() && !loading

    /**
     * Every result callback clears loading, so the next request can go.
     */
    override fun showRestaurantDetail(detail: RestaurantDetail?) {
        hideLoading()
        this.detail = detail
        binding.tvName.text = detail?.name
        binding.tvAddress.text = detail?.address
        binding.btnFavourite.isSelected = detail?.isFavourite == true
    }

    override fun showRestaurantLocation(location: RestaurantLocation?) {
        hideLoading()
        // For example, distanceKm 2.5 with deliverable false shows "2.5 km, no delivery". A null
        // deliverable also adds the suffix.
        binding.tvDistance.text = "${location?.distanceKm} km" + if (location?.deliverable == true) "" else ", no delivery"
    }

    override fun showVendorTiming(timing: VendorTiming?) {
        hideLoading()
        // A null or false isOpen both show "(closed)": opening 10:00, closing 22:00 and isOpen
        // false give "10:00 - 22:00 (closed)".
        binding.tvTiming.text = "${timing?.openingTime} - ${timing?.closingTime}" + if (timing?.isOpen == true) " (open)" else " (closed)"
    }

    override fun onFavouriteChanged(add: Boolean, position: Int?) {
        hideLoading()
        // copy keeps every other field. With no detail loaded, detail stays null while the heart
        // still changes.
        detail = detail?.copy(isFavourite = add)
        binding.btnFavourite.isSelected = add
    }

    override fun showError(message: String?) {
        hideLoading()
        // Earlier results stay on screen; only the message line changes.
        binding.tvMessage.text = message
    }

    override fun showLoading() {
        loading = true
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loading = false
        binding.progressBar.visibility = View.GONE
    }
}
