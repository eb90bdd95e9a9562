/*
 * Gson model of one image in four scale variants, from which one is picked by screen density.
 */
package nl.talririx.fmcore.models.data

import android.content.Context
import android.util.DisplayMetrics
import com.google.gson.annotations.SerializedName

data class DpiImage(@SerializedName("1x") val mdpi: String,
                    @SerializedName("2x") val hdpi: String,
                    @SerializedName("3x") val xhdpi: String,
                    @SerializedName("4x") val xxhdpi: String) {

    /**
     * Buckets densityDpi: below DENSITY_TV (213) returns mdpi, up to DENSITY_HIGH (240) hdpi, up
     * to DENSITY_XHIGH (320) xhdpi, and anything higher xxhdpi; for example, 420 dpi gives xxhdpi.
     */
    fun getCorrectImage(context: Context): String {
        val currentDensity = context.resources.displayMetrics.densityDpi
        if (currentDensity < DisplayMetrics.DENSITY_TV) {
            return mdpi
        } else if (currentDensity <= DisplayMetrics.DENSITY_HIGH) {
            return hdpi
        } else if (currentDensity <= DisplayMetrics.DENSITY_XHIGH) {
            return xhdpi
        } else {
            return xxhdpi
        }
    }
}
