/*
 * Serves as both the Gson shape of a user's address and its ActiveAndroid table, so each field
 * uses one name for its JSON key and its column. Renaming a field means changing both annotations
 * together.
 */
package com.app.foodmandu.model

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.google.gson.annotations.SerializedName

/** A delivery address of the user, as the server sends it and as it is kept locally. */
@Table(name = "UserAddress")
class UserAddress : Model() {

    /**
     * The server's id for the address, separate from the row id that ActiveAndroid's Model keeps
     * for itself.
     */
    @Column(name = "addressId")
    @SerializedName("addressId")
    var addressId: Int = 0

    @Column(name = "userId")
    @SerializedName("userId")
    var userId: Int = 0

    @Column(name = "firstName")
    @SerializedName("firstName")
    var firstName: String? = null

    @Column(name = "lastName")
    @SerializedName("lastName")
    var lastName: String? = null

    @Column(name = "fullName")
    @SerializedName("fullName")
    var fullName: String? = null

    @Column(name = "email")
    @SerializedName("email")
    var email: String? = null

    @Column(name = "organization")
    @SerializedName("organization")
    var organization: String? = null

    @Column(name = "address1")
    @SerializedName("address1")
    var address1: String? = null

    @Column(name = "address2")
    @SerializedName("address2")
    var address2: String? = null

    @Column(name = "phone1")
    @SerializedName("phone1")
    var phone1: String? = null

    @Column(name = "phone2")
    @SerializedName("phone2")
    var phone2: String? = null

    /**
     * With primitive defaults, a missing coordinate reads as 0.0 and can't be told apart from a
     * real zero latitude or longitude.
     */
    @Column(name = "locationLat")
    @SerializedName("locationLat")
    var locationLat: Double = 0.0

    @Column(name = "locationLng")
    @SerializedName("locationLng")
    var locationLng: Double = 0.0

    @Column(name = "addressTitle")
    @SerializedName("addressTitle")
    var addressTitle: String? = null

    /**
     * Stays false when the key is absent, so an address counts as default only when the server
     * says so.
     */
    @Column(name = "isDefault")
    @SerializedName("isDefault")
    var isDefault: Boolean = false
}
