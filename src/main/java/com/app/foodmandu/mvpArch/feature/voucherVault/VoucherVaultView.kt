/*
 * Methods the voucher presenter drives: a page of vouchers, an add's server message, or error
 * text.
 */
package com.app.foodmandu.mvpArch.feature.voucherVault

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.voucher.VoucherVault

interface VoucherVaultView : BaseView {

    fun showVouchers(vouchers: List<VoucherVault>)

    fun onVoucherAdded(message: String?)

    fun showErrorMessage(message: String?)
}
