/*
 * Draws an app icon's drawable filling its parent. When the icon is not available it applies a
 * zero-saturation color matrix so the icon renders in grayscale, and an available icon gets no
 * filter.
 */
package app.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.painterResource
import nl.talririx.models.enums.AppIcon

/** App icon image; shown in grayscale when the icon is not available. */

@Composable

fun AppIconItemImage(icon: AppIcon, available: Boolean) {

    val desc = null

    val colorFilter = if (!available) {

        val matrix = ColorMatrix()

        // Saturation 0 maps every color to its gray luminance, which gives the unavailable look.
        matrix.setToSaturation(0f)

        ColorFilter.colorMatrix(matrix)

    } else {

        null

    }

    Image(

        painter = painterResource(icon.appIcon),

        contentDescription = desc,

        modifier = Modifier.fillMaxSize(),

        colorFilter = colorFilter,

    )

}
