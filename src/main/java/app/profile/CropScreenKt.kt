/*
 * Shows a full-screen crop view over the given bitmap with a dynamically sized oval outline, plus
 * a button at the bottom end. Two remembered boolean states drive it. The button sets `code` to
 * true, and `code` is passed to the crop view as isCropping. Tapping the crop view sets `msg` to
 * true. When the crop view reports a result, CropSuccessCallback sets both flags back to false and
 * then forwards the bitmap to onCropSuccess.
 */
@file:JvmName("CropScreenKt")

package app.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import colors.ContentColors
import cropdefaults.CropDefaults
import cropsettings.CropConfig
import app.ui.crop.CropOutlineProperty
import app.ui.crop.CropStyle
import cropsettings.CropType
import shape.oval.OvalCropShape
import cropshape.OvalProperties
import cropshape.ShapeType
import cropview.CropImageView
import androidx.compose.foundation.layout.padding
import theme3.FMXTheme
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R

@Composable
fun CropScreen(
    onCropSuccess: (ImageBitmap) -> Unit,
    imageBitmap: ImageBitmap,
) {
    // CropConfig takes its padding in pixels, so 20dp is converted with the current density; at
    // density 2.0 this gives 40f.
    val borderDefaultPx = with(LocalDensity.current) { 20.dp.toPx() }

    // Remembered without a key, so the style object is built once and kept while this composable
    // stays in the composition.
    val style = remember {
        mutableStateOf(
            CropStyle(
                overlayColor = CropDefaults.overlayColor,
                strokeWidth = 1.dp,
                backgroundColor = CropDefaults.borderColor,
                handleColor = CropDefaults.handleColor,
            ),
        )
    }

    val code = remember { mutableStateOf(false) }
    val msg = remember { mutableStateOf(false) }
    // Also remembered without a key, so pad keeps the pixel value from the first composition even
    // if the density changes later.
    val crop = remember {
        mutableStateOf(
            CropConfig(
                cropOutline =
                    CropOutlineProperty(
                        outlineType = ShapeType.Oval,
                        cropOutline = OvalCropShape(),
                    ),
                cropType = CropType.Dynamic,
                pad = borderDefaultPx,
                contentScale = ContentScale.Fit,
                ovalProperties = OvalProperties(strokeWidth = 1f),
            ),
        )
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // Both callbacks are remembered so recompositions keep the same instances. onCrop is keyed
        // on onCropSuccess, so a new caller callback gives a new CropSuccessCallback.
        CropImageView(
            modifier = Modifier.fillMaxSize(),
            imageBitmap = imageBitmap,
            style = style.value,
            cropConfig = crop.value,
            isCropping = code.value,
            onClick = remember { SwitchAction(msg, 0) },
            onCrop = remember(onCropSuccess) { CropSuccessCallback(msg, code, onCropSuccess) },
        )
        // Pressing this sets `code` to true, which reaches the crop view as isCropping on the next
        // recomposition.
        FloatingActionButton(
            onClick = remember { SwitchAction(code, 0) },
            modifier = Modifier.align(Alignment.BottomEnd).padding(FMXTheme.dimensions.spacing.medium),
            containerColor = androidx.media3.extractor.mp3.b.a(),
            contentColor = ContentColors.contentColor(),
            content = { Icon(painterResource(R.drawable.ic_check_round), "") },
        )
    }
}
