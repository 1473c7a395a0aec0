/*
 * What the deliver-to form's presenter can call: BaseView's loading plus an error.
 */
package com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress

import com.app.foodmandu.feature.shared.base.BaseView

/** The deliver-to address form. */
interface CartDeliveryToAddressView : BaseView {

    fun showError(message: String?)
}
