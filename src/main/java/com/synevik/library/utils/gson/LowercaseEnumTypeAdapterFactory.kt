/*
 * Gson asks this factory about every type. For an enum, it builds a map from lower-cased constant
 * name to constant, once per type. It then reads by lower-casing the JSON string and looking it
 * up, and writes the lower-cased name.
 */
package com.synevik.library.utils.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** Reads and writes every enum by its constant name in lower case ("CUSTOMER" ↔ "customer"). */
class LowercaseEnumTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        @Suppress("UNCHECKED_CAST")
        val rawType = type.rawType as Class<T>
        // Returning null tells Gson to use its other factories for non-enum types.
        if (!rawType.isEnum) return null
        // Two constants that differ only in case share one key, and associateBy keeps the last.
        val byName = rawType.enumConstants.associateBy { (it as Enum<*>).name.lowercase() }
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                if (value == null) out.nullValue() else out.value((value as Enum<*>).name.lowercase())
            }

            override fun read(reader: JsonReader): T? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                // Matching ignores case, so "Customer" reads as CUSTOMER. An unknown name reads as
                // null.
                return byName[reader.nextString().lowercase()]
            }
        }
    }
}
