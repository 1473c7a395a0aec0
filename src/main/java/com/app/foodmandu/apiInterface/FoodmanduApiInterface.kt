/*
 * Declares the REST endpoints that Retrofit turns into calls through ApiClient.api. Each returns a
 * cold RxJava Single that performs the request when subscribed. Every result is wrapped in
 * retrofit2.Response, so an HTTP error arrives as a normal emission whose isSuccessful is false,
 * while network or parse failures make the Single fail. Paths have no leading slash, so they
 * resolve beneath the base URL's own path. Retrofit drops null header, field and query values, so
 * a null token sends no Authorization header at all.
 */
package com.app.foodmandu.apiInterface

import com.app.foodmandu.model.HomeCategory
import com.app.foodmandu.model.HomePageLayout
import com.app.foodmandu.model.HomeSubCategoryDTO
import com.app.foodmandu.model.LogActionDto
import com.app.foodmandu.model.NotificationResponse
import com.app.foodmandu.model.OrderHistory
import com.app.foodmandu.model.PreviousOrderVendor
import com.app.foodmandu.model.ServingRestaurant
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.model.checkout.CheckoutDeliveryResponse
import com.app.foodmandu.model.checkout.CheckoutOrderResponse
import com.app.foodmandu.model.checkout.CheckoutValidateResponse
import com.app.foodmandu.model.checkout.PaymentRequestData
import com.app.foodmandu.model.deleteAccount.DeleteAccountFormResponse
import com.app.foodmandu.model.event.UserLocationData
import com.app.foodmandu.model.login.LoginResponseDto
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.model.response.GetCityResponse
import com.app.foodmandu.model.response.ServingRestaurantCount
import com.app.foodmandu.model.response.appInfo.AppInfoResponse
import com.app.foodmandu.model.response.feedbackNew.FeedbackResponseNew
import com.app.foodmandu.model.response.home.CityStatus
import com.app.foodmandu.model.response.home.HomeResponse
import com.app.foodmandu.model.response.shoppingCarts.ShoppingCartResponse
import com.app.foodmandu.model.response.userinfo.UserInfoResponse
import com.app.foodmandu.model.restaurant.AutoSuggestItem
import com.app.foodmandu.model.restaurant.RestaurantDetail
import com.app.foodmandu.model.restaurant.RestaurantLocation
import com.app.foodmandu.model.restaurant.SearchProduct
import com.app.foodmandu.model.restaurant.VendorAvailability
import com.app.foodmandu.model.restaurant.VendorRatingResponse
import com.app.foodmandu.model.restaurant.VendorTiming
import com.app.foodmandu.model.restaurant.storeProduct.StoreFilterResponse
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse
import com.app.foodmandu.model.voucher.VoucherVault
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The app's REST API (paths relative to ApiClient.baseUrl). */
interface FoodmanduApiInterface {

    // account (splash, login, sign-up, password, profile, delete account)
    @FormUrlEncoded
    @POST("token")
    fun guestLogin(@Field("client_id") clientId: String?, @Field("client_secret") clientSecret: String?, @Field("grant_type") grantType: String?, @Field("device_id") deviceId: String?): Single<Response<LoginResponseDto>>

    /**
     * Shares the token path with guestLogin above; the two differ only in the form fields they
     * send and in this call's Authorization header, and grantType goes out exactly as the caller
     * passes it.
     */
    @FormUrlEncoded
    @POST("token")
    fun login(@Header("Authorization") token: String?, @Field("username") userName: String?, @Field("password") password: String?, @Field("client_id") clientId: String?, @Field("client_secret") clientSecret: String?, @Field("grant_type") grantType: String?): Single<Response<LoginResponseDto>>

