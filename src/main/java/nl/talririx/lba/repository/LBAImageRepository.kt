/*
 * Caches LBA pin and logo images as PNG files in app-private storage, named by image ID and type,
 * and fetches missing ones from the LBA image API. getImage and getDrawable decode a cached file
 * on the calling thread. On a miss they start background downloads of both types and return null,
 * so a later call finds the file. preDownloadImagesForLBAs fills the cache ahead of use. Each
 * download runs in its own IO coroutine, checks the file list again, decodes the response and
 * writes it back as PNG.
 */
package nl.talririx.lba.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import dagger.hilt.android.EntryPointAccessors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.log2.AppLog.debug
import app.log2.AppLog.logError

import app.network.retry.callWithRetry

import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.lba.api.LBAImageApiService
import nl.talririx.lba.config.LBAConfig
import nl.talririx.lba.di.LBAEntryPoints
import nl.talririx.lba.model.LBA
import nl.talririx.lba.model.LBADisplayType
import nl.talririx.lba.model.LBAImageType

import app.lazy.SingletonHolder

/**
 * The constructor is private, so instances are obtained through the companion's getInstance.
 */
class LBAImageRepository private constructor(private val context: Context) {

    private val lbaConfig: LBAConfig

    init {
        val entryPoints = EntryPointAccessors.fromApplication(context, LBAEntryPoints::class.java)
        lbaConfig = entryPoints.lbaConfig()
    }

    /**
     * Lazy, so the service is built on the first download rather than at construction, after
     * lbaConfig has been set in init.
     */
    private val lbaImageApiService by lazy {
        LBAImageApiService.create(context, lbaConfig.lbaDataUrl)
    }

    /**
     * Returns at once; callers get no result or error, only log lines.
     */
    private fun downloadAndSaveBitmapToStorage(lba: LBA, type: LBAImageType) {
        CoroutineScope(Dispatchers.IO).launch {
            //Check if image already exists
            if (!typeImageExists(lba, type)) {
                // Only a ResponseWithData success is decoded and saved; every other result falls
                // to the else branch and is logged.
                val result = callWithRetry { lbaImageApiService.getLBAImage(lba.imageId, type.typeValue) }

                when (result) {
                    is ResultWrapper.Success.ResponseWithData -> {
                        // Failures while decoding or saving are swallowed
                        runCatching {
                            // Parse the response body to a bitmap
                            @Suppress("BlockingMethodInNonBlockingContext") val bmp = result.data.use { BitmapFactory.decodeStream(it.byteStream()) }

                            // decodeStream gives null when the body is not a decodable image, and
                            // nothing is written then.
                            if (bmp == null) {
                                logError("[LBAImageRepository] No bitmap could be parsed.. ID: ${lba.id}, ImageID: ${lba.imageId}")
                                return@runCatching
                            }

                            // Save the bitmap to a file on the disk
                            // This OutputStream is closed when its block is finished executing.
                            context.openFileOutput(getImageFileNameByType(lba, type), Context.MODE_PRIVATE).use { outputStream ->
                                bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                                // PNG is lossless, so the quality value 100 has no effect on the
                                // output.
                                debug("[LBAImageRepository] LBA Image successfully saved. ID: ${lba.id}, ImageID: ${lba.imageId}")
                            }
                        }
                    }
                    else -> {
                        logError("[LBAImageRepository] Image response failed: ${result.resultCode} ID: ${lba.id}, ImageID: ${lba.imageId}")
                    }
                }
            }
        }
    }

    /**
     * Both types are fetched even when only one was requested, so a PIN miss also fills the LOGO
     * file.
     */
    private fun preDownloadImagesForLBA(lba: LBA) {
        downloadAndSaveBitmapToStorage(lba, LBAImageType.PIN)
        downloadAndSaveBitmapToStorage(lba, LBAImageType.LOGO)
    }

    private fun typeImageExists(lba: LBA, type: LBAImageType): Boolean {
        // Matches by file name only; fileList lists the same directory that openFileOutput writes
        // to.
        return context.fileList().contains(getImageFileNameByType(lba, type))
    }

    fun getDrawable(lba: LBA, type: LBAImageType): Drawable? {
        val img = getImage(lba, type)
        return img?.let {
            BitmapDrawable(context.resources, it)
        }
    }

    /**
     * Returns null on a miss, on an undecodable file and on any exception, so callers need a
     * fallback, such as the 1x1 bitmap in LBAMapPinPayLoad.
     */
    fun getImage(lba: LBA, type: LBAImageType): Bitmap? {
        try {
            if (typeImageExists(lba, type)) {
                return context.openFileInput(
                        getImageFileNameByType(
                            lba,
                            type
                        )
                    ).use { BitmapFactory.decodeStream(it) }
            } else {
                logError(
                    "[LBAImageRepository] Tried to get image for lba " +
                            "${lba.id} but didn't exist yet. Downloading now."
                )
                // For example, the first call for image ID 7 returns null, and a later call finds
                // lba-img-pin-7.png once the download is done.
                preDownloadImagesForLBA(lba)
            }
        } catch (ex: Exception) {
            logError("[LBAImageRepository] Exception occured while getting LBA image: $ex")
        }

        return null
    }

    fun preDownloadImagesForLBAs(lbas: List<LBA>) {
        // Filter out all MONITORING lba's
        val filterMonitoredLBAs = lbas.filter { lba -> lba.displayType != LBADisplayType.MONITORING }

        // Filter all duplicate images so we only download the exact same image 1 time.
        val filteredDuplicateImages = HashSet<Int>()
        // add returns false for an ID already seen, so image IDs [3, 5, 3] keep only the first two
        // LBAs.
        val distinctImages =
            filterMonitoredLBAs.filter { lba -> filteredDuplicateImages.add(lba.imageId) }

        // Download images
        distinctImages.forEach { lba ->
            preDownloadImagesForLBA(lba)
        }
    }

    companion object : SingletonHolder<LBAImageRepository>(::LBAImageRepository) {

        private const val LBA_IMG_PREFIX = "lba-img"

        /**
         * Names depend only on imageId and type, so LBAs sharing an imageId share one file, which
         * is why deduplicating by imageId is enough.
         */
        private fun getImageFileNameByType(lba: LBA, type: LBAImageType): String {
            return when (type) {
                LBAImageType.PIN -> getPinImageFileName(lba)
                LBAImageType.LOGO -> getIconImageFileName(lba)
            }
        }

        private fun getPinImageFileName(lba: LBA): String {
            return "$LBA_IMG_PREFIX-pin-${lba.imageId}.png"
        }

        private fun getIconImageFileName(lba: LBA): String {
            return "$LBA_IMG_PREFIX-logo-${lba.imageId}.png"
        }
    }
}
