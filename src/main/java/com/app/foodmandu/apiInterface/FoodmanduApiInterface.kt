package com.app.foodmandu.apiInterface

/** The app's REST API (paths relative to ApiClient.baseUrl). */
interface FoodmanduApiInterface {

    // account (splash, login, sign-up, password, profile, delete account)

    // main, home, notifications, location, addresses

    // store detail

    // store menu, search, restaurant, categories, rating, offers

    // cart, checkout, payment

    // orders, feedback, vouchers
}
