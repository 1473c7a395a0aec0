package com.app.foodmandu.util.extensions

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody as bodyOf

/** A request model as a JSON request body. */
fun Any?.toRequestBody(): RequestBody = Gson().toJson(this).bodyOf("application/json; charset=utf-8".toMediaType())
