/*
 * The account tab's view contract, adding no members to BaseView.
 */
package com.app.foodmandu.mvpArch.feature.account

import com.app.foodmandu.feature.shared.base.BaseView

interface AccountView : BaseView
