package com.app.foodmandu.apiInterface

/** The app's REST API (paths relative to ApiClient.baseUrl). */
interface FoodmanduApiInterface {

    // account (splash, login, sign-up, password, profile, delete account)
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("token")
    fun guestLogin(@retrofit2.http.Field("client_id") clientId: String?, @retrofit2.http.Field("client_secret") clientSecret: String?, @retrofit2.http.Field("grant_type") grantType: String?, @retrofit2.http.Field("device_id") deviceId: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.login.LoginResponseDto>>

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("token")
    fun login(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Field("username") userName: String?, @retrofit2.http.Field("password") password: String?, @retrofit2.http.Field("client_id") clientId: String?, @retrofit2.http.Field("client_secret") clientSecret: String?, @retrofit2.http.Field("grant_type") grantType: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.login.LoginResponseDto>>

    @retrofit2.http.POST("account/social-login")
    fun socialLogin(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.login.LoginResponseDto>>

    @retrofit2.http.GET("home/categories")
    fun getHomeCategories(@retrofit2.http.Header("Authorization") token: String?): io.reactivex.Single<retrofit2.Response<List<com.app.foodmandu.model.HomeCategory>>>

    @retrofit2.http.POST("account/register")
    fun signUp(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>

    @retrofit2.http.POST("account/forgot-password")
    fun forgotPassword(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>

    @retrofit2.http.POST("account/change-password")
    fun changePassword(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>

    @retrofit2.http.GET("account/profile")
    fun getProfile(@retrofit2.http.Header("Authorization") token: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.userinfo.UserInfoResponse>>

    @retrofit2.http.POST("account/profile")
    fun updateUserProfile(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>

    @retrofit2.http.GET("account/delete-form")
    fun getDeleteForm(@retrofit2.http.Header("Authorization") token: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.deleteAccount.DeleteAccountFormResponse>>

    @retrofit2.http.POST("account/delete")
    fun deleteAccount(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>

    @retrofit2.http.POST("account/logout")
    fun logout(@retrofit2.http.Header("Authorization") token: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>


    // main, home, notifications, location, addresses
    @retrofit2.http.GET("appinfo")
    fun getAppInfo(@retrofit2.http.Header("Authorization") token: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.appInfo.AppInfoResponse>>

    @retrofit2.http.GET("home/layout")
    fun getHomePageLayout(@retrofit2.http.Header("Authorization") token: String?): io.reactivex.Single<retrofit2.Response<List<com.app.foodmandu.model.HomePageLayout>>>

    @retrofit2.http.GET("home")
    fun getHomeData(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("lat") latitude: String?, @retrofit2.http.Query("lng") longitude: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.home.HomeResponse>>

    @retrofit2.http.GET("home/city-status")
    fun callCityStatus(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("lat") latitude: String?, @retrofit2.http.Query("lng") longitude: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.home.CityStatus>>

    @retrofit2.http.POST("log/click")
    fun logClickAction(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.LogActionDto>>

    @retrofit2.http.POST("push-token")
    fun registerPushToken(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>

    @retrofit2.http.GET("notifications")
    fun getNotifications(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("page") page: Int, @retrofit2.http.Query("size") size: Int, @retrofit2.http.Query("type") type: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.NotificationResponse>>

    @retrofit2.http.POST("notifications/{id}/read")
    fun readNotification(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Path("id") notificationId: Int): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>

    @retrofit2.http.GET("cities")
    fun getCityList(): io.reactivex.Single<retrofit2.Response<List<com.app.foodmandu.model.response.GetCityResponse>>>

    @retrofit2.http.GET("location/address")
    fun getAddress(@retrofit2.http.Query("lat") latitude: String?, @retrofit2.http.Query("lng") longitude: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.event.UserLocationData>>

    @retrofit2.http.GET("location/serving-restaurant")
    fun getServingRestaurant(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("lat") latitude: String?, @retrofit2.http.Query("lng") longitude: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.ServingRestaurant>>

    @retrofit2.http.GET("location/serving-restaurant/count")
    fun getServingRestaurantCount(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("lat") latitude: String?, @retrofit2.http.Query("lng") longitude: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.ServingRestaurantCount>>

    @retrofit2.http.GET("user/addresses")
    fun getUserAddresses(@retrofit2.http.Header("Authorization") token: String?): io.reactivex.Single<retrofit2.Response<List<com.app.foodmandu.model.UserAddress>>>

    @retrofit2.http.POST("user/addresses")
    fun addOrUpdateUserAddress(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.UserAddress>>

    @retrofit2.http.DELETE("user/addresses/{id}")
    fun deleteAddress(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Path("id") addressId: String?): io.reactivex.Single<retrofit2.Response<String>>

    // store detail
    @retrofit2.http.GET("store-detail/store")
    fun getStoreDetail(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("storeId") storeId: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse>>

    @retrofit2.http.GET("store-detail/products")
    fun getStoreProducts(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("storeId") storeId: Int?, @retrofit2.http.Query("query") query: String?, @retrofit2.http.Query("filters") filters: String?, @retrofit2.http.Query("toggle") toggle: Boolean?, @retrofit2.http.Query("categoryId") categoryId: Int?, @retrofit2.http.Query("page") page: Int?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse>>

    @retrofit2.http.GET("store-detail/filters")
    fun getStoreFilters(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("storeId") storeId: Int?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.restaurant.storeProduct.StoreFilterResponse>>

    @retrofit2.http.GET("store-detail/search")
    fun searchStoreProducts(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("storeId") storeId: Int?, @retrofit2.http.Query("keyword") keyword: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse>>

    // store menu, search, restaurant, categories, rating, offers
    @retrofit2.http.GET("store/menu")
    fun getStoreMenu(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("vendorId") vendorId: Int?, @retrofit2.http.Query("categoryId") categoryId: Int?, @retrofit2.http.Query("pageNo") pageNo: Int?): io.reactivex.Single<retrofit2.Response<List<com.app.foodmandu.model.restaurant.SearchProduct>>>

    @retrofit2.http.POST("store/menu/cart")
    fun addStoreMenuItem(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>

    @retrofit2.http.GET("store/search/suggest")
    fun getAutoSuggestData(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("vendorId") vendorId: Int?, @retrofit2.http.Query("keyword") keyword: String?): io.reactivex.Single<retrofit2.Response<List<com.app.foodmandu.model.restaurant.AutoSuggestItem>>>

    @retrofit2.http.GET("store/search")
    fun searchStoreProducts(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("keyword") keyword: String?, @retrofit2.http.Query("vendorId") vendorId: Int?, @retrofit2.http.Query("pageNo") pageNo: Int?, @retrofit2.http.Query("pageSize") pageSize: Int?): io.reactivex.Single<retrofit2.Response<List<com.app.foodmandu.model.restaurant.SearchProduct>>>

    @retrofit2.http.POST("store/search/favourite")
    fun favouriteStoreProduct(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>

    @retrofit2.http.GET("search/food")
    fun getUniversalSearchFood(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("keyword") keyword: String?, @retrofit2.http.Query("storeId") storeId: Int?, @retrofit2.http.Query("pageSize") pageSize: Int?): io.reactivex.Single<retrofit2.Response<List<com.app.foodmandu.model.restaurant.SearchProduct>>>

    @retrofit2.http.GET("vendor/detail")
    fun getRestaurantDetail(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("vendorId") vendorId: String?, @retrofit2.http.Query("locationId") locationId: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.restaurant.RestaurantDetail>>

    @retrofit2.http.GET("vendor/location")
    fun getRestaurantLocation(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("vendorId") vendorId: Int, @retrofit2.http.Query("lat") latitude: Double, @retrofit2.http.Query("lng") longitude: Double): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.restaurant.RestaurantLocation>>

    @retrofit2.http.GET("vendor/timing")
    fun getVendorTiming(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("vendorId") vendorId: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.restaurant.VendorTiming>>

    @retrofit2.http.GET("vendor/availability")
    fun vendorAvailability(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("vendorId") vendorId: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.restaurant.VendorAvailability>>

    @retrofit2.http.POST("vendor/UpdateUserFavorite")
    fun updateUserFavorite(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>

    @retrofit2.http.GET("vendor/favourites")
    fun getFavouriteVendors(@retrofit2.http.Header("Authorization") token: String?): io.reactivex.Single<retrofit2.Response<List<com.app.foodmandu.model.HomeSubCategoryDTO>>>

    @retrofit2.http.GET("category/vendors")
    fun getCategoryVendors(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("lat") latitude: String?, @retrofit2.http.Query("lng") longitude: String?): io.reactivex.Single<retrofit2.Response<List<com.app.foodmandu.model.HomeSubCategoryDTO>>>

    @retrofit2.http.GET("vendor/ratings")
    fun getVendorRatingTest(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("vendorId") vendorId: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.restaurant.VendorRatingResponse>>

    @retrofit2.http.POST("vendor/rate")
    fun rateVendor(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>


    // cart, checkout, payment
    @retrofit2.http.GET("cart")
    fun getCart(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("vendorId") vendorId: Int?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse>>

    @retrofit2.http.POST("cart/item")
    fun changeCartItem(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse>>

    @retrofit2.http.POST("cart/item/update")
    fun updateCart(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("action") action: String?, @retrofit2.http.Query("shoppingCartItemId") shoppingCartItemId: Int?, @retrofit2.http.Query("vendorId") vendorId: Int?, @retrofit2.http.Query("shoppingCartId") shoppingCartId: Int?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse>>

    @retrofit2.http.DELETE("cart")
    fun deleteCarts(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("cartId") cartId: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>

    @retrofit2.http.POST("cart/favourite")
    fun makeFoodFavouriteUnFavourite(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>

    @retrofit2.http.GET("checkout/delivery")
    fun getCheckoutDelivery(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("vendorId") vendorId: Int?, @retrofit2.http.Query("addressId") addressId: Int?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.checkout.CheckoutDeliveryResponse>>

    @retrofit2.http.POST("checkout/validate")
    fun validateRequest(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.checkout.CheckoutValidateResponse>>

    @retrofit2.http.POST("checkout/orders")
    fun checkoutOrders(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.checkout.CheckoutOrderResponse>>

    @retrofit2.http.GET("payment/status")
    fun getPaymentStatus(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("transactionId") transactionId: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>

    @retrofit2.http.GET("payment/imepay")
    fun getIMEPay(@retrofit2.http.Query("cartId") cartId: String?, @retrofit2.http.Query("addressId") addressId: Int?, @retrofit2.http.Query("amount") amount: Double?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.checkout.PaymentRequestData>>

    @retrofit2.http.GET("payment/cybersource")
    fun getCyberSource(@retrofit2.http.Query("cartId") cartId: String?, @retrofit2.http.Query("addressId") addressId: Int?, @retrofit2.http.Query("amount") amount: Double?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.checkout.PaymentRequestData>>

    @retrofit2.http.GET("payment/nabilpay")
    fun getNabilPay(@retrofit2.http.Query("cartId") cartId: String?, @retrofit2.http.Query("addressId") addressId: Int?, @retrofit2.http.Query("amount") amount: Double?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.checkout.PaymentRequestData>>

    @retrofit2.http.GET("payment/esewa")
    fun getEsewa(@retrofit2.http.Query("cartId") cartId: String?, @retrofit2.http.Query("addressId") addressId: Int?, @retrofit2.http.Query("amount") amount: Double?, @retrofit2.http.Query("secretKey") secretKey: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.checkout.PaymentRequestData>>

    @retrofit2.http.GET("payment/connectips")
    fun getConnectIps(@retrofit2.http.Query("cartId") cartId: String?, @retrofit2.http.Query("addressId") addressId: Int?, @retrofit2.http.Query("amount") amount: Double?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.checkout.PaymentRequestData>>

    @retrofit2.http.GET("payment/fonepay")
    fun getFonePay(@retrofit2.http.Query("cartId") cartId: String?, @retrofit2.http.Query("addressId") addressId: Int?, @retrofit2.http.Query("amount") amount: Double?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.checkout.PaymentRequestData>>


    // orders, feedback, vouchers
    @retrofit2.http.GET("order/history")
    fun getOrderHistory(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("vendorId") vendorId: Int?): io.reactivex.Single<retrofit2.Response<List<com.app.foodmandu.model.OrderHistory>>>

    @retrofit2.http.GET("order/detail")
    fun getOrderHistoryDetail(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("orderId") orderId: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.OrderHistory>>

    @retrofit2.http.POST("order/reorder")
    fun postReorder(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>

    @retrofit2.http.POST("order/recurring/cancel")
    fun cancelRecurringOrder(@retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>

    @retrofit2.http.POST("order/bookmark")
    fun doOrderBookmark(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("bookmark") bookmark: String?, @retrofit2.http.Query("orderId") orderId: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>

    @retrofit2.http.GET("order/vendors")
    fun getPreviouslyOrderVendorList(@retrofit2.http.Header("Authorization") token: String?): io.reactivex.Single<retrofit2.Response<List<com.app.foodmandu.model.PreviousOrderVendor>>>

    @retrofit2.http.GET("order/feedback")
    fun getOrderFeedbackTest(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("orderId") orderId: String?): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.feedbackNew.FeedbackResponseNew>>

    @retrofit2.http.POST("order/feedback")
    fun doOrderFeedbackTest(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>

    @retrofit2.http.POST("customer/feedback")
    fun doCustomerFeedback(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>

    @retrofit2.http.GET("voucher/list")
    fun getVoucherVaultList(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Query("vendorId") vendorId: Int?, @retrofit2.http.Query("paymentMethod") paymentMethod: String?, @retrofit2.http.Query("orderType") orderType: String?, @retrofit2.http.Query("status") status: String?, @retrofit2.http.Query("pageNo") pageNo: Int?, @retrofit2.http.Query("pageSize") pageSize: Int?): io.reactivex.Single<retrofit2.Response<List<com.app.foodmandu.model.voucher.VoucherVault>>>

    @retrofit2.http.POST("voucher/add")
    fun addVoucher(@retrofit2.http.Header("Authorization") token: String?, @retrofit2.http.Body body: okhttp3.RequestBody): io.reactivex.Single<retrofit2.Response<com.app.foodmandu.model.response.GeneralSuccessResponse>>
}
