/*
 * Revamp store screen that keeps the product state on the activity and draws from it: allProducts
 * is the loaded, unfiltered list, and the sub-category chips, the favourites view and showList
 * filter it into the adapter. StoreDetailRevampPresenter does the network work and calls back the
 * StoreDetailRevampView methods, which replace or append allProducts and set page and totalPages.
 * Paging starts in the list's scroll listener: inside a category it loads the next category,
 * otherwise the next page, and loadingMore blocks a second load until a result or error clears it.
 * Cart and favourite changes go through the presenter, and onCartLoaded shows the count of a cart
 * it receives.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityStoreDetailRevampBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.restaurant.storeProduct.CategoriesItem
import com.app.foodmandu.model.restaurant.storeProduct.StoreFilterResponse
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.model.restaurant.storeProduct.SubCategoriesItem
import com.app.foodmandu.mvpArch.feature.shared.adapter.foodmanduStore.StorePromoBannerAdapter
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreAddToCartBottomSheet
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreEditCartBottomSheet
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreCartCount
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouriteFragment
import com.app.foodmandu.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout

/**
 * The revamp store screen: promo banners, category tabs with sub-category chips, products with a
 * heart and a quantity stepper, paging, the filter sheet and the cart count.
 */
class StoreDetailRevampActivity : BaseMvpActivity(), StoreDetailRevampView {

    /**
     * Non-null once onCreate has inflated it; every use goes through safe calls.
     */
    @JvmField
    var binding: ActivityStoreDetailRevampBinding? = null

    @JvmField
    var filterBottomSheet: BottomSheetDialogFragment? = null

    /**
     * Filter choices kept between sheet openings; reloadStoreDetail and openKeyword send them with
     * every product request.
     */
    @JvmField
    var selectedFilters: ArrayList<Any?>? = ArrayList()

    /**
     * Null until chosen; reloadStoreDetail then sends "REL".
     */
    @JvmField
    var selectedSort: String? = null

    @JvmField
    var filterToggle = false

    @JvmField
    var filtersUpdated = false

    @JvmField
    var reloadFlag = false

    /**
     * The id as the intent gave it; code that needs a number parses it, so a non-numeric id
     * becomes null, or 0 for the cart screen.
     */
    @JvmField
    var storeIdString: String? = null

    var selectedProductId: Int? = null
    /**
     * When set, the next showList scrolls once to selectedProductId and clears this flag, so later
     * lists don't jump.
     */
    var openProductOnLoad = false
    /**
     * Category id as text, null while the whole store is shown; the tab listener and loadMore
     * compare against it, and FAVOURITES_CATEGORY marks the favourites list.
     */
    var selectedCategoryId: String? = null
        private set
    /**
     * While true, showList leaves the pending scroll for a later list.
     */
    var isTouching = false

    val storeSubCategoryListRevampAdapter = StoreSubCategoryListRevampAdapter(StoreDetailSubCategoryHandler(this, true, 1))

    /**
     * Adapter callbacks: the add handler, the heart through toggleFavourite, and a row tap through
     * openProduct.
     */
    private val productAdapter = StoreProductAdapter(StoreDetailItemAddHandler(this, 0)) { item, add -> toggleFavourite(item, add) }.also {
        it.onOpen = { item -> openProduct(item) }
    }
    private var categories: List<CategoriesItem> = emptyList()
    private var subCategories: List<SubCategoriesItem> = emptyList()
    /**
     * Every product loaded so far, unfiltered; chips and favourites filter this, so paging appends
     * here as well as in the adapter.
     */
    private var allProducts: List<StoreProductsItem> = emptyList()
    /**
     * Chosen sub-category ids as text; empty means no chip filter.
     */
    private val selectedSubCategories = HashSet<String>()
    /**
     * page and totalPages come from each response and default to 1, so a response without them
     * ends paging.
     */
    private var page = 1
    private var totalPages = 1
    /**
     * True while a next page or category is loading; hideLoading, appendProducts and showError
     * clear it.
     */
    private var loadingMore = false
    private var filterOptions: StoreFilterResponse? = null

