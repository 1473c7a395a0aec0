/*
 * Favourites tab fragment that lists the products passed to its constructor. There is no load of
 * its own. Tapping a heart flips the item's `isFavourite` and redraws that row at once, before the
 * server answers. It then sends an "Add" or "Remove" `FavouriteItem` through the presenter. The
 * server's reply message, or an error, is shown in `tvMessage`. The presenter is attached in
 * `onCreateView` and destroyed in `onDestroyView`, bounding all requests to the view's life.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.foodmandu.databinding.FragmentStoreMenuBinding
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreProductAdapter

/** The store menu's Favourites tab: the store's favourite [products], each with a heart. */
class StoreMenuFavouriteFragment(private val storeId: String? = null, private val products: List<StoreProductsItem> = emptyList()) : Fragment(), StoreMenuFavouriteView {

    /**
     * Created together with the fragment. Attached in `onCreateView` and destroyed in
     * `onDestroyView`.
     */
    val presenter = StoreMenuFavouritePresenter()
    lateinit var binding: FragmentStoreMenuBinding
    /**
     * The click lambda refers to `adapter` itself. This works because it only runs on a tap, after
     * construction has finished.
     */
    private val adapter: StoreProductAdapter = StoreProductAdapter { item, add ->
        item.isFavourite = add
        adapter.refreshProduct(item.productId)
        // The store id is sent as given, possibly null. The product id goes as a string and the
        // action as "Add" or "Remove".
        presenter.updateFavourite(FavouriteItem(storeId, item.productId.toString(), if (add) "Add" else "Remove"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStoreMenuBinding.inflate(inflater, container, false)
        // Clickable with an opaque background, so taps on empty space stop here instead of
        // reaching views beneath the fragment.
        binding.root.apply { setBackgroundColor(Color.WHITE); isClickable = true }
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter.apply { setItems(products) }
        presenter.attachView(this)
        // The products arrive ready, so the progress bar is hidden straight away.
        hideLoading()
        return binding.root
    }

    /**
     * Disposes the presenter's requests before the view is torn down.
     */
    override fun onDestroyView() = presenter.destroy().also { super.onDestroyView() }

    /**
     * Any reply that is not a `GeneralSuccessResponse` gives a null message.
     */
    override fun onFavouriteUpdated(response: Any?) = showError((response as? GeneralSuccessResponse)?.message)

    override fun showError(message: String?) = binding.tvMessage.setText(message)
    /**
     * Nothing ever loads here, so there is no loading state to show.
     */
    override fun showLoading() = Unit
    override fun hideLoading() = binding.progressBar.setVisibility(View.GONE)
}
