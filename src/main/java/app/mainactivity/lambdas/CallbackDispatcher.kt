/*
 * Lets one class act as an RxJava Function or Consumer, a Mosby view action or a Play Services
 * success listener, casting target to the function type that kind selects. The kind must match the
 * target's class, otherwise the cast throws ClassCastException.
 */
package app.mainactivity.lambdas

import app.api.KoinModuleLambda
import app.callback.ArgsSource
import app.callback.args.CapturedArgsFunction
import app.viewcallback.ViewCallbackWrapper
import app.viewcallback.ViewSingleFunction
import com.app.foodmandu.feature.bottomNav.MainActivityPresenter
import com.app.foodmandu.feature.bottomNav.MainActivityView
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailInvokeFunction
import com.app.foodmandu.util.extensions.withSchedulers
import com.google.android.gms.tasks.OnSuccessListener
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap

// Adapts a wrapped function to the Rx, Mosby and Play Services callback interfaces; kind tells the target's type.
internal class CallbackDispatcher(
    private val target: Any,
    private val kind: Int,
) : Function<Any, SingleSource<*>>, Consumer<Any>, MvpBasePresenter.ViewAction<MvpView>, OnSuccessListener<Any> {
    /**
     * Mapper role: kinds 0 and 3 also need value to be a String, and any kind not listed falls
     * through to PresenterStepFunction, like 11 and 20.
     */
    override fun apply(value: Any): SingleSource<*> = when (kind) {
        0, 3 -> (target as PresenterTokenFunction).invoke(value as String) as SingleSource<*>
        6 -> (target as StoreDetailInvokeFunction).invoke(value) as SingleSource<*>
        11, 20 -> (target as PresenterStepFunction).invoke(value) as SingleSource<*>
        17 -> (target as ViewSingleFunction).invoke(value) as SingleSource<*>
        else -> (target as PresenterStepFunction).invoke(value) as SingleSource<*>
    }

    /**
     * The value from createSingle goes to PresenterTokenFunction kind 1, which requests
     * notifications with page 1, size 20 and filter All. A success reaches showNotifications
     * through MainActivityViewFunction kind 1, and an error goes to kind 2.
     */
    override fun run(view: MvpView) {
        val v = view as MainActivityView
        val p = target as MainActivityPresenter
        val single = SingleFlatMap<Any, Any>(
            p.createSingle(),
            CallbackDispatcher(PresenterTokenFunction(p, 1), 3) as Function<Any, SingleSource<Any>>,
        ).withSchedulers()
        // Nothing is subscribed when withSchedulers yields null.
        if (single != null) {
            val observer = ConsumerSingleObserver<Any>(
                CallbackDispatcher(MainActivityViewFunction(v, 1), 4),
                CallbackDispatcher(MainActivityViewFunction(v, 2), 5),
            )
            single.subscribe(observer)
            // When disposables is null, the request still runs but is not tracked with the
            // presenter.
            p.disposables?.add(observer)
        }
    }

    /**
     * This role ignores kind and always treats target as a PresenterStepFunction.
     */
    override fun onSuccess(result: Any) {
        (target as PresenterStepFunction).invoke(result)
    }

    override fun accept(value: Any) {
        // Kinds not listed, such as 3 or 9, also reach LogFunction.
        when (kind) {
            1, 18 -> (target as ArgsSource).invoke(value)
            2, 4, 5, 8, 10 -> (target as MainActivityViewFunction).invoke(value)
            7 -> (target as KoinModuleLambda).invoke(value)
            15 -> (target as CapturedArgsFunction).invoke(value)
            16 -> (target as PresenterStepFunction).invoke(value)
            19, 21, 23, 24, 25 -> (target as ViewCallbackWrapper).invoke(value)
            12, 13, 22, 26, 28 -> (target as LogFunction).invoke(value)
            else -> (target as LogFunction).invoke(value)
        }
    }
}
