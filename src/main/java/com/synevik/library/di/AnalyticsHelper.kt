/*
 * Gives out one lazily built instance.
 */
package com.synevik.library.di

/** One analytics helper per process. */
class AnalyticsHelper private constructor() {

    companion object {
        /**
         * lazy is synchronized by default, so racing first calls still build only one instance.
         */
        private val helper by lazy { AnalyticsHelper() }

        @JvmStatic
        fun getInstance(): AnalyticsHelper = helper
    }
}
