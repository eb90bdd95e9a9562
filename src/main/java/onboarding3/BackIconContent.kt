/*
 * Draws a 24 dp back arrow tinted with the theme's primary neutral icon color and padded by the
 * theme's small spacing; SmsVerificationScreen places it inside its top-bar back IconButton.
 */
package onboarding3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R
import theme2.LocalColors
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import norsavex.ui.ScreenLambda

@Composable
fun BackIconContent() {
    val painter = painterResource(R.drawable.ic_back_rounded)
    // The tint is read from LocalColors on each composition, so a theme change recolors the arrow
    // without other changes.
    val colorFilterTint = ColorFilter.tint(LocalColors.current.icon.neutral.primary)
    // Padding comes before size, so the drawn image stays 24 dp and the spacing is added around it
    // on every side.
    val modifier = Modifier
        .padding(LocalDimensions.current.spacing.small)
        .size(24.dp)
    // The semantics lambda is remembered, so one instance is reused across recompositions.
    Image(
        painter = painter,
        contentDescription = "",
        modifier = modifier.semantics(properties = remember { ScreenLambda(2) } as SemanticsPropertyReceiver.() -> Unit),
        colorFilter = colorFilterTint
    )
}
