/*
 * Draws a 92 dp bottom sheet header: a rounded, tinted Box overlays a drag handle at top center, a
 * status row on the left and a report button on the right. The show flags and the state are only
 * forwarded to HeaderStatusRow. The button calls onReportClick, which does nothing by default.
 */
package app.rendavo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.compose.DefaultDragHandle
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.fuel2.GpsConnection
import app.valsaza.RootScreen
import app.ui.compose3.ThemeUtils
import app.ui.composables.FilledButtonText
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.AppTheme
import theme3.FMXTheme

@Composable
fun MainBottomSheetHeader(
    modifier: Modifier = Modifier,
    showIcon: Boolean,
    showText: Boolean,
    showButton: Boolean,
    state: GpsConnection?,
    onReportClick: () -> Unit = {}
) {
    // Modifier order matters here. clip comes before background so the color is cut to the rounded
    // corners, and padding comes after so the color still fills the edges.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .fillMaxWidth()
            .height(92.dp)
            .clip(RoundedCornerShape(AppTheme.dimensions.corners.medium))
            .background(FMXTheme.colors.permissions.abstracts.low)
            .padding(horizontal = AppTheme.dimensions.spacing.horizontal)
    ) {

        DefaultDragHandle(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = RootScreen.topPadding())
        )

        // Arguments go by position, so they must follow HeaderStatusRow's parameter order;
        // fillMaxHeight with CenterStart gives it the full 92 dp at the left.
        HeaderStatusRow(
            Modifier
                .fillMaxHeight()
                .align(Alignment.CenterStart)
                .padding(start = ThemeUtils.spacing),
            {},
            null,
            null,
            null,
            showIcon,
            showText,
            showButton,
            state
        )

        // The button is composed unconditionally, since showButton reaches only HeaderStatusRow.
        FilledButtonText(
            Modifier
                .semantics { }
                .align(Alignment.CenterEnd)
                .padding(end = ThemeUtils.spacing),
            stringResourceLocale(R.string.action_report),
            ButtonRole.Primary,
            ButtonColors2.Accent,
            onClick = onReportClick
        )
    }
}
