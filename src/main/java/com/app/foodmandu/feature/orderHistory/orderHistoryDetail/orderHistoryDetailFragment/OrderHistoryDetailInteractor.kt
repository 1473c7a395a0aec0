/*
 * Bundles the order, vendor and shopping cart repositories that the order detail presenter uses.
 * Each is created with the interactor and exposed as a Java field.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import com.app.foodmandu.feature.shared.repository.OrderRepository
import com.app.foodmandu.feature.shared.repository.VendorRepository
import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository

/** The repositories the order detail uses. */
class OrderHistoryDetailInteractor {

    @JvmField
    val orderRepository = OrderRepository()

    @JvmField
    val vendorRepository = VendorRepository()

    @JvmField
    val shoppingCartRepository = ShoppingCartRepository()
}
