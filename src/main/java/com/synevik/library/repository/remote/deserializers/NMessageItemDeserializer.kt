/*
 * Gson deserializer that builds an NMessage from a JSON object field by field. It passes the time
 * field to whatever TimeData adapter the same Gson instance has.
 */
package com.synevik.library.repository.remote.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.synevik.library.repository.models.remote.messages.NMessage
import com.synevik.library.repository.models.time.TimeData
import java.lang.reflect.Type

/** Reads a message; its id may come as a number or a string, and "time" as any TimeData form. */
class NMessageItemDeserializer : JsonDeserializer<NMessage> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): NMessage {
        // A message that is not a JSON object makes asJsonObject throw IllegalStateException.
        val item = json.asJsonObject
        // A missing key and a JSON null both give null. A number id becomes its decimal string, so
        // 42 gives "42".
        val id = item.get("id")?.takeUnless { it.isJsonNull }?.asString
        val text = item.get("text")?.takeUnless { it.isJsonNull }?.asString
        // Going through context lets TimeDataDeserializer, when it is registered on the same Gson,
        // read seconds, milliseconds or ISO text here.
        val time = item.get("time")?.takeUnless { it.isJsonNull }
            ?.let { context.deserialize<TimeData>(it, TimeData::class.java) }
        return NMessage(id, text, time)
    }
}