    /**
     * Unlike the token calls, this is not form-encoded: the RequestBody goes out as the caller
     * built it, including its content type.
     */
    @POST("account/social-login")
    fun socialLogin(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<LoginResponseDto>>

    /**
     * The body must be a top-level JSON array for the Gson converter to produce the List; an
     * object there makes the Single fail.
     */
    @GET("home/categories")
    fun getHomeCategories(@Header("Authorization") token: String?): Single<Response<List<HomeCategory>>>

    /**
     * Answers with GeneralSuccessResponse rather than LoginResponseDto, so registering yields no
     * token of its own.
     */
    @POST("account/register")
    fun signUp(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<GeneralSuccessResponse>>

    @POST("account/forgot-password")
    fun forgotPassword(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<GeneralSuccessResponse>>

    @POST("account/change-password")
    fun changePassword(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<GeneralSuccessResponse>>

    /**
     * Reads the profile with GET, while updateUserProfile below writes at the same path with POST;
     * the two share only the path.
     */
    @GET("account/profile")
    fun getProfile(@Header("Authorization") token: String?): Single<Response<UserInfoResponse>>

    @POST("account/profile")
    fun updateUserProfile(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<GeneralSuccessResponse>>

    @GET("account/delete-form")
    fun getDeleteForm(@Header("Authorization") token: String?): Single<Response<DeleteAccountFormResponse>>

    @POST("account/delete")
    fun deleteAccount(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<GeneralSuccessResponse>>

    @POST("account/logout")
    fun logout(@Header("Authorization") token: String?): Single<Response<GeneralSuccessResponse>>


    // main, home, notifications, location, addresses
    @GET("appinfo")
    fun getAppInfo(@Header("Authorization") token: String?): Single<Response<AppInfoResponse>>

    /**
     * Like getHomeCategories, this expects a top-level JSON array in the response.
     */
    @GET("home/layout")
    fun getHomePageLayout(@Header("Authorization") token: String?): Single<Response<List<HomePageLayout>>>

    /**
     * Coordinates travel as strings the caller has already formatted; for example, latitude "27.7"
     * and longitude "85.3" give home?lat=27.7&lng=85.3, and a null coordinate is left out of the
     * URL.
     */
    @GET("home")
    fun getHomeData(@Header("Authorization") token: String?, @Query("lat") latitude: String?, @Query("lng") longitude: String?): Single<Response<HomeResponse>>

    @GET("home/city-status")
    fun callCityStatus(@Header("Authorization") token: String?, @Query("lat") latitude: String?, @Query("lng") longitude: String?): Single<Response<CityStatus>>

    @POST("log/click")
    fun logClickAction(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<LogActionDto>>

    @POST("push-token")
    fun registerPushToken(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<GeneralSuccessResponse>>

    /**
     * page and size are non-null Ints, so both always appear in the URL; for example, page 1 and
     * size 20 give page=1&size=20, while a null type is omitted.
     */
    @GET("notifications")
    fun getNotifications(@Header("Authorization") token: String?, @Query("page") page: Int, @Query("size") size: Int, @Query("type") type: String?): Single<Response<NotificationResponse>>

    /**
     * The Int id fills the path, so 42 gives notifications/42/read; with no body, an empty one is
     * posted.
     */
    @POST("notifications/{id}/read")
    fun readNotification(@Header("Authorization") token: String?, @Path("id") notificationId: Int): Single<Response<GeneralSuccessResponse>>

    /**
     * Takes no token parameter, so no Authorization header is sent whatever the caller holds.
     */
    @GET("cities")
    fun getCityList(): Single<Response<List<GetCityResponse>>>

    /**
     * Also sends no Authorization header; lat and lng follow the same string and null rules as
     * getHomeData.
     */
    @GET("location/address")
    fun getAddress(@Query("lat") latitude: String?, @Query("lng") longitude: String?): Single<Response<UserLocationData>>

    @GET("location/serving-restaurant")
    fun getServingRestaurant(@Header("Authorization") token: String?, @Query("lat") latitude: String?, @Query("lng") longitude: String?): Single<Response<ServingRestaurant>>

    /**
     * Sends the same query as getServingRestaurant to a deeper path and returns only a
     * ServingRestaurantCount.
     */
    @GET("location/serving-restaurant/count")
    fun getServingRestaurantCount(@Header("Authorization") token: String?, @Query("lat") latitude: String?, @Query("lng") longitude: String?): Single<Response<ServingRestaurantCount>>

    @GET("user/addresses")
    fun getUserAddresses(@Header("Authorization") token: String?): Single<Response<List<UserAddress>>>

    /**
     * A single POST serves both adding and updating; which one happens depends on the body the
     * caller builds, and the answer is one UserAddress.
     */
    @POST("user/addresses")
    fun addOrUpdateUserAddress(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<UserAddress>>

    /**
     * addressId fills the path, so "7" gives user/addresses/7; a null value makes the request fail
     * with IllegalArgumentException when Retrofit builds it.
     */
    @DELETE("user/addresses/{id}")
    fun deleteAddress(@Header("Authorization") token: String?, @Path("id") addressId: String?): Single<Response<String>>

    // store detail
    @GET("store-detail/store")
    fun getStoreDetail(@Header("Authorization") token: String?, @Query("storeId") storeId: String?): Single<Response<StoreProductResponse>>

    /**
     * Every query is nullable and dropped when null; for example, storeId 3 and page 2 alone give
     * storeId=3&page=2. toggle is written as true or false.
     */
    @GET("store-detail/products")
    fun getStoreProducts(@Header("Authorization") token: String?, @Query("storeId") storeId: Int?, @Query("query") query: String?, @Query("filters") filters: String?, @Query("toggle") toggle: Boolean?, @Query("categoryId") categoryId: Int?, @Query("page") page: Int?): Single<Response<StoreProductResponse>>

    @GET("store-detail/filters")
    fun getStoreFilters(@Header("Authorization") token: String?, @Query("storeId") storeId: Int?): Single<Response<StoreFilterResponse>>

    /**
     * Chosen by the three-argument call; the five-argument overload below with the same name goes
     * to store/search and returns a plain list instead.
     */
    @GET("store-detail/search")
    fun searchStoreProducts(@Header("Authorization") token: String?, @Query("storeId") storeId: Int?, @Query("keyword") keyword: String?): Single<Response<StoreProductResponse>>

    // store menu, search, restaurant, categories, rating, offers
    @GET("store/menu")
    fun getStoreMenu(@Header("Authorization") token: String?, @Query("vendorId") vendorId: Int?, @Query("categoryId") categoryId: Int?, @Query("pageNo") pageNo: Int?): Single<Response<List<SearchProduct>>>

    /**
     * Adds to the cart through the menu path and answers only with GeneralSuccessResponse, unlike
     * changeCartItem, which returns the whole cart.
     */
    @POST("store/menu/cart")
    fun addStoreMenuItem(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<GeneralSuccessResponse>>

    /**
     * A null vendorId removes that filter from the URL, leaving only the keyword.
     */
    @GET("store/search/suggest")
    fun getAutoSuggestData(@Header("Authorization") token: String?, @Query("vendorId") vendorId: Int?, @Query("keyword") keyword: String?): Single<Response<List<AutoSuggestItem>>>

    /**
     * pageNo and pageSize are sent only when non-null; for example, pageNo 1 with pageSize 10 adds
     * pageNo=1&pageSize=10 after keyword and vendorId.
     */
    @GET("store/search")
    fun searchStoreProducts(@Header("Authorization") token: String?, @Query("keyword") keyword: String?, @Query("vendorId") vendorId: Int?, @Query("pageNo") pageNo: Int?, @Query("pageSize") pageSize: Int?): Single<Response<List<SearchProduct>>>

    @POST("store/search/favourite")
    fun favouriteStoreProduct(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<GeneralSuccessResponse>>

    /**
     * Retrofit URL-escapes the keyword, so spaces or ampersands in it need no encoding beforehand;
     * storeId narrows the search only when it is given.
     */
    @GET("search/food")
    fun getUniversalSearchFood(@Header("Authorization") token: String?, @Query("keyword") keyword: String?, @Query("storeId") storeId: Int?, @Query("pageSize") pageSize: Int?): Single<Response<List<SearchProduct>>>

    /**
     * vendorId and locationId are Strings here, while some other vendor calls take vendorId as an
     * Int, so the caller converts as needed.
     */
    @GET("vendor/detail")
    fun getRestaurantDetail(@Header("Authorization") token: String?, @Query("vendorId") vendorId: String?, @Query("locationId") locationId: String?): Single<Response<RestaurantDetail>>

    /**
     * All three queries are non-null primitives, so they are always sent; doubles are rendered
     * with toString, so 27.7 becomes lat=27.7.
     */
    @GET("vendor/location")
    fun getRestaurantLocation(@Header("Authorization") token: String?, @Query("vendorId") vendorId: Int, @Query("lat") latitude: Double, @Query("lng") longitude: Double): Single<Response<RestaurantLocation>>

    @GET("vendor/timing")
    fun getVendorTiming(@Header("Authorization") token: String?, @Query("vendorId") vendorId: String?): Single<Response<VendorTiming>>

    @GET("vendor/availability")
    fun vendorAvailability(@Header("Authorization") token: String?, @Query("vendorId") vendorId: String?): Single<Response<VendorAvailability>>

    @POST("vendor/UpdateUserFavorite")
    fun updateUserFavorite(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<GeneralSuccessResponse>>

    /**
     * Shares its element type, HomeSubCategoryDTO, with getCategoryVendors below.
     */
    @GET("vendor/favourites")
    fun getFavouriteVendors(@Header("Authorization") token: String?): Single<Response<List<HomeSubCategoryDTO>>>

    /**
     * lat and lng follow the same string and null rules as getHomeData.
     */
    @GET("category/vendors")
    fun getCategoryVendors(@Header("Authorization") token: String?, @Query("lat") latitude: String?, @Query("lng") longitude: String?): Single<Response<List<HomeSubCategoryDTO>>>

    @GET("vendor/ratings")
    fun getVendorRatingTest(@Header("Authorization") token: String?, @Query("vendorId") vendorId: String?): Single<Response<VendorRatingResponse>>

    @POST("vendor/rate")
    fun rateVendor(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<GeneralSuccessResponse>>


    // cart, checkout, payment
    @GET("cart")
    fun getCart(@Header("Authorization") token: String?, @Query("vendorId") vendorId: Int?): Single<Response<ShoppingCartResponse>>

    /**
     * Returns the whole ShoppingCartResponse, so the caller gets the updated cart in this one
     * answer.
     */
    @POST("cart/item")
    fun changeCartItem(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<ShoppingCartResponse>>

    /**
     * Carries everything in the query and posts an empty body; for example, shoppingCartItemId 5
     * and vendorId 2 give shoppingCartItemId=5&vendorId=2, plus any non-null action and
     * shoppingCartId.
     */
    @POST("cart/item/update")
    fun updateCart(@Header("Authorization") token: String?, @Query("action") action: String?, @Query("shoppingCartItemId") shoppingCartItemId: Int?, @Query("vendorId") vendorId: Int?, @Query("shoppingCartId") shoppingCartId: Int?): Single<Response<ShoppingCartResponse>>

    /**
     * cartId is a String query on a DELETE, and no body is sent.
     */
    @DELETE("cart")
    fun deleteCarts(@Header("Authorization") token: String?, @Query("cartId") cartId: String?): Single<Response<GeneralSuccessResponse>>

    /**
     * Returns GeneralSuccessResponse like the other favourite toggles, favouriteStoreProduct and
     * updateUserFavorite, but posts to the cart path.
     */
    @POST("cart/favourite")
    fun makeFoodFavouriteUnFavourite(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<GeneralSuccessResponse>>

    @GET("checkout/delivery")
    fun getCheckoutDelivery(@Header("Authorization") token: String?, @Query("vendorId") vendorId: Int?, @Query("addressId") addressId: Int?): Single<Response<CheckoutDeliveryResponse>>

    /**
     * A separate endpoint from checkoutOrders below; each returns its own type, and nothing in
     * this interface ties one call to the other.
     */
    @POST("checkout/validate")
    fun validateRequest(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<CheckoutValidateResponse>>

    @POST("checkout/orders")
    fun checkoutOrders(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<CheckoutOrderResponse>>

    @GET("payment/status")
    fun getPaymentStatus(@Header("Authorization") token: String?, @Query("transactionId") transactionId: String?): Single<Response<GeneralSuccessResponse>>

    /**
     * Like the other payment-request calls, this sends no Authorization header; amount is a Double
     * rendered by toString, so 250.0 gives amount=250.0 rather than 250.
     */
    @GET("payment/imepay")
    fun getIMEPay(@Query("cartId") cartId: String?, @Query("addressId") addressId: Int?, @Query("amount") amount: Double?): Single<Response<PaymentRequestData>>

    @GET("payment/cybersource")
    fun getCyberSource(@Query("cartId") cartId: String?, @Query("addressId") addressId: Int?, @Query("amount") amount: Double?): Single<Response<PaymentRequestData>>

    @GET("payment/nabilpay")
    fun getNabilPay(@Query("cartId") cartId: String?, @Query("addressId") addressId: Int?, @Query("amount") amount: Double?): Single<Response<PaymentRequestData>>

    /**
     * Differs from the other payment-request calls only by the extra secretKey query, which goes
     * into the URL like the rest.
     */
    @GET("payment/esewa")
    fun getEsewa(@Query("cartId") cartId: String?, @Query("addressId") addressId: Int?, @Query("amount") amount: Double?, @Query("secretKey") secretKey: String?): Single<Response<PaymentRequestData>>

    @GET("payment/connectips")
    fun getConnectIps(@Query("cartId") cartId: String?, @Query("addressId") addressId: Int?, @Query("amount") amount: Double?): Single<Response<PaymentRequestData>>

    @GET("payment/fonepay")
    fun getFonePay(@Query("cartId") cartId: String?, @Query("addressId") addressId: Int?, @Query("amount") amount: Double?): Single<Response<PaymentRequestData>>


    // orders, feedback, vouchers
    @GET("order/history")
    fun getOrderHistory(@Header("Authorization") token: String?, @Query("vendorId") vendorId: Int?): Single<Response<List<OrderHistory>>>

    /**
     * orderId is a String here, matching the string order ids used by the other order calls.
     */
    @GET("order/detail")
    fun getOrderHistoryDetail(@Header("Authorization") token: String?, @Query("orderId") orderId: String?): Single<Response<OrderHistory>>

    @POST("order/reorder")
    fun postReorder(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<GeneralSuccessResponse>>

    /**
     * The only order call without a token parameter, so it goes out with no Authorization header.
     */
    @POST("order/recurring/cancel")
    fun cancelRecurringOrder(@Body body: RequestBody): Single<Response<GeneralSuccessResponse>>

    /**
     * bookmark is a String, so the caller decides its spelling; both values go in the query of an
     * otherwise empty POST.
     */
    @POST("order/bookmark")
    fun doOrderBookmark(@Header("Authorization") token: String?, @Query("bookmark") bookmark: String?, @Query("orderId") orderId: String?): Single<Response<GeneralSuccessResponse>>

    @GET("order/vendors")
    fun getPreviouslyOrderVendorList(@Header("Authorization") token: String?): Single<Response<List<PreviousOrderVendor>>>

    /**
     * Reads from the same path that doOrderFeedbackTest posts to; the GET and the POST are
     * separate endpoints.
     */
    @GET("order/feedback")
    fun getOrderFeedbackTest(@Header("Authorization") token: String?, @Query("orderId") orderId: String?): Single<Response<FeedbackResponseNew>>

    @POST("order/feedback")
    fun doOrderFeedbackTest(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<GeneralSuccessResponse>>

    @POST("customer/feedback")
    fun doCustomerFeedback(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<GeneralSuccessResponse>>

    /**
     * Seven nullable queries, each omitted when null; for example, only vendorId 3 and pageNo 1
     * give voucher/list?vendorId=3&pageNo=1.
     */
    @GET("voucher/list")
    fun getVoucherVaultList(@Header("Authorization") token: String?, @Query("vendorId") vendorId: Int?, @Query("paymentMethod") paymentMethod: String?, @Query("orderType") orderType: String?, @Query("status") status: String?, @Query("pageNo") pageNo: Int?, @Query("pageSize") pageSize: Int?): Single<Response<List<VoucherVault>>>

    @POST("voucher/add")
    fun addVoucher(@Header("Authorization") token: String?, @Body body: RequestBody): Single<Response<GeneralSuccessResponse>>
}
