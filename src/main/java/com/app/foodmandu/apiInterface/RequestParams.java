package com.app.foodmandu.apiInterface;

/** The form fields of a legacy REST request: android-async-http's, as the app names them. */
public class RequestParams extends com.loopj.android.http.RequestParams {
}
