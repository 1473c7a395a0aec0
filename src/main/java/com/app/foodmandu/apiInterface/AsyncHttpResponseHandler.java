/*
 * Adapts android-async-http's text handler to callbacks without headers: subclasses implement the
 * two abstract methods, and the library's header-carrying overrides forward to them.
 */
package com.app.foodmandu.apiInterface;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * The answer of a legacy REST request as text: the status code and the body on success, or the
 * status code, the body (or a message) and the error on failure.
 */
public abstract class AsyncHttpResponseHandler extends TextHttpResponseHandler {

    public abstract void onSuccess(int statusCode, String response);

    public abstract void onFailure(int statusCode, String response, Throwable error);

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        onSuccess(statusCode, responseString);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        onFailure(statusCode, responseString, throwable);
    }
}
