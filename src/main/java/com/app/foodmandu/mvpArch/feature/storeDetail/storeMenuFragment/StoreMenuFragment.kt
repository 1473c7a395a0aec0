/*
 * Paged store menu fragment. `onViewCreated` attaches the presenter and asks for page 1 of the
 * vendor and category found in the arguments. `showMenu` replaces the list for page 1 (or a null
 * page) and appends for later pages. Tapping "Add" sends the row's product with quantity 1 and its
 * row index. When the server accepts it, `onItemAdded` records that index in `addedRows`. `render`
 * rebuilds every row string from `items` and `addedRows`, so both must be kept in step by index.
 * The search, info and cart buttons open other screens, passing on the vendor id.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentStoreMenuBinding
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.restaurant.SearchProduct
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailActivityK
import com.app.foodmandu.mvpArch.feature.shared.adapter.foodmanduStore.StoreRowAdapter
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartActivity
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchActivity
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchActivity

/** A store's menu; "Add" puts the row's item in the cart; its search, info and cart open the vendor's screens. Arguments: vendorId, categoryId. */
class StoreMenuFragment : Fragment(), StoreMenuView {

    val presenter = StoreMenuPresenter()
    lateinit var binding: FragmentStoreMenuBinding
    /**
     * The products shown, in row order. Adapter positions index into this list.
     */
    val items = ArrayList<SearchProduct>()
    /**
     * Row indices into `items`, not product ids. A marked row shows " (in cart)".
     */
    val addedRows = HashSet<Int>()
    private lateinit var adapter: StoreRowAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStoreMenuBinding.inflate(inflater, container, false)
        // Each "Add" tap passes back the row position, which `addToCart` turns into an item.
        adapter = StoreRowAdapter(emptyList(), getString(R.string.fc2_add)) { position -> addToCart(position) }
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        // `getInt` returns 0 when the key or the arguments bundle is absent.
        val vendorId = arguments?.getInt(ARG_VENDOR_ID) ?: 0
        // `StoreSearchActivity` reads this extra as an int under "storeId".
        binding.btnSearch.setOnClickListener { startActivity(Intent(requireContext(), StoreSearchActivity::class.java).putExtra("storeId", vendorId)) }
        binding.btnFoodSearch.setOnClickListener { startActivity(Intent(requireContext(), UniversalSearchActivity::class.java).putExtra("storeId", vendorId)) }
        // This screen gets the vendor id as a string, unlike the other buttons.
        binding.btnInfo.setOnClickListener { startActivity(Intent(requireContext(), RestaurantDetailActivityK::class.java).putExtra("vendorId", vendorId.toString())) }
        // Passed as an int under the same "vendorId" key the fragment's own arguments use.
        binding.btnCart.setOnClickListener { startActivity(Intent(requireContext(), ShoppingCartActivity::class.java).putExtra(ARG_VENDOR_ID, vendorId)) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this)
        // Page 1 makes `showMenu` clear the list first. Without an arguments bundle, both ids are
        // null.
        presenter.getMenu(arguments?.getInt(ARG_VENDOR_ID), arguments?.getInt(ARG_CATEGORY_ID), 1)
    }

    override fun onDestroyView() {
        presenter.detachView()
        presenter.destroy()
        super.onDestroyView()
    }

    private fun addToCart(position: Int) {
        // A position beyond the list, for example a stale tap, is ignored.
        val item = items.getOrNull(position) ?: return
        // Always adds quantity 1. The product id is sent as a string, or null.
        presenter.addToCart(FoodCart(item.vendorId, item.productId?.toString(), 1f, null), position)
    }

    private fun render() {
        // Example: at index 0, the item "Momo" with price 150 whose index is in `addedRows`
        // renders as "Momo - Rs. 150 (in cart)".
        adapter.rows = items.mapIndexed { i, p -> "${p.name} - Rs. ${p.price}" + if (i in addedRows) " (in cart)" else "" }
        adapter.notifyDataSetChanged()
    }

    override fun showMenu(items: List<*>?, pageNo: Int?) {
        // Example: page 2 keeps the current items and adds the new ones after them; page 1 or null
        // starts over.
        if (pageNo == null || pageNo <= 1) this.items.clear()
        // Entries that are not `SearchProduct` are dropped; a null list adds nothing.
        items?.filterIsInstance<SearchProduct>()?.let { this.items.addAll(it) }
        // The empty message looks at the whole accumulated list, not just this page.
        binding.tvMessage.text = if (this.items.isEmpty()) getString(R.string.fc2_no_results) else ""
        render()
    }

    /**
     * Position is the row index given in `addToCart`; a null position still redraws but marks
     * nothing.
     */
    override fun onItemAdded(position: Int?) {
        if (position != null) addedRows.add(position)
        render()
        if (position != null) adapter.notifyItemChanged(position)
    }

    override fun showError(message: String?) {
        binding.tvMessage.text = message
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Argument keys; `ARG_VENDOR_ID` is also the extra key sent to the cart screen.
     */
    companion object {
        const val ARG_VENDOR_ID = "vendorId"
        const val ARG_CATEGORY_ID = "categoryId"
    }
}
