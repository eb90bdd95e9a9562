package app.compose.defaults

import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.dimens.LocalDimensions
import fuel.ui.DimensionModifiers
import rge.tech.usuarios.R

/**
 * Kind 0 clips the receiving [Modifier] to 26dp rounded top corners and returns it;
 * any other kind shows the red cross icon sized from the theme dimensions.
 */
class ClipOrIconLambda(val kind: Int) : @Composable (Any) -> Any {

    @Composable
    override operator fun invoke(receiver: Any): Any = when (kind) {
        // For kind 0 the receiver must be a Modifier, otherwise the cast throws
        // ClassCastException; bottom corners stay square.
        0 -> (receiver as Modifier).clip(RoundedCornerShape(topStart = 26.dp, topEnd = 26.dp))

        else -> {
            // Size comes from the nearest LocalDimensions provider.
            val dimensions = LocalDimensions.current
            // This branch returns Unit from Image, not a Modifier.
            Image(
                painter = painterResource(R.drawable.ic_cross_red),
                contentDescription = "",
                modifier = DimensionModifiers.sizeModifier(dimensions, Modifier)
            )
        }
    }
}
