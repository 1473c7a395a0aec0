/*
 * Stores the signed-in user as one ActiveAndroid row. The address list lives only in memory: it
 * has no Column, so saving skips it, and a row read back has it null until setUserAddresses is
 * called.
 */
package com.app.foodmandu.model

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table

/** The signed-in user, kept locally (one row) while the session lasts. */
@Table(name = "UserInfo")
class UserInfo : Model() {

    /**
     * JvmField exposes a plain public field, so Java callers read and write it directly without a
     * getter.
     */
    @Column(name = "userId")
    @JvmField
    var userId: Int = 0

    @Column(name = "userName")
    @JvmField
    var userName: String? = null

    @Column(name = "firstName")
    @JvmField
    var firstName: String? = null

    @Column(name = "lastName")
    @JvmField
    var lastName: String? = null

    @Column(name = "mobile")
    @JvmField
    var mobile: String? = null

    /** The saved delivery addresses; not a column, filled in from the UserAddress table. */
    private var userAddresses: ArrayList<UserAddress>? = null

    fun setUserAddresses(addresses: ArrayList<UserAddress>?) {
        userAddresses = addresses
    }

    fun getUserAddresses(): ArrayList<UserAddress>? = userAddresses
}
