/*
 * Starts the vendor search action with the caller's context and keyword; no state is kept between
 * searches.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.host

import android.content.Context
import app.callback.ActionCallback
import com.app.foodmandu.feature.shared.base.BasePresenter

class HostActivityPresenter : BasePresenter() {

    @JvmField
    val interactor = HostActivityInteractor()

    /**
     * Context comes first here, unlike the presenter-first `ActionCallback` calls elsewhere.
     */
    fun search(context: Context, keyword: String) = runAction(ActionCallback(context, this, keyword))
}
