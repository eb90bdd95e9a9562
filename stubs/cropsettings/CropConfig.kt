// Stand-in for the Compose image cropper library the profile picture crop screen uses (not served by Maven
// Central): only the members the app calls.
package cropsettings

import androidx.compose.ui.layout.ContentScale
import app.ui.crop.CropOutlineProperty
import cropshape.OvalProperties

/** Static: the crop area stays where it is; Dynamic: the user moves it over the image. */
enum class CropType { Static, Dynamic }

/**
 * How the image is cropped: the [cropOutline] drawn over it, whether the crop area moves
 * ([cropType]), how far inside the image's shorter side it starts ([pad], pixels), how the image is
 * fitted into the view ([contentScale]) and the oval's line ([ovalProperties]).
 */
data class CropConfig(
    val cropOutline: CropOutlineProperty,
    val cropType: CropType,
    val pad: Float,
    val contentScale: ContentScale,
    val ovalProperties: OvalProperties,
)
