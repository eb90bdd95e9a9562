package nl.talririx.whatsnew.models

import android.content.Context
import com.google.gson.annotations.SerializedName

/** The image of a what's-new item; [dark] is its night-mode variant, if any. */
data class WhatsNewImage(
    val light: WhatsNewImageUrls = WhatsNewImageUrls(),
    val dark: WhatsNewImageUrls? = null,
)

/** One image in three resolutions. */
data class WhatsNewImageUrls(
    @SerializedName("1x") val x1: String? = null,
    @SerializedName("2x") val x2: String? = null,
    @SerializedName("3x") val x3: String? = null,
) {
    /** The URL for the screen density; a missing resolution falls back to the next lower one. */
    fun getCorrectImage(context: Context): String? {
        val density = context.resources.displayMetrics.density
        return when {
            density >= 2.5f -> x3 ?: x2 ?: x1
            density >= 1.5f -> x2 ?: x1 ?: x3
            else -> x1 ?: x2 ?: x3
        }
    }
}

/** Cached image files of an item; null where that variant was not saved. */
data class WhatsNewImageFiles(
    val light: java.io.File?,
    val dark: java.io.File?,
)
