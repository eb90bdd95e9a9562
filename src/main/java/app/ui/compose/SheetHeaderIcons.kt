/*
 * Provides two small pieces a sheet header draws: a rounded handle bar and a tinted navigation
 * icon, both coloured from LocalAppColors.
 */
package app.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import theme2.LocalAppColors

/** The sheet's drag handle drawn as a header button: a short rounded bar. */
@Composable
fun SheetLeftHandleIcon(contentDescription: String) {
    // Clip comes before background so the fill is rounded; a 25 dp radius on a 4 dp high bar gives
    // fully round ends. The description is set through semantics because the box has no text.
    Box(
        Modifier
            .size(width = 32.dp, height = 4.dp)
            .clip(RoundedCornerShape(25.dp))
            .background(LocalAppColors.current.iconTint)
            .semantics { this.contentDescription = contentDescription }
    )
}

/** The header's close or back icon. */
@Composable
fun NavigationIcon(@DrawableRes iconRes: Int) {
    // The icon has no description of its own, so a screen reader gets no label from the icon
    // itself.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        tint = LocalAppColors.current.iconTint,
    )
}
