package callbacks

import com.parse.ParseException

/** Told when saving the Parse user fails. */
fun interface ErrorCallback {
    fun handle(e: ParseException)
}
