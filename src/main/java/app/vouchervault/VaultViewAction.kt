/*
 * Hides progress first, then shows the voucher page or the error. The error is shown through
 * message, not localizedMessage.
 */
package app.vouchervault

import com.app.foodmandu.model.voucher.VoucherVault
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultView

/** Kind 2: a page of the voucher vault goes to [view]; kind 3: the request's error does. */
class VaultViewAction(
    val view: VoucherVaultView,
    val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        view.hideProgress()
        when (kind) {
            // Every kind other than 2 is treated as an error, and a null list fails the non-null
            // cast.
            2 -> view.showVouchers(value as List<VoucherVault>)
            else -> view.showErrorMessage((value as Throwable).message)
        }
        return Unit
    }
}
