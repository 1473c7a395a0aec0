package com.app.foodmandu.model.event

/** A picked point: its coordinates and the address text found for it. */
class UserLocationData(
    @JvmField var latitude: Double = 0.0,
    @JvmField var longitude: Double = 0.0,
    @JvmField var userAddress: String? = null
)
