package com.app.foodmandu.model

import com.google.gson.annotations.SerializedName

/** The body that adds a delivery address (addressId 0) or updates one. */
class AddAddressDTO(
    @SerializedName("addressId") val addressId: Int,
    @SerializedName("userId") val userId: Int,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("fullName") val fullName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("organization") val organization: String?,
    @SerializedName("address1") val address1: String?,
    @SerializedName("address2") val address2: String?,
    @SerializedName("phone1") val phone1: String?,
    @SerializedName("phone2") val phone2: String?,
    @SerializedName("locationLat") val locationLat: Double,
    @SerializedName("locationLng") val locationLng: Double,
    @SerializedName("addressTitle") val addressTitle: String?,
    @SerializedName("isDefault") val isDefault: Boolean
)
