/*
 * Conditional list add, and a non-empty check where null gives false.
 */
package app.core.coroutines

fun <T> MutableList<T>.addIf(flag: Boolean, element: T) {
    if (flag) add(element)
}

fun <T> Collection<T>?.isNotEmptyOrNull() = this?.isNotEmpty() ?: false
