/*
 * Three plain targets, with no data beyond their names and order.
 */
package com.app.foodmandu.util.enums

/** Where the revamp store fragment scrolls once its products are shown. */
enum class StoreScrollNavigationEnum {
    TOP, CATEGORIES, PRODUCTS
}
