package app.api

import com.activeandroid.query.Select
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.mvpArch.feature.repository.ManageDeliveryAddressRepository
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailInvokeFunction
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer

/** Forwards a value to the callback in [delegate]; [kind] tells which callback type it is. */
class CallbackDispatcher(
    val delegate: Any?,
    val kind: Int,
) : Consumer<Any>, SingleOnSubscribe<Any> {

    /**
     * [kind] must match the type of [delegate]; a mismatch throws ClassCastException. Kind 27 and
     * any unlisted value both go to ShoppingCartCallback.
     */
    override fun accept(value: Any) {
        when (kind) {
            0, 2, 4, 6, 8, 10, 14, 16, 18, 20, 21, 23, 25, 28 -> {
                (delegate as ErrorEmitterHandler).invoke(value as Throwable)
            }
            1, 12, 13, 15 -> {
                (delegate as StoreDetailInvokeFunction).invoke(value)
            }
            3, 5 -> {
                (delegate as SaveStepFunction).invoke(value)
            }
            7, 9 -> {
                (delegate as SocialLoginResultFunction).invoke(value)
            }
            17, 19 -> {
                (delegate as OrderBookmarkMapper).invoke(value)
            }
            22, 24, 26 -> {
                (delegate as FeedbackEmitterCallback).invoke(value)
            }
            27 -> {
                (delegate as ShoppingCartCallback).invoke(value)
            }
            else -> {
                (delegate as ShoppingCartCallback).invoke(value)
            }
        }
    }

    /** Loads the stored user together with the saved delivery addresses. */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val repo = delegate as ManageDeliveryAddressRepository
        // Throws NullPointerException when the repository has no local data source. SingleCreate
        // turns a throw inside subscribe into onError.
        repo.localDataSource!!
        // A stored UserInfo row is required, because its userId selects the addresses below.
        val info = Select().from(
            UserInfo::class.java
        ).executeSingle<UserInfo>()
        val addresses = Select().from(
            UserAddress::class.java
        ).where(
            "userId = ?", info.userId
        ).execute<UserAddress>()
        // The cast assumes the query returns an ArrayList. The addresses are attached before the
        // user is emitted, so subscribers receive them with it.
        info.setUserAddresses(addresses as ArrayList<UserAddress>)
        emitter.onSuccess(info)
    }
}
