/*
 * Compares the context's current configuration orientation with the platform constants; both
 * checks return false when the orientation is undefined.
 */
package screen

import android.content.Context
import android.content.res.Configuration

object OrientationUtils {
    fun isPortrait(context: Context): Boolean = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    fun isLandscape(context: Context): Boolean = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
