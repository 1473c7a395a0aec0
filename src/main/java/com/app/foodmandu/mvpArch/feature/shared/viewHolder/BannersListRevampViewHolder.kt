/*
 * Binds a paging banner carousel and a row of dot indicators into a RecyclerView row. bind first
 * cancels any auto-scroll and page callback left from an earlier bind. It then shows or hides the
 * pager, sets an adapter over the brand list and jumps to a start position near the middle of the
 * Int range. It builds one dot per brand and registers a callback that maps pager positions back
 * to list indices. That callback keeps the dots in step and, once scrolling settles, snaps back to
 * the same banner in the start block, while a main-thread handler moves forward one page every 3.5
 * s.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.app.foodmandu.R
import com.app.foodmandu.databinding.OneMartBannerBinding
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.mvpArch.feature.shared.adapter.foodmanduStore.StoreSubCategoryBannerAdapter

class BannersListRevampViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Must be assigned before bind or updateIndicators runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : OneMartBannerBinding
    // One auto-scroll and one page callback per holder: a new bind replaces those of the last one.
    private val handler = Handler(Looper.getMainLooper())
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    fun bind(item: StoreProductsItem?) {
        // Passing null drops every pending runnable on this handler, so a recycled holder stops
        // auto-scrolling the data it showed before.
        handler.removeCallbacksAndMessages(null)
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        val brandList = item?.brandList
        // listSize is 0 for a null item or list. The start position subtracts the remainder so it
        // is a multiple of listSize: for 4 brands, 1073741823 % 4 = 3, giving 1073741820, whose
        // index modulo 4 is 0, the first banner.
        val listSize = brandList?.size ?: 0

        // Start near the middle of the range so the pager can scroll in both directions
        val startPosition = if (listSize == 0) 0 else Int.MAX_VALUE / 2 - (Int.MAX_VALUE / 2 % listSize)

        // Created before the empty check, but only posted when there is at least one brand.
        val autoScrollRunnable = object : Runnable {
            override fun run() {
                // Always forward: after the last banner comes the next block's item 0, which the
                // idle snap below moves back into the block at startPosition.
                val nextPosition = binding.viewPager.currentItem + 1
                binding.viewPager.setCurrentItem(nextPosition, true)
                // Reposts itself, so it keeps ticking every 3.5 s until the next bind clears the
                // handler.
                handler.postDelayed(this, 3500)
            }
        }

        binding.apply {
            if (brandList.isNullOrEmpty()) {
                viewPager.visibility = View.GONE
                indicatorLayout.visibility = View.GONE
                // Returns from bind itself, since apply is inline, so no adapter, dots, callback
                // or auto-scroll are set up for an empty list.
                return
            }

            viewPager.visibility = View.VISIBLE
            // A single brand hides the dots but still gets the auto-scroll and snap-back.
            if (brandList.size == 1) {
                indicatorLayout.visibility = View.GONE
            } else {
                indicatorLayout.visibility = View.VISIBLE
            }
            val adapter = StoreSubCategoryBannerAdapter(brandList)
            viewPager.adapter = adapter
            // Jumps without animation before the callback is registered, so no onPageSelected
            // fires for it; the dots are set by hand further down.
            viewPager.setCurrentItem(startPosition, false)

            // ViewPager2 page margin setup
            val compositePageTransformer = CompositePageTransformer()
            // MarginPageTransformer takes pixels, so the gap is 8 px whatever the screen density;
            // the dot margins below are also raw pixels.
            compositePageTransformer.addTransformer(MarginPageTransformer(8))
            viewPager.setPageTransformer(compositePageTransformer)

            // Indicator setup
            indicatorLayout.removeAllViews()
            // removeAllViews above clears the dots from an earlier bind, so there is exactly one
            // dot per brand.
            for (i in 0 until listSize) {
                val indicator = ImageView(itemView.context).apply {
                    setImageResource(R.drawable.indicator_inactive)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(8, 0, 8, 0)
                    }
                }
                indicatorLayout.addView(indicator)
            }
            // Index 0 matches startPosition, because startPosition is a multiple of listSize.
            updateIndicators(0)

            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // With 4 brands, position 1073741822 % 4 = 2 lights the third dot.
                    val realPosition = position % listSize
                    updateIndicators(realPosition)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        val currentItem = viewPager.currentItem
                        val realPosition = currentItem % listSize
                        // With 4 brands, settling on 1073741824 gives 1073741824 % 4 = 0, so the
                        // pager jumps back to 1073741820 and shows the same banner.
                        viewPager.setCurrentItem(realPosition + startPosition, false)
                    }
                }
            }.also { viewPager.registerOnPageChangeCallback(it) }

            // First tick comes 3.5 s after bind, not at once.
            handler.postDelayed(autoScrollRunnable, 3500)
        }
    }

    /**
     * Casts each child to ImageView, so the layout may hold only the dots added in bind; an index
     * out of range leaves every dot inactive.
     */
    fun updateIndicators(selectedPosition: Int) {
        binding.apply {
            for (i in 0 until indicatorLayout.childCount) {
                val indicator = indicatorLayout.getChildAt(i) as ImageView
                indicator.setImageResource(
                    if (i == selectedPosition) R.drawable.indicator_active
                    else R.drawable.indicator_inactive
                )
            }
        }
    }
}
