/*
 * Lists a vendor's ratings and sends the user's own. The presenter fetches ratings for the vendor
 * id extra, and showRatings refills the list that the adapter reads. Submit passes the parsed
 * rating and the comment. A successful submit clears the comment and fetches the ratings again,
 * using the vendor id kept on the presenter. Progress is shown as a dialog, so showLoading and
 * hideLoading do nothing.
 */
package com.app.foodmandu.mvpArch.feature.vendorRating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.databinding.ActivityVendorRatingBinding
import com.app.foodmandu.databinding.ItemVendorRatingBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.restaurant.VendorRating
import com.app.foodmandu.model.restaurant.VendorRatingResponse
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.vendorRating.VendorRatingViewHolder
import com.app.foodmandu.util.Util

/** A vendor's ratings (extra "vendorId") and the form to rate it. */
class VendorRatingActivity : BaseMvpActivity(), VendorRatingView {

    lateinit var binding: ActivityVendorRatingBinding
    /**
     * The adapter reads this list directly, so change it only together with notifyDataSetChanged.
     */
    private val ratings = ArrayList<VendorRating>()

    override fun createPresenter(): BasePresenter = VendorRatingPresenter()

    private val ratingPresenter get() = presenter as VendorRatingPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVendorRatingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = object : RecyclerView.Adapter<VendorRatingViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                VendorRatingViewHolder(ItemVendorRatingBinding.inflate(LayoutInflater.from(parent.context), parent, false), this@VendorRatingActivity)

            override fun getItemCount() = ratings.size

            override fun onBindViewHolder(holder: VendorRatingViewHolder, position: Int) = holder.bind(ratings[position])
        }
        binding.btnSubmit.setOnClickListener {
            // Text that isn't a whole number becomes 0: "4" sends 4, while "" or "4.5" sends 0.
            ratingPresenter.submitRating(this, binding.etRating.text.toString().toIntOrNull() ?: 0, binding.etComment.text.toString())
        }
        // A missing extra fetches with an empty vendor id.
        ratingPresenter.getRatings(intent.getStringExtra("vendorId") ?: "")
    }

    override fun showRatings(response: VendorRatingResponse?) {
        // A null response or null average leaves the label empty.
        binding.tvAverage.text = response?.averageRating?.toString()
        ratings.clear()
        response?.ratings?.let { ratings.addAll(it) }
        binding.rvList.adapter?.notifyDataSetChanged()
    }

    override fun onRatingSubmitted() {
        Util.hideProgressDialog()
        binding.tvMessage.text = ""
        binding.etComment.setText("")
        ratingPresenter.getRatings(ratingPresenter.vendorId ?: "")
    }

    override fun showError(message: String?) {
        // Errors from both fetching and submitting land here, so the dialog is closed either way.
        Util.hideProgressDialog()
        binding.tvMessage.text = message
    }

    override fun showLoading() = Unit

    override fun hideLoading() = Unit
}
