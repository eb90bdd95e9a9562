/*
 * Adapts a @Composable block into a Function2 that draws an empty box with rounded top corners, a
 * square bottom and a shadow. The box is offset from the top by a dimension that depends on
 * orientation. invoke casts the block to (Composer, Int) -> Unit and calls it with the arguments
 * it was given.
 */
package app.main.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.dimens.LocalDimensions

class ShadowedBoxContent(val configuration: Configuration, val height: Dp, val cornerRadius: Dp, val shadowAlpha: Float) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        value: Int,
    ) = (@Composable {
        // Only ORIENTATION_PORTRAIT takes portraitTop; every other value, including landscape and
        // undefined, takes landscapeTop.
        val topPadding = if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) LocalDimensions.current.offsets.portraitTop else LocalDimensions.current.offsets.landscapeTop
        val modifier = Modifier.padding(top = topPadding).fillMaxSize().height(height)
        // This is a fixed elevation; shadowAlpha changes only how dark the shadow is.
        val shadowSize = 3.dp
        // shadow comes before clip, so the shadow is drawn outside the bounds and is not cut off
        // by the clip. Both use the same shape: with cornerRadius 16.dp, the top two corners round
        // at 16dp and the bottom two stay square, matching the shadow outline.
        Box(
            modifier
                .shadow(
                    elevation = shadowSize,
                    shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius, bottomStart = 0.dp, bottomEnd = 0.dp),
                    ambientColor = Color.Black.copy(alpha = shadowAlpha),
                    spotColor = Color.Black.copy(alpha = shadowAlpha)
                )
                .let {
                    it.clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius, bottomStart = 0.dp, bottomEnd = 0.dp))
                },
        )
    } as (Composer, Int) -> Unit)(composer, value)
}
