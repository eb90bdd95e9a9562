package payload

import android.util.Base64

/** The text body of a report or rating sent to the reports back end: the JSON, Base64 (UTF-8, no line breaks). */
object ReportPayloadCodec {

    @JvmStatic
    fun encode(json: String): String = Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
