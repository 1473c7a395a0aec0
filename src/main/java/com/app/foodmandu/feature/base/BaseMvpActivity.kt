/*
 * Ties a presenter to the activity's lifecycle: onCreate gets one from createPresenter and
 * attaches the activity as its view, and onDestroy detaches and destroys it before the activity's
 * own teardown. The companion flags are process-wide statics that every screen shares.
 */
package com.app.foodmandu.feature.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

/** An activity with a Mosby presenter, attached while the activity lives. */
abstract class BaseMvpActivity : AppCompatActivity(), MvpView {

    /**
     * Reading this before super.onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: BasePresenter

    abstract fun createPresenter(): BasePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        presenter.destroy()
        super.onDestroy()
    }

    companion object {
        /** Set when a screen changed data that others show, so they reload on return. */
        @JvmField
        var dataChanged = false

        /** Set when checkout sent the user to log in, so the cart reopens afterwards. */
        @JvmField
        var redirectedToLogin = false
    }
}
