package app.core.coroutines

/** Hash combining for item keys and equals/hashCode pairs: each step is hash * 31 + the value's hash. */
object NumericUtils {

    @JvmStatic
    fun mixHashInt(hash: Int, value: Int): Int = hash * 31 + value

    @JvmStatic
    fun mixHashValue(hash: Int, value: Any?): Int = hash.mixHashValue(value)
}

fun Int.mixHashValue(value: Any?): Int = this * 31 + (value?.hashCode() ?: 0)
