/*
 * Converts each element of a list to its string form, keeping the order.
 */
package nl.talririx.parking.data.extensions

fun List<Any>.toStringList(): List<String> = map { it.toString() }
