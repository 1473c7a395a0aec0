/*
 * Gson fills this tree from the app info JSON. Top-level fields carry SerializedName, but the
 * nested classes use their Kotlin field names as JSON keys, so renaming one of those fields
 * silently drops its value. Only forceUpdate has a primitive default (false); every other field
 * stays null when absent.
 */
package com.app.foodmandu.model.response.appInfo

import com.google.gson.annotations.SerializedName

/** The app's configuration as the server sends it (GET appinfo). */
class AppInfoResponse {
    @SerializedName("copyright")
    var copyright: String? = null

    @SerializedName("version")
    var version: String? = null

    @SerializedName("forceUpdate")
    var forceUpdate: Boolean = false

    @SerializedName("notificationCount")
    var notificationCount: Int? = null

    @SerializedName("sessionTime")
    var sessionTime: Int? = null

    @SerializedName("showchatwindow")
    var showchatwindow: Boolean? = null

    @SerializedName("phone")
    var phone: List<String>? = null

    @SerializedName("social")
    var social: Social? = null

    @SerializedName("notice")
    var notice: Notice? = null

    /**
     * orderRating reuses Notice, so it carries nothing but a link.
     */
    @SerializedName("orderRating")
    var orderRating: Notice? = null

    @SerializedName("syneVik")
    var syneVik: ChatCredentials? = null

    @SerializedName("shakeGame")
    var shakeGame: ShakeGame? = null

    @SerializedName("store")
    var store: Store? = null

    @SerializedName("cancelTip")
    var cancelTip: CancelTip? = null

    @SerializedName("covidFeedback")
    var covidFeedback: CovidFeedback? = null

    @SerializedName("deliverySchedule")
    var deliverySchedule: List<DeliverySchedule>? = null

    /**
     * Each field name is its JSON key; missing entries stay null.
     */
    class Social {
        var facebook: String? = null
        var website: String? = null
        var twitter: String? = null
        var instagram: String? = null
        var youtube: String? = null
        var linkedin: String? = null
        var tiktok: String? = null
    }

    class Notice {
        var link: ApiLink? = null
    }

    /**
     * Every target field is optional, and nothing here enforces which combination is filled.
     */
    class ApiLink {
        var vendorId: Int? = null
        var menuId: Int? = null
        var categoryId: Int? = null
        var menuCategoryId: Int? = null
        var orderId: Int? = null
        var layoutName: String? = null
        var type: String? = null
        var keyword: String? = null
        var action: String? = null
        var url: String? = null
    }

    class ChatCredentials {
        var organisation: String? = null
        var appId: String? = null
        var secret: String? = null
    }

    /**
     * Mirrors ShakeGameConfig with nullable fields, so copying into that class's int and boolean
     * constructor parameters needs a fallback for null.
     */
    class ShakeGame {
        var gameId: Int? = null
        var show: Boolean? = null
        var start: String? = null
        var end: String? = null
    }

    /**
     * Has the same fields and boxed types as StoreConfig's constructor, so values can pass across
     * unchanged, nulls included.
     */
    class Store {
        var showStoreMenu: Boolean? = null
        var image: String? = null
        var subTitle: String? = null
        var outOfService: Boolean? = null
        var storeId: Int? = null
        var title: String? = null
        var buttonText: String? = null
        var vendorId: Int? = null
    }

    class CancelTip {
        var title: String? = null
        /**
         * Both the list and its elements may be null, so each reason needs its own null check.
         */
        var reasons: List<Reason?>? = null
    }

    class Reason {
        var id: Int? = null
        var value: String? = null
    }

    /**
     * The key questionaries appears at two levels: here it holds groups, and inside QuestionGroup
     * it holds questions.
     */
    class CovidFeedback {
        var questionaries: List<QuestionGroup?>? = null
    }

    class QuestionGroup {
        var title: String? = null
        var questionaries: List<Question?>? = null
    }

    class Question {
        var id: Int? = null
        var title: String? = null
        var type: String? = null
        var defaultValue: String? = null
    }

    /** One delivery day with its opening and closing times. */
    class DeliverySchedule {
        var day: String? = null
        var startTime: String? = null
        var endTime: String? = null
    }
}
