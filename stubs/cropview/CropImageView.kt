// Stand-in for the Compose image cropper library the profile picture crop screen uses (not served by Maven
// Central): only the members the app calls.
package cropview

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import app.ui.crop.CropStyle
import cropsettings.CropConfig
import cropsettings.CropType
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shows [imageBitmap] fitted into the view with a square crop area over it (its oval outline
 * drawn, the rest dimmed in the style's overlay colour); with a dynamic crop type the user drags
 * the area. When [isCropping] turns true, [onClick] hears that the crop starts and [onCrop]
 * receives the part of the image under the crop area.
 */
@Composable
fun CropImageView(
    modifier: Modifier,
    imageBitmap: ImageBitmap,
    style: CropStyle,
    cropConfig: CropConfig,
    isCropping: Boolean,
    onClick: () -> Unit,
    onCrop: (ImageBitmap) -> Unit,
) {
    var viewSize by remember { mutableStateOf(IntSize.Zero) }
    // The crop area's centre, relative to the centre of the drawn image, in view pixels.
    var centreOffset by remember(imageBitmap) { mutableStateOf(Offset.Zero) }
    val imageRect = fittedImageRect(imageBitmap, viewSize)
    val cropRect = cropSquare(imageRect, cropConfig.pad, centreOffset)
    val currentOnCrop by rememberUpdatedState(onCrop)
    val currentOnClick by rememberUpdatedState(onClick)
    val currentCropRect by rememberUpdatedState(cropRect)
    val currentImageRect by rememberUpdatedState(imageRect)

    LaunchedEffect(isCropping) {
        if (isCropping) {
            currentOnClick()
            currentOnCrop(cropBitmap(imageBitmap, currentImageRect, currentCropRect))
        }
    }

    val strokeWidth = with(LocalDensity.current) { style.strokeWidth.toPx() }
    val dragModifier = if (cropConfig.cropType == CropType.Dynamic) {
        Modifier.pointerInput(imageBitmap) {
            detectDragGestures { change, dragAmount ->
                change.consume()
                centreOffset += dragAmount
                // Keep the area on the image.
                val square = cropSquare(currentImageRect, cropConfig.pad, centreOffset)
                centreOffset = square.center - currentImageRect.center
            }
        }
    } else {
        Modifier
    }
    Box(
        modifier
            .background(style.backgroundColor)
            .onSizeChanged { viewSize = it }
            .then(dragModifier)
    ) {
        Image(
            bitmap = imageBitmap,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxSize(),
        )
        Canvas(Modifier.fillMaxSize()) {
            if (cropRect.isEmpty) return@Canvas
            val outline = Path().apply { addOval(cropRect) }
            clipPath(outline, ClipOp.Difference) {
                drawRect(style.overlayColor)
            }
            drawOval(
                color = style.handleColor,
                topLeft = cropRect.topLeft,
                size = cropRect.size,
                style = Stroke(width = maxOf(strokeWidth, cropConfig.ovalProperties.strokeWidth)),
            )
        }
    }
}

/** Where the image lies in a view of [viewSize] when fitted into it, centred. */
private fun fittedImageRect(image: ImageBitmap, viewSize: IntSize): Rect {
    if (viewSize.width == 0 || viewSize.height == 0 || image.width == 0 || image.height == 0) return Rect.Zero
    val scale = min(viewSize.width.toFloat() / image.width, viewSize.height.toFloat() / image.height)
    val size = Size(image.width * scale, image.height * scale)
    val left = (viewSize.width - size.width) / 2f
    val top = (viewSize.height - size.height) / 2f
    return Rect(Offset(left, top), size)
}

/** The largest square [pad] inside the image's shorter side, moved by [offset] as far as it stays on the image. */
private fun cropSquare(imageRect: Rect, pad: Float, offset: Offset): Rect {
    if (imageRect.isEmpty) return Rect.Zero
    val side = maxOf(1f, min(imageRect.width, imageRect.height) - 2 * pad)
    val half = side / 2f
    val cx = (imageRect.center.x + offset.x).coerceIn(imageRect.left + half, imageRect.right - half)
    val cy = (imageRect.center.y + offset.y).coerceIn(imageRect.top + half, imageRect.bottom - half)
    return Rect(Offset(cx - half, cy - half), Size(side, side))
}

/** The part of [image] under [cropRect] (view pixels) of an image drawn in [imageRect]. */
private fun cropBitmap(image: ImageBitmap, imageRect: Rect, cropRect: Rect): ImageBitmap {
    val source = image.asAndroidBitmap()
    if (imageRect.isEmpty || cropRect.isEmpty) {
        // Not laid out: the centred square of the whole image.
        val side = min(source.width, source.height)
        return Bitmap.createBitmap(source, (source.width - side) / 2, (source.height - side) / 2, side, side).asImageBitmap()
    }
    val scale = imageRect.width / source.width
    val x = ((cropRect.left - imageRect.left) / scale).roundToInt().coerceIn(0, source.width - 1)
    val y = ((cropRect.top - imageRect.top) / scale).roundToInt().coerceIn(0, source.height - 1)
    val side = (cropRect.width / scale).roundToInt().coerceIn(1, min(source.width - x, source.height - y))
    return Bitmap.createBitmap(source, x, y, side, side).asImageBitmap()
}
