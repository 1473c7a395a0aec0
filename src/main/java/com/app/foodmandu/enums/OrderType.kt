/*
 * Two order modes; reordering them changes each constant's ordinal value.
 */
package com.app.foodmandu.enums

/** How the customer gets an order. */
enum class OrderType {
    HOMEDELIVERY,
    TAKEAWAY
}
