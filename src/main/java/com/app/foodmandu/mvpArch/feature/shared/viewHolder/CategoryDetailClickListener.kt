/*
 * Handles a tap on a vendor's favourite icon. For a logged-in user with network, it flips the
 * vendor's isFavouriteInt flag and icon. Unfavouriting calls the holder's interactor through an Rx
 * chain and refreshes the adapter on success; after 1 s it drops the vendor from the shared
 * favourites list and calls emptyListener once that list is empty. Favouriting posts an Add
 * request instead. Every logged-in tap ends by posting a FavouriteVendorEvent on the default
 * EventBus.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.app.foodmandu.R
import com.app.foodmandu.apiInterface.RequestParams
import com.app.foodmandu.model.HomeSubCategoryDTO
import com.app.foodmandu.model.event.FavouriteVendorEvent
import com.app.foodmandu.model.listener.EmptyListener
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.mvpArch.feature.shared.adapter.categoryDetailAdapter.CategoryDetailAdapterNew
import com.app.foodmandu.network.FoodManduRestClient
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.wrapSingle
import com.app.foodmandu.util.responseHandler.EmptyResponseHandler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus

class CategoryDetailClickListener(
    val context: Context,
    val vendor: HomeSubCategoryDTO?,
    val holder: CategoryDetailViewHolder,
    val disposables: CompositeDisposable,
    val adapter: CategoryDetailAdapterNew,
    val favourites: ArrayList<HomeSubCategoryDTO>,
    val emptyListener: EmptyListener
) : OnClickListener {
    override fun onClicked() {
        // A logged-out tap does nothing at all, not even the event.
        if (!Util.isLoggedIn()) return

        // When offline, nothing is toggled, but the event below is still posted with the unchanged
        // flag.
        if (Util.isLoggedIn() && Util.isNetworkAvailable(context)) {
            // The safe call yields a nullable Boolean, so a null vendor fails this test and takes
            // the add branch.
            if (vendor?.isFavouriteInt == true) {
                // Icon and flag change at once, before any server reply.
                holder.favouriteIcon.setImageResource(R.drawable.ic_favouite_icon_grey)
                vendor.isFavouriteInt = false

                // Remove the vendor from the user's favourites on the server
                Single.create<Boolean> { emitter -> emitter.onSuccess(Util.isNetworkAvailable(context)) }
                    .flatMap {
                        // The network flag emitted above is ignored; the removal runs whatever its
                        // value.
                        holder.interactor.removeFavouriteVendor(vendor.vendorId, disposables)
                    }
                    .wrapSingle()
                    ?.subscribe(
                        { adapter.notifyDataSetChanged() },
                        { error -> Util.showToast(context, error.message ?: "") }
                    )
                    ?.let { disposables.add(it) }

                Util.showToast(context, "haha")
                // Removal from the list waits 1 s. It uses the vendor's position at that moment,
                // and a vendor no longer listed is skipped.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        // indexOf relies on HomeSubCategoryDTO equality and returns -1 when the
                        // vendor is gone, which the range check skips.
                        val position = favourites.indexOf(vendor)
                        if (position in favourites.indices) favourites.removeAt(position).also { adapter.notifyItemRemoved(position) }
                        // Fires whenever the list is empty after the delay, even if nothing was
                        // removed on this pass.
                        if (favourites.isEmpty()) emptyListener.onEmpty()
                    }, 1000
                )
            } else {
                holder.favouriteIcon.setImageResource(R.drawable.ic_favouite_icon_colored)
                vendor?.isFavouriteInt = true

                // vendorId goes into the request parameters as a String.
                val vendorIDint = vendor?.vendorId.toString()
                val rp = RequestParams().apply {
                    put("VendorId", vendorIDint)
                    put("action", "Add")
                }
                // Nothing here reacts to the result; it goes to
                // EmptyResponseHandler.responseHandler.
                FoodManduRestClient.postRequest(
                    "vendor/UpdateUserFavorite",
                    rp,
                    EmptyResponseHandler.responseHandler
                )
            }
        }

        // adapterPosition is RecyclerView.NO_POSITION (-1) if the holder is no longer bound when
        // this runs.
        EventBus.getDefault().post(
            vendor?.let {
                FavouriteVendorEvent(
                    it.vendorId,
                    vendor.isFavouriteInt,
                    holder.adapterPosition
                )
            }
        )
    }
}
