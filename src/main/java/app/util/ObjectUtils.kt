@file:JvmName("ObjectUtils")

package app.util

import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale
import app.progress.DateFormats

/**
 * Determine if the given Any objects are equal, returning
 * `true` if both are `null` or `false`
 * if only one is `null`.
 *
 * Compares arrays with `Arrays.equals()` (`Arrays.deepEquals()` for object arrays),
 * performing an equality check based on the array elements rather than the array reference.
 *
 * @param o1 first Any to compare
 * @param o2 second Any to compare
 * @return `true` if the objects are equal or both null
 * @see Arrays.equals
 */
fun deepEquals(o1: Any?, o2: Any?): Boolean {
    // When either side is null, only identity decides: two nulls are equal, one null against a
    // value is not.
    if (o1 == null || o2 == null) {
        return o1 === o2
    }
    // Object arrays use deepEquals, so nested arrays inside them are also compared by contents.
    if (o1 is Array<*> && o2 is Array<*>) {
        return Arrays.deepEquals(o1, o2)
    }
    if (o1 is BooleanArray && o2 is BooleanArray) {
        return Arrays.equals(o1, o2)
    }
    if (o1 is ByteArray && o2 is ByteArray) {
        return Arrays.equals(o1, o2)
    }
    if (o1 is CharArray && o2 is CharArray) {
        return Arrays.equals(o1, o2)
    }
    if (o1 is DoubleArray && o2 is DoubleArray) {
        return Arrays.equals(o1, o2)
    }
    if (o1 is FloatArray && o2 is FloatArray) {
        return Arrays.equals(o1, o2)
    }
    if (o1 is IntArray && o2 is IntArray) {
        return Arrays.equals(o1, o2)
    }
    if (o1 is LongArray && o2 is LongArray) {
        return Arrays.equals(o1, o2)
    }
    if (o1 is ShortArray && o2 is ShortArray) {
        return Arrays.equals(o1, o2)
    }
    // Mixed array kinds, e.g. an IntArray and a LongArray, fall through to plain equals, which for
    // arrays is identity.
    return o1 == o2
}

/**
 * Two nulls are equal, but arrays here compare by reference, unlike deepEquals.
 */
fun nullSafeEquals(o1: Any?, o2: Any?) = o1?.let { o1 == o2 } ?: (o2 == null)

fun String.formatTime(dateFormat: String) : String {
    val sdf = SimpleDateFormat(dateFormat, Locale.getDefault()) // Specify date format
    // The input must be in the UTC millis format; a null parse result gives the "--:--"
    // placeholder.
    return DateFormats.utcMillisFormat().parse(this)
         ?.let {date -> sdf.format(date) } ?: "--:--" // Format Date to String
}

/** [date] (UTC millis format) in [dateFormat]; the form Kotlin callers write as ObjectUtils.formatTime(date, format). */
@JvmName("formatTimeOf")
fun formatTime(date: String, dateFormat: String): String = date.formatTime(dateFormat)
