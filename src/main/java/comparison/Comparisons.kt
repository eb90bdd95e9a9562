package comparison

/** The larger of the two values; null only when both are null. */
fun <T : Comparable<T>> maxOfNullable(a: T?, b: T?): T? = when {
    a == null -> b
    b == null -> a
    else -> maxOf(a, b)
}
