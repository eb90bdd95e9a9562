/*
 * Holds an okio BufferedSource and a mutable buffer size defaulting to 256 KiB.
 */
package app.source.buffering

import okio.BufferedSource

class BufferedSourceReader(val source: BufferedSource){

    var bufferSize : Long = 256L * 1024
}
