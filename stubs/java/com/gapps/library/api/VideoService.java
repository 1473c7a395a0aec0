/*
 * Stand-in for com.gapps.library.api.VideoService of the Android-Oembed-Video library, which no
 * registry here serves. Only what this app calls: the Builder (context, HTTP client, cache and
 * log switches) and the constructor that takes it; nothing here reads the settings back.
 */
package com.gapps.library.api;

import android.content.Context;
import okhttp3.OkHttpClient;

public class VideoService {

    /**
     * The builder is dropped and none of its settings are kept, unlike the library, whose service
     * uses them.
     */
    public VideoService(Builder builder) {
    }

    public static class Builder {

        public Builder with(Context context) {
            return this;
        }

        public Builder httpClient(OkHttpClient client) {
            return this;
        }

        public Builder enableCache(boolean enabled) {
            return this;
        }

        public Builder enableLog(boolean enabled) {
            return this;
        }
    }
}
