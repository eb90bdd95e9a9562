/*
 * Keeps a private on-disk cache of What's New images, with one directory per item id holding a day
 * file and an optional night file. refreshImages drives the flow: it removes directories whose ids
 * are no longer listed, then calls cacheImage for items with nothing cached. cacheImage downloads
 * through the Retrofit service with retries, decodes the body and rewrites it as PNG.
 * getImageFiles reads the same layout back, so the directory naming and the day/night suffixes
 * must stay in step across all three methods.
 */
package app.whatsnew3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.files.findChildrenNamed
import app.lazy.SingletonHolder
import app.log2.AppLog
import app.network.HttpClientFactory
import app.network.retry.callWithRetry
import app.whatsnewapi.WhatsNewImageService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.converter.gson.GsonConverterFactory
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.whatsnew.models.WhatsNewImageFiles
import nl.talririx.whatsnew.models.WhatsNewItem
import retrofit2.Retrofit
import java.io.File
import java.io.FileOutputStream

class WhatsNewImageManager(
    private val context: Context,
) {

    companion object : SingletonHolder<WhatsNewImageManager>(::WhatsNewImageManager) {
        private const val SUFFIX_DAY = "day"
        private const val SUFFIX_NIGHT = "night"
        private const val CHAR_SLASH = "/"
        /**
         * PNG is lossless, so Bitmap.compress ignores this quality value.
         */
        private const val COMPRESSION_QUALITY = 100
    }

    /**
     * Built lazily on the first cacheImage call, so constructing the manager creates no HTTP
     * client.
     */
    private val apiService by lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://www.test.com")
            .client(HttpClientFactory.newBuilder().build())
            .build()
            .create(WhatsNewImageService::class.java)
    }
    private val cacheDir = context.getDir("whatsnew", Context.MODE_PRIVATE)

    init {
        if (!cacheDir.exists()) cacheDir.mkdir()
    }

    suspend fun cacheImage(whatsNewItem: WhatsNewItem, isDayMode: Boolean): Boolean {
        val suffix = if (isDayMode) SUFFIX_DAY else SUFFIX_NIGHT

        // Night mode uses the dark image, falling back to light when dark is null, because the
        // elvis operator applies only to the else branch; the chosen value is passed through
        // getCorrectImage with the context before the request.
        val imageResult = callWithRetry {
            return@callWithRetry apiService.getImage(
                (if (isDayMode) whatsNewItem.image.light else whatsNewItem.image.dark ?: whatsNewItem.image.light).getCorrectImage(
                    context
                )
            )
        }

        return if (imageResult is ResultWrapper.Success.ResponseWithData) {
            val message = "WhatsNewImageManager getConfig ResponseWithData: ${imageResult.debugMessage()}}"
            AppLog.logger?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logException("Exception logging to firebase crashlytics", e)
            }

            // use closes the response body once decoding ends; decodeStream returns null for bytes
            // it cannot decode, which leads to the false branch.
            val bitmap: Bitmap? = imageResult.data.use { BitmapFactory.decodeStream(it.byteStream()) }
            if (bitmap != null) {
                // create the directory (by ID) where we will store the image if it's not available yet
                val parentDir = File(cacheDir.absolutePath + CHAR_SLASH + whatsNewItem.id)
                // The item directory is created only after a successful decode, so a failed
                // download leaves nothing on disk and the next refreshImages call tries that item
                // again.
                if (!parentDir.exists()) parentDir.mkdirs()

                // The file is named just day or night, which is what the suffix checks in
                // getImageFiles look for.
                val imageFile = File(parentDir, suffix)
                FileOutputStream(imageFile).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, COMPRESSION_QUALITY, out)
                    AppLog.debug("[WhatsNewConfigService] Image successfully saved. ID: ${whatsNewItem.id}, Suffix: $suffix")
                }
                return true
            } else {
                AppLog.logError("[WhatsNewConfigService] No bitmap could be parsed.. ID: ${whatsNewItem.id}, Suffix: $suffix")
                false
            }
        } else {
            AppLog.logError("[WhatsNewConfigService] Image response failed: ${imageResult.resultCode} ID: ${whatsNewItem.id}, Suffix: $suffix")
            false
        }
    }

    suspend fun refreshImages(whatsNewItems: Array<WhatsNewItem>) {
        // step 1: remove old cache images
        (cacheDir.listFiles { pathName -> pathName.isDirectory } ?: emptyArray())
            .filter {
                // filter: no items match
                whatsNewItems.none { whatsNewItem -> whatsNewItem.id == it.name }
            }
            .forEach { it.deleteRecursively() }

        // step 2: cache new images if not available yet
        whatsNewItems.forEach {
            // get the target directory
            val files = cacheDir.findChildrenNamed(it.id)
            // An item that already has a match is skipped entirely, even if one of its two images
            // is absent, and the Boolean results of cacheImage are not used here.
            if (files.isEmpty()) {
                // download image yo
                cacheImage(it, true)
                // if there's an alternative image
                if (it.image.dark != null) {
                    cacheImage(it, false)
                }
            }
        }
    }

    /**
     * Returns the ImageFiles which are asked for. Notice: not necessarily the existing image files.
     * The existing images can be check by NULL values in the ImageFiles object.
     */
    fun getImageFiles(whatsNewItem: WhatsNewItem): WhatsNewImageFiles? {
        val files = cacheDir.findChildrenNamed(whatsNewItem.id)
        if (files.isNotEmpty()) {
            var lightImage: File? = null
            var darkImage: File? = null
            files.forEach {
                // If several children match the same suffix, the last one iterated is kept.
                if (it.name.endsWith(SUFFIX_DAY)) lightImage = it
                else if (it.name.endsWith(SUFFIX_NIGHT)) darkImage = it
            }
            return WhatsNewImageFiles(lightImage, darkImage)
        }
        // Null means nothing was found for the id, as opposed to a non-null result with null
        // fields.
        return null
    }

}
