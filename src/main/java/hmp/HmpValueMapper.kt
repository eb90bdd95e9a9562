/*
 * INT_MAPPER negates an Int, and STRING_MAPPER wraps a String in double quotes.
 */
package hmp

internal val INT_MAPPER: (Any?) -> Any? = { upstreamValue -> -(upstreamValue as Int) }

internal val STRING_MAPPER: (Any?) -> Any? = { upstreamValue ->
    "\"${upstreamValue as String}\""
}
