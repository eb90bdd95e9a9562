/*
 * Data holder for an oval crop option; its default CircleShape draws an oval when the bounds are
 * not square.
 */
package shape.oval

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape

@Immutable
data class OvalCropShape(
    val id: Int = 0,
    val title: String = "Oval",
    val ovalProperties: CropFrameDismissAction = CropFrameDismissAction(),
    val shape: Shape = CircleShape
)
