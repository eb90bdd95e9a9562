/*
 * Holds the class, method and line of one stack frame.
 */
package app.log2

data class Caller(val className: String, val methodName: String?, val lineNumber: Int)
