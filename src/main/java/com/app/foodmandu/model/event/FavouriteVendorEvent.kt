package com.app.foodmandu.model.event

/** Posted on EventBus when a vendor's favourite state changed at a list position. */
class FavouriteVendorEvent(
    @JvmField val vendorId: Int?,
    @JvmField val isFavourite: Boolean,
    @JvmField val position: Int
)
