package com.app.foodmandu.apiInterface;

/** The legacy REST client's HTTP client: android-async-http's, as the app names it. */
public class AsyncHttpClient extends com.loopj.android.http.AsyncHttpClient {
}
