package app.core.coroutines

/** Hash combining for item keys and equals/hashCode pairs: each step is hash * 31 + the value's hash. */
object NumericUtils {

    @JvmStatic
    fun mixHashInt(hash: Int, value: Int): Int = hash * 31 + value

    @JvmStatic
    fun mixHashValue(hash: Int, value: Any?): Int = hash.mixHashValue(value)
}

fun Int.mixHashValue(value: Any?): Int = this * 31 + (value?.hashCode() ?: 0)

fun Int.mixHashInt(value: Int): Int {
    return this * 31 + value
}

/**
 * Folds the high and low 32 bits together, as Long.hashCode does.
 */
fun Int.mixHashLong(value: Long): Int {
    val i = (value xor (value ushr 32)).toInt()
    return this * 31 + i
}

/**
 * A null value contributes 0.
 */
fun Int.mixHashNullable(value: Any?): Int {
    return this * 31 + (value?.hashCode() ?: 0)
}
