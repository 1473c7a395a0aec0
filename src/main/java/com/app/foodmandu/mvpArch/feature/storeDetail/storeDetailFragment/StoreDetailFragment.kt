/*
 * Classic store fragment: it wires a product list whose adapter has no stepper or heart, then
 * attaches the presenter and asks for the store and the app info. Results arrive through the
 * StoreDetailFragmentView methods, which all go through the nullable binding, so a callback after
 * onDestroyView changes nothing. The store id comes only from the arguments under ARG_STORE_ID.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.foodmandu.databinding.FragmentStoreDetailBinding
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreProductAdapter
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailActivity
import com.app.foodmandu.util.Util

/** The store fragment: a store's products, a keyword search in it, and the cart count. */
class StoreDetailFragment : Fragment(), StoreDetailFragmentView {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentStoreDetailBinding? = null
    private val presenter = StoreDetailFragmentPresenter()
    /**
     * Built without listeners, so rows show only the name and price.
     */
    private val productAdapter = StoreProductAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentStoreDetailBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.productList.layoutManager = LinearLayoutManager(requireContext())
        binding.productList.adapter = productAdapter
        binding.searchButton.setOnClickListener {
            // Searches always send an empty filter list and toggle false.
            presenter.searchProducts(binding.searchEdit.text.toString().trim(), ArrayList<Any>(), false)
        }
        // The store's name opens the classic store screen, with the keyword typed here.
        binding.storeName.setOnClickListener {
            startActivity(Intent(requireContext(), StoreDetailActivity::class.java).putExtra(StoreDetailActivity.EXTRA_STORE_ID, requireArguments().getString(ARG_STORE_ID))
                .putExtra(StoreDetailActivity.EXTRA_KEYWORD, binding.searchEdit.text.toString().trim().ifEmpty { null }))
        }
        // Attached before the first requests, because the presenter acts only while a view is
        // attached.
        presenter.attachView(this)
        // A missing argument becomes an empty id, which the presenter turns into a null storeId.
        presenter.getStore(requireArguments().getString(ARG_STORE_ID).orEmpty())
        presenter.getAppInfo(requireContext())
    }

    override fun onDestroyView() {
        presenter.detachView()
        presenter.destroy()
        binding = null
        super.onDestroyView()
    }

    override fun isConnected() = Util.isNetworkAvailable(requireContext())

    /**
     * isAdded is checked first, so isConnected's requireContext is never reached on a detached
     * fragment.
     */
    override fun canLoad() = isAdded && isConnected()

    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
    }

    override fun showStore(response: StoreProductResponse) {
        binding?.storeName?.text = response.storeName
        // The store response also carries products, so the list is filled from it as well.
        showProducts(response)
    }

    override fun showProducts(response: StoreProductResponse) {
        // A success hides any earlier error text.
        binding?.errorText?.visibility = View.GONE
        productAdapter.setItems(response.products)
    }

    override fun showCart(cart: Any?) {
        // The label is the summed quantity, so cart lines of 2 and 1 show 3.
        binding?.cartCountText?.text = StoreCartCount.of(cart).toString()
    }

    override fun showDeliverySchedule(schedule: String?) {
        // The schedule is kept only as the store name's content description, never as visible
        // text.
        binding?.storeName?.contentDescription = schedule
    }

    override fun showError(message: String?) {
        binding?.errorText?.visibility = View.VISIBLE
        binding?.errorText?.text = message
    }

    companion object {
        const val ARG_STORE_ID = "store_id"
    }
}
