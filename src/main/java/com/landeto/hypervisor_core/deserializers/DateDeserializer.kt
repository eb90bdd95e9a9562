/*
 * A Gson deserializer that turns a JSON primitive into a java.util.Date, accepting either a number
 * or a formatted string.
 */
package com.landeto.hypervisor_core.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.landeto.hypervisor_core.utils.DateUtil
import java.lang.reflect.Type
import java.text.ParseException
import java.util.Date

/**
 * Reads a date written in DateUtil's format, or as epoch milliseconds.
 */
class DateDeserializer : JsonDeserializer<Date> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
        // A JSON object or array is not a primitive, so this call throws for them.
        val primitive = json.asJsonPrimitive
        // Numbers are read as epoch milliseconds; for example, 1000 gives one second after the
        // epoch.
        if (primitive.isNumber) return Date(primitive.asLong)
        return try {
            // parse may return null, and both that case and a ParseException surface as
            // JsonParseException, so Gson reports a single error type.
            DateUtil.dataFormatter.parse(primitive.asString) ?: throw JsonParseException("Unparseable date: $json")
        } catch (e: ParseException) {
            throw JsonParseException(e)
        }
    }
}
