package encoding

import android.util.Base64

/** Puts a text payload in its transport form for the LBA check server: Base64 of its UTF-8 bytes. */
object BinaryConverter {
    fun toBinary(text: String): String = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
