/*
 * Callback interface with two hooks: one reports a selected position, the other a selected address
 * along with its position.
 */
package com.app.foodmandu.mvpArch.feature.shared.listeners

import com.app.foodmandu.model.UserAddressDetail

interface OnCartDeliverToListener{
    fun onPositionSelected(selectedPosition: Int)
    fun onAddressSelected(userAddressDetail: UserAddressDetail, selectedPosition: Int)
}
