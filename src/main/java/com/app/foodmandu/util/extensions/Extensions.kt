/*
 * Every function here returns the same thing as applySchedulers; the others are only different
 * names for it, so callers may use any of them.
 */
package com.app.foodmandu.util.extensions

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Runs the request on the I/O pool and delivers on the main thread; null stays null (no request). */
fun <T> applySchedulers(single: Single<T>?): Single<T>? =
    single?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())

/**
 * Without this JVM name, the extension and the top-level function above would both compile to
 * applySchedulers(Single) and clash.
 */
@JvmName("applySchedulersTo")
fun <T> Single<T>?.applySchedulers(): Single<T>? = applySchedulers(this)

fun <T> prepare(single: Single<T>?): Single<T>? = applySchedulers(single)

fun <T> nullableSingle(single: Single<T>?): Single<T>? = applySchedulers(single)

fun <T> Single<T>?.withSchedulers(): Single<T>? = applySchedulers(this)

fun <T> Single<T>?.wrapSingle(): Single<T>? = applySchedulers(this)

fun <T> Single<T>?.asSingle(): Single<T>? = applySchedulers(this)
