/*
 * Shows MelsaVik for the given state inside an AnimatedVisibility content scope, with horizontal
 * padding only.
 */
package app.rendavo

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.melsavik.MelsaVikState
import app.compose.melsavik.MelsaVik
import app.ui.dimens.LocalDimensions

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    melsaVikState: MelsaVikState
) {
    // Padding comes from LocalDimensions.current, so it follows the dimensions provided to this
    // composition.
    MelsaVik(
        modifier = Modifier.padding(horizontal = LocalDimensions.current.paddings().horizontal()),
        melsaVikState = melsaVikState
    )
}
