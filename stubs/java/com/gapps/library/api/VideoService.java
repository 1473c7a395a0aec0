/*
 * Stand-in for com.gapps.library.api.VideoService of the Android-Oembed-Video library, which no
 * registry here serves. Only what this app calls: the Builder (context, HTTP client, cache and
 * log switches) and the constructor that takes it.
 */
package com.gapps.library.api;

import android.content.Context;
import okhttp3.OkHttpClient;

public class VideoService {

    private final Context context;
    private final OkHttpClient client;
    private final boolean cacheEnabled;
    private final boolean logEnabled;

    public VideoService(Builder builder) {
        context = builder.context;
        client = builder.client;
        cacheEnabled = builder.cacheEnabled;
        logEnabled = builder.logEnabled;
    }

    public static class Builder {
        private Context context;
        private OkHttpClient client;
        private boolean cacheEnabled;
        private boolean logEnabled;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder httpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder enableCache(boolean enabled) {
            cacheEnabled = enabled;
            return this;
        }

        public Builder enableLog(boolean enabled) {
            logEnabled = enabled;
            return this;
        }
    }
}
