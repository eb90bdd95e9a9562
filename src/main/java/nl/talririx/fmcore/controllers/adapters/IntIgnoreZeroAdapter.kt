/*
 * Gson adapter that treats zero and JSON null as one value: it writes 0 or null as null and reads
 * null back as 0.
 */
package nl.talririx.fmcore.controllers.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class IntIgnoreZeroAdapter : TypeAdapter<Int>() {

    companion object {
        private const val INT_ZERO = 0
    }

    override fun write(out: JsonWriter, value: Int?) {
        if (value == null || value == INT_ZERO) out.nullValue() else out.value(value)
    }

    /**
     * nextNull must consume the null token even though zero is returned, or the reader stays on
     * it.
     */
    override fun read(jsonReader: JsonReader): Int =
        if (jsonReader.peek() == JsonToken.NULL) INT_ZERO.apply { jsonReader.nextNull() }
        else jsonReader.nextInt()
}