    /**
     * Registered while the activity is being constructed, as the activity result API requires
     * before the activity starts; the listener receives what the cart screen returns.
     */
    private val cartLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), StoreDetailResultListener(this))

    /**
     * createPresenter builds a StoreDetailRevampPresenter, so this cast holds.
     */
    private val storePresenter get() = presenter as StoreDetailRevampPresenter

    override fun createPresenter(): BasePresenter = StoreDetailRevampPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = ActivityStoreDetailRevampBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        storeIdString = intent.getStringExtra(EXTRA_STORE_ID)
        binding.subCategoryList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.subCategoryList.adapter = storeSubCategoryListRevampAdapter
        binding.promoBannerList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.productList.layoutManager = LinearLayoutManager(this)
        binding.productList.adapter = productAdapter
        binding.productList.setOnTouchListener(StoreDetailTouchListener(this, 0))
        binding.productList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loads more only when the list can't scroll further down and the last move went
                // down, so reaching the end any other way doesn't load.
                if (!recyclerView.canScrollVertically(1) && dy > 0) loadMore()
            }
        })
        // Trimmed text; openKeyword ignores an empty result.
        binding.searchButton.setOnClickListener { openKeyword(binding.searchEdit.text.toString().trim()) }
        binding.filterButton.setOnClickListener { openFilterSheet() }
        binding.filterButtonSecondary.setOnClickListener { openFilterSheet() }
        binding.cartButton.setOnClickListener { openCart() }
        binding.categoryTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab tags hold category ids; a tap on the category already shown sends nothing,
                // which also keeps selectCategory's own select() from requesting the category
                // twice.
                val id = tab.tag as Int?
                if (id?.toString() != selectedCategoryId) StoreDetailActionHandler(this@StoreDetailRevampActivity, 4).invoke(id)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Handed whether the device is offline, before the first requests go out.
        StoreDetailActionHandler(this, 3).invoke(!isConnected())
        // A missing or non-numeric id loads with null.
        loadStoreDetail(storeIdString?.toIntOrNull())
        storePresenter.loadFilterOptions()
    }

    fun loadStoreDetail(storeId: Int?) {
        // Paging starts again from the first page for the new store.
        page = 1
        storePresenter.loadStoreDetail(storeId)
    }

    /** The products again under the chosen sort, filters and toggle. */
    fun reloadStoreDetail() {
        storePresenter.getProducts(selectedSort ?: "REL", selectedFilters, filterToggle)
    }

    fun openKeyword(keyword: String?) {
        if (keyword.isNullOrEmpty()) return
        binding?.searchEdit?.setText(keyword)
        // The keyword goes in getProducts' first argument, the one reloadStoreDetail fills with
        // the sort, together with the current filters and toggle.
        storePresenter.getProducts(keyword, selectedFilters, filterToggle)
    }

    /** A product in the cart opens the sheet that confirms its quantity (kind 2 in the favourites list); any other, the add sheet. */
    private fun openProduct(item: StoreProductsItem) {
        // Favourites are recognised by the selected id's text, "-11".
        val favourites = selectedCategoryId == FAVOURITES_CATEGORY.toString()
        val confirm = StoreDetailSubCategoryHandler(this, favourites, if (favourites) 2 else 0)
        // A quantity above 0 means the product is in the cart; a null quantity counts as 0 and
        // opens the add sheet.
        val sheet = if ((item.quantity ?: 0) > 0) {
            // The edit sheet's callbacks take Any?, so the id is cast back to Int? and the heart
            // state to Boolean here.
            StoreEditCartBottomSheet(item, { id, quantity -> confirm(id as Int?, quantity) }) { _, add -> toggleFavourite(item, add as Boolean) }
        } else {
            // A non-numeric store id reaches the add sheet as null.
            StoreAddToCartBottomSheet(item, storeIdString?.toIntOrNull())
        }
        sheet.show(supportFragmentManager, "StoreAddToCartBottomSheet")
    }

    private fun openFilterSheet() {
        // Same sheet as the classic screen; its result goes through a StoreDetailDataHandler for
        // this activity.
        val sheet = StoreFilterBottomSheet(filterOptions, selectedSort, selectedFilters, filterToggle) { sort, filters, toggle, reset ->
            StoreDetailDataHandler(this, 1).invoke(sort, filters, toggle, reset)
        }
        filterBottomSheet = sheet
        sheet.show(supportFragmentManager, "store_filter")
    }

    private fun openCart() {
        // Cart screen opened by class name with the vendor id; a missing or non-numeric id sends
        // 0.
        val intent = Intent().setClassName(this, CART_SCREEN).putExtra("vendorId", storeIdString?.toIntOrNull() ?: 0)
        // Launched only if the system resolves that activity; otherwise the button does nothing.
        if (packageManager.resolveActivity(intent, 0) != null) cartLauncher.launch(intent)
    }

    private fun loadMore() {
        // A load already running ends the call here; the result and error callbacks clear the
        // flag.
        if (loadingMore) return
        val category = selectedCategoryId?.toIntOrNull()
        if (category != null) {
            // Inside a category, more means the next category in tab order: with categories 10,
            // 20, 30 and 20 shown, 30 loads; with 30 shown, getOrNull gives null and nothing
            // loads.
            val next = categories.getOrNull(findCategoryIndex(category) + 1)?.categoryId ?: return
            loadingMore = true
            StoreDetailActionHandler(this, 1).invoke(next)
        } else if (page < totalPages) {
            loadingMore = true
            // Outside a category, pages go up to totalPages; the next page number is sent with the
            // number of rows already shown.
            storePresenter.loadPage(page + 1, productAdapter.itemCount, true)
        }
    }

    fun selectCategory(id: Int?) {
        // Set before the tab is selected, so onTabSelected sees the same id and sends nothing.
        selectedCategoryId = id?.toString()
        // Chip choices belong to one category, so they are cleared and only this category's
        // sub-categories are offered.
        selectedSubCategories.clear()
        storeSubCategoryListRevampAdapter.setItems(subCategories.filter { it.categoryId == id })
        binding?.categoryTabs?.let { tabs ->
            val index = findCategoryIndex(id ?: return@let)
            if (index >= 0 && tabs.selectedTabPosition != index) tabs.getTabAt(index)?.select()
        }
        // Favourites need no request: the loaded products marked favourite are listed, and a
        // StoreMenuFavouriteFragment with the same items is added over the content and put on the
        // back stack.
        if (id == FAVOURITES_CATEGORY) {
            showList(allProducts.filter { it.isFavourite == true })
            supportFragmentManager.beginTransaction().add(android.R.id.content, StoreMenuFavouriteFragment(storeIdString, allProducts.filter { it.isFavourite == true })).addToBackStack(null).commit()
        } else {
            StoreDetailActionHandler(this, 2).invoke(id)
        }
    }

    fun showSubCategory(index: Int) {
        // An index outside the categories does nothing.
        val category = categories.getOrNull(index) ?: return
        selectCategory(category.categoryId)
    }

    fun findCategoryIndex(categoryId: Int): Int = categories.indexOfFirst { it.categoryId == categoryId }

    /** Multiple sub-categories may be chosen when [multiple] is set; the list shows their products. */
    fun updateSubCategoryState(subCategoryId: String, selected: Boolean, multiple: Boolean) {
        // Single choice clears earlier chips first: with multiple false, picking B after A leaves
        // only B.
        if (!multiple) selectedSubCategories.clear()
        if (selected) selectedSubCategories.add(subCategoryId) else selectedSubCategories.remove(subCategoryId)
        // Ids are compared as text to match the String chip ids; with no chip chosen all loaded
        // products show.
        showList(if (selectedSubCategories.isEmpty()) allProducts else allProducts.filter { it.subCategoryId.toString() in selectedSubCategories })
    }

    /**
     * Item type of the first loaded product with that id, or null when none is loaded.
     */
    fun productFlag(id: Int?): String? = allProducts.firstOrNull { it.productId == id }?.itemType

    fun addToCart(id: Int?, value: String, itemType: String?, fromComment: Boolean) {
        val product = allProducts.firstOrNull { it.productId == id }
        // Text that doesn't parse stores 0 and sends 0f; "3" stores 3 and sends 3.0.
        product?.quantity = value.toIntOrNull() ?: 0
        storePresenter.updateCart(FoodCart(storeIdString?.toIntOrNull(), id.toString(), value.toFloatOrNull() ?: 0f, null))
    }

    fun updateProductQuantity(id: Int?, quantity: String, food: StoreProductsItem?) {
        // The row's own item is updated too, in case it isn't the loaded copy.
        food?.quantity = quantity.toIntOrNull() ?: 0
        addToCart(id, quantity, food?.itemType ?: productFlag(id), false)
        // false: only the product's row is redrawn here.
        updateCartCount(id, false)
    }

    /** The rows of product [categoryId] show its count again; in the favourites list the cart reloads too. */
    fun updateCartCount(categoryId: Int?, hasItem: Boolean) {
        productAdapter.refreshProduct(categoryId)
        // true also asks the presenter for the cart again.
        if (hasItem) refreshCart()
    }

    fun refreshCart() {
        storePresenter.refreshCart()
    }

    fun handleFinish() {
        finish()
    }

    private fun toggleFavourite(item: StoreProductsItem, add: Boolean) {
        // The heart changes at once, before the server answers; the new state travels with the
        // request so the reply can say added or removed.
        item.isFavourite = add
        productAdapter.refreshProduct(item.productId)
        storePresenter.updateFavourite(FavouriteItem(storeIdString, item.productId.toString(), if (add) "Add" else "Remove"), add)
    }

    private fun showList(products: List<StoreProductsItem>) {
        productAdapter.setItems(products)
        // The empty text shows only for an empty list and is always the no-products message.
        binding?.errorText?.visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
        binding?.errorText?.setText(R.string.store_no_products)
        // The scroll is used at most once, never while the list is touched; if the product isn't
        // in this list nothing scrolls, but the request is still used up.
        if (openProductOnLoad && !isTouching) {
            openProductOnLoad = false
            val index = products.indexOfFirst { it.productId == selectedProductId }
            if (index >= 0) binding?.productList?.scrollToPosition(index)
        }
    }

    /**
     * A finishing or destroyed activity counts as detached.
     */
    override val isViewAttached: Boolean
        get() = !isFinishing && !isDestroyed

    override fun isConnected() = Util.isNetworkAvailable(this)

    override fun showLoading() {
        binding?.progressView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // Also clears the paging guard, so any result that hides loading lets the next load start.
        loadingMore = false
        binding?.progressView?.visibility = View.GONE
    }

    override fun showStoreDetail(response: StoreProductResponse) {
        binding?.storeName?.text = response.storeName
        categories = response.categories ?: emptyList()
        subCategories = response.subCategories ?: emptyList()
        // Paging restarts from the page the response reports; missing values count as 1, which
        // ends paging.
        page = response.page ?: 1
        totalPages = response.totalPages ?: 1
        // The whole store is shown again, so no category is selected.
        selectedCategoryId = null
        binding?.promoBannerList?.adapter = StorePromoBannerAdapter(response.promoBanners ?: emptyList(), StoreDetailActionHandler(this, 0))
        binding?.categoryTabs?.let { tabs ->
            tabs.removeAllTabs()
            // Tabs are added unselected, so building them fires no onTabSelected and requests no
            // category.
            categories.forEach { tabs.addTab(tabs.newTab().setText(it.name).setTag(it.categoryId), false) }
        }
        allProducts = response.products ?: emptyList()
        showList(allProducts)
        // The cart is fetched after the products so the badge matches this store.
        refreshCart()
    }

    override fun showFilterOptions(response: StoreFilterResponse) {
        filterOptions = response
    }

    override fun showProducts(response: StoreProductResponse, isLoggedIn: Boolean) {
        page = response.page ?: 1
        totalPages = response.totalPages ?: 1
        allProducts = response.products ?: emptyList()
        showList(allProducts)
        // The cart is fetched only when the flag fixed at the request's start says logged in.
        if (isLoggedIn) refreshCart()
    }

    override fun appendProducts(response: StoreProductResponse, count: Int) {
        loadingMore = false
        // Keeps the current page when the response gives none.
        page = response.page ?: page
        val more = response.products ?: emptyList()
        allProducts = allProducts + more
        // New products go into allProducts and into the adapter at position count: with 20 rows
        // shown, 10 arriving fill rows 20 to 29.
        productAdapter.insertItems(count, more)
    }

    override fun showCategoryProducts(response: StoreProductResponse, append: Boolean) {
        val products = response.products ?: emptyList()
        // true adds after the rows already shown; false replaces the list and goes through
        // showList for the empty text and pending scroll.
        if (append) {
            allProducts = allProducts + products
            productAdapter.insertItems(productAdapter.itemCount, products)
        } else {
            allProducts = products
            showList(products)
        }
    }

    override fun onFavouriteUpdated(added: Boolean) {
        // The flag is the one fixed when the request started, not a value read from the reply.
        Toast.makeText(this, if (added) R.string.store_favourite_added else R.string.store_favourite_removed, Toast.LENGTH_SHORT).show()
    }

    override fun onCartLoaded(cart: Any?) {
        // StoreCartCount reads the count from whatever value arrives; the badge hides at 0.
        val count = StoreCartCount.of(cart)
        binding?.cartCountText?.text = count.toString()
        binding?.cartCountText?.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun onCartUpdated() {
        refreshCart()
    }

    fun showError(stringRes: Int) {
        // Overload for callers holding a string resource.
        showError(getString(stringRes))
    }

    override fun showError(message: String?) {
        // Clears the paging guard, so a failed load can be tried again on the next scroll.
        loadingMore = false
        binding?.errorText?.visibility = View.VISIBLE
        binding?.errorText?.text = message
    }

    companion object {
        @JvmField
        val INIT_MARKER = 0

        const val EXTRA_STORE_ID = "store_id"
        /**
         * Category id that selectCategory treats as the favourites list instead of sending a
         * request.
         */
        const val FAVOURITES_CATEGORY = -11

        /** The store's cart screen, opened for a result: the products whose quantity changed there. */
        const val CART_SCREEN = "com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartActivity"
    }
}
