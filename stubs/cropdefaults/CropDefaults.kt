// Stand-in for the Compose image cropper library the profile picture crop screen uses (not served by Maven
// Central): only the members the app calls.
package cropdefaults

import androidx.compose.ui.graphics.Color

/** The cropper's default colours: the dimmed area outside the crop, around the image, and the outline. */
object CropDefaults {
    val overlayColor: Color = Color.Black.copy(alpha = 0.5f)
    val borderColor: Color = Color.Black
    val handleColor: Color = Color.White
}
