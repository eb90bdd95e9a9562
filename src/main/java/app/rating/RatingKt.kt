/*
 * Draws a rating card with rounded bottom corners. It has a transparent top strip sized to the
 * status bar, then a centred column holding the report icon (portrait only), the rate text and the
 * rating buttons, and finally bottom spacing. The composable holds no state: model supplies the
 * icon and text, and both model and onRate pass unchanged to RatingButtonContainer.
 * animateContentSize animates the card when its content changes size.
 */
@file:JvmName("RatingKt")

package app.rating

import android.content.res.Configuration
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.HorizontalLine
import app.compose.units.pxToDp
import app.insets.WindowInsetsHolder
import app.ratingbuttons.RatingButtonContainer
import theme3.AppTheme
import app.core.coroutines.dpToPx
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import theme3.FMXTheme

@Composable
fun Rating(
    modifier: Modifier,
    onRate: (SignalViewModel.RateModel, Boolean) -> Unit,
    model: SignalViewModel.RateModel
) {
    // Only the bottom corners use this radius, so the top corners stay square.
    val radius = AppTheme.getDimensions().cornerRadius.large.value
    val itemShape = RoundedCornerShape(bottomStart = radius, bottomEnd = radius)
    // The modifier order matters here. The bottom padding comes before the shadow so the shadow
    // falls inside the reserved space. Clipping comes after the shadow so the shadow itself is not
    // cut off. The background follows the clip to take the rounded shape, and the horizontal
    // padding insets only the content, not the colour.
    Column(
        modifier = modifier
            .fillMaxWidth()
            // Leaves room below the card for its shadow
            .padding(PaddingValues(bottom = 16.dp))
            .shadow(8.dp, itemShape)
            .clip(itemShape)
            .background(FMXTheme.colors.permissions.abstracts.low)
            .padding(horizontal = FMXTheme.dimensions.radius.medium)
            .animateContentSize()
            .semantics { contentDescription = "rating view" },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Transparent header as high as the top inset, 24dp when the inset is unknown
        val topInset = WindowInsetsHolder.statusBarHeight
        // statusBarHeight is in pixels, so the 24dp fallback is turned into pixels first and both
        // branches go through pxToDp. A zero or negative inset falls back.
        HorizontalLine(
            color = Color.Transparent,
            height = pxToDp(if (topInset <= 0) dpToPx(24) else topInset)
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.getDimensions().spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // In landscape the icon is left out.
            if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) {
                Image(
                    modifier = Modifier.size(AppTheme.getDimensions().iconSize.large.value),
                    painter = painterResource(model.reportToRate.iconSymbol),
                    contentDescription = "report icon"
                )
            }

            Text(
                modifier = Modifier.semantics { contentDescription = "report description" },
                text = model.rateText,
                style = AppTheme.getTypography().headlineLarge.copy(
                    color = FMXTheme.colors.textPrimary,
                    textAlign = TextAlign.Center
                )
            )

            RatingButtonContainer(Modifier, onRate, model)
        }

        // Keeps a medium gap between the buttons and the card's bottom edge.
        Spacer(Modifier.height(AppTheme.getDimensions().spacing.medium))
    }
}
