package com.app.foodmandu.apiInterface

/** The app's REST API (paths relative to ApiClient.baseUrl). */
interface FoodmanduApiInterface
