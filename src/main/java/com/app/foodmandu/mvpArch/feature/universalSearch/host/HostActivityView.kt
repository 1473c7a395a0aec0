/*
 * View contract for the host search: the vendors found arrive as an untyped list, and failures
 * arrive as text.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.host

import com.app.foodmandu.feature.shared.base.BaseView

/** The host search: vendors found for a keyword. */
interface HostActivityView : BaseView {
    fun isViewActive(): Boolean
    fun showResults(results: List<*>?)
    fun showError(message: String?)
}
