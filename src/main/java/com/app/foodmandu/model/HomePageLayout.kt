/*
 * One home-page section, used both by Gson for the server's JSON and by ActiveAndroid for the
 * local table. The field names match the column names and the serialized names.
 */
package com.app.foodmandu.model

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import com.activeandroid.query.Delete
import com.google.gson.annotations.SerializedName

/** One section of the home page, in the order the server lays them out; kept locally. */
@Table(name = "HomePageLayout")
class HomePageLayout : Model() {

    @Column(name = "layoutName")
    @SerializedName("layoutName")
    var layoutName: String? = null

    @Column(name = "title")
    @SerializedName("title")
    var title: String? = null

    /**
     * Defaults to 0 when the key is missing, which sorts such a section with any others at 0.
     */
    @Column(name = "sortOrder")
    @SerializedName("sortOrder")
    var sortOrder: Int = 0

    companion object {
        /**
         * Lets Java code call HomePageLayout.deleteAll() directly.
         */
        @JvmStatic
        fun deleteAll() {
            // Kotlin needs the type argument on execute. The statement removes every stored
            // section.
            Delete().from(HomePageLayout::class.java).execute<HomePageLayout>()
        }
    }
}
