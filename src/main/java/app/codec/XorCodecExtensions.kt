/*
 * Extension shortcuts that hand a string to XorCodec's decode and encode functions.
 */
package app.codec

fun String.decodeXor(): String = XorCodec.decodeXor(this)

fun String.encodeXor(): String = XorCodec.encodeXor(this)
