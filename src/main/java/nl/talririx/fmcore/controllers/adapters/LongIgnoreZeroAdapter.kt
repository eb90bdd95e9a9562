/*
 * Gson adapter that treats zero and JSON null as one value for longs: it writes 0L or null as null
 * and reads null back as 0L.
 */
package nl.talririx.fmcore.controllers.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class LongIgnoreZeroAdapter : TypeAdapter<Long>() {

    companion object {
        private const val LONG_ZERO = 0L
    }

    override fun write(out: JsonWriter, value: Long?) {
        if (value == null || value == LONG_ZERO) out.nullValue() else out.value(value)
    }

    /**
     * nextNull consumes the null token before 0L is returned, so the reader moves on to the next
     * value.
     */
    override fun read(jsonReader: JsonReader): Long =
        if (jsonReader.peek() == JsonToken.NULL) LONG_ZERO.apply { jsonReader.nextNull() }
        else jsonReader.nextLong()
}
