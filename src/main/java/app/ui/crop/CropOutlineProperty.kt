/*
 * Pairs an outline type with the oval crop shape drawn for it.
 */
package app.ui.crop

import androidx.compose.runtime.Immutable
import shape.oval.OutlineType
import shape.oval.OvalCropShape

@Immutable
data class CropOutlineProperty(
    val outlineType: OutlineType,
    val cropOutline: OvalCropShape
)
