/*
 * Compound view that inflates its own layout and forwards its two buttons' taps to a single
 * listener.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.app.foodmandu.R

/** The classic store screen's bar: a search box with its button, and the filter button. */
class StoreActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnActionListener {
        fun onSearch(keyword: String)

        fun onFilter()
    }

    init {
        inflate(context, R.layout.view_store_action, this)
    }

    /**
     * Looks the children up on each call, after init has inflated them; a second call replaces
     * both click handlers.
     */
    fun setOnActionListener(listener: OnActionListener) {
        val searchEdit = findViewById<EditText>(R.id.searchEdit)
        findViewById<Button>(R.id.searchButton).setOnClickListener {
            // Trimmed before it is passed, so "  tea " arrives as "tea" and spaces alone arrive
            // empty.
            listener.onSearch(searchEdit.text.toString().trim())
        }
        findViewById<Button>(R.id.filterButton).setOnClickListener { listener.onFilter() }
    }
}
