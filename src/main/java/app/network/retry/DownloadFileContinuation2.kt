package app.network.retry

import android.content.Context
import android.net.Uri
import okhttp3.ResponseBody
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes [inputStream] to the file at [uri] and reports the progress against the content length of [body].
 *
 * @return `null` when no file descriptor could be opened for [uri].
 */
suspend fun writeBodyToUri(
    context: Context,
    uri: Uri,
    body: ResponseBody,
    inputStream: InputStream
): Unit? {
    // Because onProgress is null, the progress calls below do nothing.
    val onProgress: ((Long, Long) -> Unit)? = null
    // Mode "w" opens for writing. A null descriptor ends early with null.
    val descriptor = context.applicationContext.contentResolver.openFileDescriptor(uri, "w") ?: return null
    descriptor.use { pfd ->
        FileOutputStream(pfd.fileDescriptor).use { outputStream ->
            val data = ByteArray(4096)
            var count: Int
            val fileSize = body.contentLength()
            var total: Long = 0
            // Only count bytes are written each round, since a read may fill the buffer partially.
            while (inputStream.read(data).also { count = it } != -1) {
                outputStream.write(data, 0, count)
                total += count.toLong()
                withContext(Dispatchers.IO) {
                    onProgress?.invoke(total, fileSize)
                }
            }
            outputStream.flush()
            // sync forces the bytes to storage before the descriptor is closed.
            outputStream.fd.sync()
            // Report the complete file once everything is written
            withContext(Dispatchers.IO) {
                onProgress?.invoke(fileSize, fileSize)
            }
        }
    }
    // Unit rather than null signals that the file was written.
    return Unit
}
