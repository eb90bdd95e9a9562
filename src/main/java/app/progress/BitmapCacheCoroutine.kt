package app.progress

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.log2.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.io.ByteArrayOutputStream

/**
 * The cache holds PNG bytes, so each hit decodes a fresh Bitmap.
 */
suspend fun CoroutineScope.getOrGeneratePinBitmap(
    key: String,
    generate: suspend () -> Bitmap
): Bitmap? {
    // Check if the bitmap is already in the cache
    BitmapUtils.bitmapCache.get(key)?.let {
        return BitmapFactory.decodeByteArray(it, 0, it.size)
    }

    // Reuse an ongoing generation for the same key, or start a new one
    val deferred = synchronized(BitmapUtils.pendingBitmaps) {
        var existingDeferred = BitmapUtils.pendingBitmaps[key]
        if (existingDeferred == null) {
            AppLog.debugTagged("MapLibreUtil", "Cache miss for key: $key. Generating new bitmap.")
            // The work runs in the caller's scope, so a failure in generate surfaces through
            // await.
            existingDeferred = async {
                generate().also { bitmap ->
                    val outputStream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality value has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    val byteArray = outputStream.toByteArray()
                    // This is a running total of bytes added, used only for logging.
                    BitmapUtils.cacheSizeInBytes += byteArray.size

                    val size = BitmapUtils.formatSize(byteArray.size.toLong())
                    val totalCacheSize = BitmapUtils.formatSize(BitmapUtils.cacheSizeInBytes)

                    AppLog.debugTagged(
                        "MapLibreUtil", "Cache entry added. Key: $key, Bitmap size: $size, Total cache size: $totalCacheSize"
                    )
                    BitmapUtils.bitmapCache.put(key, byteArray)

                    AppLog.debugTagged("MapLibreUtil", "Cache size after addition: ${BitmapUtils.bitmapCache.size()}")
                }
            }
            // Store the Deferred object in a map to track ongoing generation
            BitmapUtils.pendingBitmaps[key] = existingDeferred
        }
        existingDeferred
    }

    // Every waiter removes the key after completion or failure. Later calls are then served from
    // bitmapCache or start a new generation.
    return try {
        deferred.await()
    } finally {
        // Remove the Deferred object from the map after completion
        synchronized(BitmapUtils.pendingBitmaps) {
            if (BitmapUtils.pendingBitmaps[key] === deferred) {
                BitmapUtils.pendingBitmaps.remove(key)
            }
        }
    }
}
