/*
 * Serves two callback roles: a SweetAlertDialog click listener and a Mosby view action that a
 * presenter runs against its view. A click hands a pooled Message to target as a MessageHandler,
 * dismisses the dialog, goes back on extra as a FragmentActivity and then posts
 * FeedbackSuccessEvent. When run, kind 0 subscribes a Single for the order-history detail screen,
 * and any other kind fetches the checkout presenter's token and flat-maps it into a checkout call.
 * Each branch casts target, extra and view, so they must match the kind chosen. Each observer goes
 * into the presenter's compositeDisposable.
 */
package app.callback

import android.os.Message
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.adapter.ConsumerAdapter
import app.handler.MessageHandler
import app.cartcheckout.StatusResultHandler
import app.cartcheckout.CheckoutMapper
import app.source.SubscribeAction
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailPresenter
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailView
import com.app.foodmandu.model.event.FeedbackSuccessEvent
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView
import com.app.foodmandu.util.extensions.applySchedulers
import com.app.foodmandu.util.libs.sweetAlertDialog.SweetAlertDialog
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFlatMap
import org.greenrobot.eventbus.EventBus

class PresenterActionAdapter(
    val target: Any?,
    val requestCode: Int,
    val extra: Any?,
    val kind: Int
) : MvpBasePresenter.ViewAction<MvpView>,
    SweetAlertDialog.OnSweetClickListener {

    /**
     * Takes extra before requestCode and forwards to the primary constructor, so both argument
     * orders build the same object.
     */
    constructor(target: Any?, extra: Any?, requestCode: Int, kind: Int) :
        this(target, requestCode, extra, kind)

    override fun onClick(dialog: SweetAlertDialog) {
        // A target that is not a MessageHandler throws ClassCastException here, before the dialog
        // is dismissed or the event posted.
        Message.obtain().let { (target as MessageHandler).handleMessage(it) }
        dialog.dismissWithAnimation()
        (extra as FragmentActivity).onBackPressed()
        // Posted on the default bus only after back navigation has been requested, carrying this
        // adapter's requestCode.
        EventBus.getDefault().post(FeedbackSuccessEvent(requestCode))
    }

    // kind selects which presenter action runs against the view.
    override fun run(view: MvpView) {
        when (kind) {
            0 -> {
                val detailView = view as OrderHistoryDetailView
                val presenter = target as OrderHistoryDetailPresenter
                // If applySchedulers yields null nothing is subscribed and observer stays null;
                // otherwise success goes to the FragmentCallback built on extra, which must be a
                // Fragment, and errors go to the detail view.
                val observer = SingleCreate(SubscribeAction(requestCode, 3)).applySchedulers()?.let { single ->
                    ConsumerSingleObserver<Any>(
                        ConsumerAdapter(FragmentCallback(extra as Fragment, 2), 13),
                        ConsumerAdapter(ViewCallback(detailView, 0), 14)
                    ).also { single.subscribe(it) }
                }
                // With a null compositeDisposable the subscription still runs but is not tracked
                // for disposal.
                observer?.let { presenter.compositeDisposable?.add(it) }
            }

            else -> {
                val checkoutView = view as CartCheckoutView
                // Progress is shown before the token is requested, even when no subscription
                // follows.
                checkoutView.showProgress()
                val presenter = target as CartCheckoutPresenter
                val tokenSingle = presenter.getToken()
                // The token Single's value feeds the mapper built on extra, which must be a
                // String; both outcomes report to the checkout view with requestCode.
                SingleFlatMap(
                    tokenSingle,
                    CheckoutMapper(PresenterTokenFunction(presenter, extra as String, 24), 14)
                ).applySchedulers()?.let { single ->
                    val observer = ConsumerSingleObserver<Any>(
                        CheckoutMapper(StatusResultHandler(checkoutView, requestCode, 0), 15),
                        CheckoutMapper(StatusResultHandler(checkoutView, requestCode, 1), 16)
                    )
                    single.subscribe(observer)
                    // Added after subscribing; if the composite is already disposed, adding
                    // disposes this observer at once.
                    presenter.compositeDisposable?.add(observer)
                }
            }
        }
    }
}
