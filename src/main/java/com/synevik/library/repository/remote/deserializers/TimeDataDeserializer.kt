/*
 * Gson deserializer that turns a JSON number or string into TimeData in milliseconds. It tells
 * seconds from milliseconds by size, and it reads strings with Instant.parse.
 */
package com.synevik.library.repository.remote.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.synevik.library.repository.models.time.TimeData
import java.lang.reflect.Type
import java.time.Instant
import java.time.format.DateTimeParseException

/** Reads a time sent as epoch seconds, epoch milliseconds or an ISO-8601 instant. */
class TimeDataDeserializer : JsonDeserializer<TimeData> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TimeData {
        // An object or an array is not a primitive, so it throws IllegalStateException before
        // either branch runs.
        val primitive = json.asJsonPrimitive
        // 1500000000 is under the limit and becomes 1500000000000 ms. 1500000000000 is kept as it
        // is. Negative numbers are also multiplied by 1000.
        if (primitive.isNumber) {
            val value = primitive.asLong
            // Ten digits or fewer are seconds until the year 2286.
            return TimeData(if (value < 10_000_000_000L) value * 1000 else value)
        }
        return try {
            // A string, or a boolean read as a string, that Instant.parse rejects ends in the
            // JsonParseException below, with the parse error kept as its cause.
            TimeData(Instant.parse(primitive.asString).toEpochMilli())
        } catch (e: DateTimeParseException) {
            throw JsonParseException("Not a time: ${primitive.asString}", e)
        }
    }
}
