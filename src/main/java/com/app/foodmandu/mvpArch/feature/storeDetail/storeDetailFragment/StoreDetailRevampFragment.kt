/*
 * Revamp store fragment: it sets up the list, search, category tabs and paging, and attaches its
 * presenter. The store is requested only after an attempt to read the last known location. One
 * scroll trigger serves two paging modes: with no category selected it fetches the next server
 * page, and with one it appends the next category. Quantity and favourite taps change the item and
 * redraw its row before the presenter is told.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentStoreDetailRevampBinding
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.restaurant.storeProduct.CategoriesItem
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreProductAdapter
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampActivity
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.enums.StoreScrollNavigationEnum
import com.google.android.material.tabs.TabLayout

/**
 * The revamp store fragment: the store near the user, a search box, category tabs, products with a
 * heart and a quantity stepper, paging, and the cart count.
 */
class StoreDetailRevampFragment : Fragment(), StoreDetailRevampFragmentView {

    var latitude = 0.0
    var longitude = 0.0

    private var binding: FragmentStoreDetailRevampBinding? = null
    private val presenter = StoreDetailRevampFragmentPresenter()
    /**
     * Both listeners are given, so every product row shows the stepper and the heart.
     */
    private val productAdapter = StoreProductAdapter({ id, quantity, food -> changeQuantity(id, quantity, food) }) { item, add -> toggleFavourite(item, add) }
    private var categories: List<CategoriesItem> = emptyList()
    /**
     * Null means paging goes by server page number; non-null means paging goes category by
     * category.
     */
    private var selectedCategory: Int? = null
    /**
     * Together with totalPages, set from the last full list; loadMore stops once page reaches
     * totalPages.
     */
    private var page = 1
    private var totalPages = 1
    /**
     * True while a next page or category loads, so repeated bottom scroll events start only one
     * load; hideLoading, appendProducts and showError clear it.
     */
    private var loadingMore = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentStoreDetailRevampBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.productList.layoutManager = LinearLayoutManager(requireContext())
        binding.productList.adapter = productAdapter
        binding.productList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires only while scrolling down with no room left below, that is, at the bottom
                // of the list.
                if (!recyclerView.canScrollVertically(1) && dy > 0) loadMore()
            }
        })
        binding.searchButton.setOnClickListener {
            presenter.searchProducts(binding.searchEdit.text.toString().trim(), ArrayList<Any>(), false)
        }
        binding.categoryTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab tag holds the category id set in setCategoryNavigation, and this load
                // replaces the list rather than appending to it.
                selectedCategory = tab.tag as Int?
                presenter.loadCategory(selectedCategory, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The store's name opens the revamp store screen, with its filters and cart.
        binding.storeName.setOnClickListener {
            startActivity(Intent(requireContext(), StoreDetailRevampActivity::class.java).putExtra(StoreDetailRevampActivity.EXTRA_STORE_ID, requireArguments().getString(ARG_STORE_ID)))
        }
        presenter.attachView(this)
        // A missing or non-numeric argument leaves storeId null.
        val storeId = requireArguments().getString(ARG_STORE_ID)?.toIntOrNull()
        presenter.storeId = storeId
        presenter.getAppInfo(requireContext())
        // The store loads only when the location step calls onFinish, and the list starts at the
        // top.
        fetchLocation(object : StoreLocationCallback {
            override fun onFinish() {
                presenter.loadStore(storeId, StoreScrollNavigationEnum.TOP)
            }
        })
    }

    override fun onDestroyView() {
        presenter.detachView()
        presenter.destroy()
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("MissingPermission")
    private fun fetchLocation(callback: StoreLocationCallback) {
        // Cast to a nullable type, so a missing service gives no location rather than a crash.
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val location: Location? = try {
            // Takes the first enabled provider that has a last known fix; if none has one, the
            // location is null.
            manager?.getProviders(true)?.firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
        } catch (e: SecurityException) {
            null
        }
        // Runs even with a null location, and the callback is handed along with it.
        StoreDetailInvokeFunction(this, callback, 2).invoke(location)
    }

    private fun loadMore() {
        if (loadingMore) return
        val category = selectedCategory
        if (category != null) {
            // An id missing from categories gives index -1 + 1 = 0, the first category; after the
            // last category, nothing more loads.
            val next = categories.getOrNull(categories.indexOfFirst { it.categoryId == category } + 1)?.categoryId ?: return
            loadingMore = true
            // selectedCategory moves to the appended category so the next scroll continues from
            // it; the selected tab stays the same.
            selectedCategory = next
            presenter.loadCategory(next, true)
        } else if (page < totalPages) {
            loadingMore = true
            // The current item count marks where appendProducts inserts the page: with 20 rows
            // shown, the new page goes after row 20.
            presenter.loadPage(page + 1, productAdapter.itemCount, true)
        }
    }

    private fun changeQuantity(id: Int?, quantity: String, food: StoreProductsItem?) {
        // An unparsable quantity is stored as 0.
        food?.quantity = quantity.toIntOrNull() ?: 0
        productAdapter.refreshProduct(id)
        // The product id goes as a String and the quantity as a Float, so "3" becomes 3.0; a null
        // id becomes "null".
        presenter.addToCart(FoodCart(presenter.storeId, id.toString(), quantity.toFloatOrNull() ?: 0f, null))
    }

    private fun toggleFavourite(item: StoreProductsItem, add: Boolean) {
        // Set before the request, so the heart changes at once.
        item.isFavourite = add
        productAdapter.refreshProduct(item.productId)
        // The action is "Add" or "Remove" by add, and add is passed again for the result message.
        presenter.updateFavourite(FavouriteItem(presenter.storeId?.toString(), item.productId.toString(), if (add) "Add" else "Remove"), add)
    }

    override fun isConnected() = Util.isNetworkAvailable(requireContext())

    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // Every hide also ends a running load-more, so a finished category load frees the scroll
        // trigger.
        loadingMore = false
        binding?.progressBar?.visibility = View.GONE
    }

    override fun setStoreProducts(response: StoreProductResponse) {
        binding?.storeName?.text = response.storeName
        // Missing paging values default to 1, so no further page is requested for this list.
        page = response.page ?: 1
        totalPages = response.totalPages ?: 1
        productAdapter.setItems(response.products)
        presenter.refreshCart()
    }

    override fun scrollToSection(section: StoreScrollNavigationEnum) {
        val binding = binding ?: return
        when (section) {
            // PRODUCTS and TOP both scroll to the first row, while CATEGORIES only focuses the
            // tabs.
            StoreScrollNavigationEnum.PRODUCTS -> binding.productList.scrollToPosition(0)
            StoreScrollNavigationEnum.CATEGORIES -> binding.categoryTabs.requestFocus()
            StoreScrollNavigationEnum.TOP -> binding.productList.scrollToPosition(0)
        }
    }

    override fun setCategoryNavigation(response: StoreProductResponse) {
        val tabs = binding?.categoryTabs ?: return
        categories = response.categories ?: emptyList()
        tabs.removeAllTabs()
        // Tabs are added unselected, so building them starts no category load.
        categories.forEach { tabs.addTab(tabs.newTab().setText(it.name).setTag(it.categoryId), false) }
    }

    override fun showProducts(response: StoreProductResponse, isLoggedIn: Boolean) {
        binding?.errorText?.visibility = View.GONE
        page = response.page ?: 1
        totalPages = response.totalPages ?: 1
        productAdapter.setItems(response.products)
        // The cart count is refreshed only for a logged-in user.
        if (isLoggedIn) presenter.refreshCart()
    }

    override fun appendProducts(response: StoreProductResponse, count: Int) {
        loadingMore = false
        page = response.page ?: page
        // Inserted at the count sent with the request, which the adapter clamps to its size.
        productAdapter.insertItems(count, response.products)
    }

    override fun showCategoryProducts(response: StoreProductResponse, append: Boolean) {
        // Appending adds after the last row, and otherwise the category replaces the list; page
        // and totalPages stay as they are.
        if (append) productAdapter.insertItems(productAdapter.itemCount, response.products) else productAdapter.setItems(response.products)
    }

    override fun onFavouriteUpdated(added: Boolean) {
        // The direction comes from the flag saved when the request started, not from the response.
        Toast.makeText(requireContext(), if (added) R.string.store_favourite_added else R.string.store_favourite_removed, Toast.LENGTH_SHORT).show()
    }

    override fun showCart(cart: Any?) {
        binding?.cartCountText?.text = StoreCartCount.of(cart).toString()
    }

    override fun showDeliverySchedule(schedule: String?) {
        binding?.storeName?.contentDescription = schedule
    }

    override fun showError(message: String?) {
        // Clearing the flag lets the next scroll to the bottom start another load.
        loadingMore = false
        binding?.errorText?.visibility = View.VISIBLE
        binding?.errorText?.text = message
    }

    companion object {
        const val ARG_STORE_ID = "store_id"
    }
}
