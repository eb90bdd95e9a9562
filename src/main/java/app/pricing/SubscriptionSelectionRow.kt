package app.pricing

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import app.compose.units.toPx
import app.compose.units.pxToDp
import animation.shimmerBackground
import app.menu3.defaultNewLabel
import design.extensions.formatHashtagBold
import pro.ProType
import theme3.FMXTheme
import theme3.priceLabel

import rge.tech.usuarios.R

/**
 * Shows the price as heavy price-label text, or a rounded shimmering placeholder in its place
 * while isLoading is true.
 */
@Composable
fun CostText(
    cost: String,
    isLoading: Boolean
) {
    if (isLoading) {
        // Placeholder sized like an eight character price line
        Box(
            modifier = Modifier
                .size(
                    width = pxToDp(16.sp.toPx()) * 8,
                    height = pxToDp(21.sp.toPx())
                )
                .shimmerBackground(RoundedCornerShape(100f), FMXTheme.colors.placeholder.shimmer)
        ) {}
    } else {
        Text(
            text = cost,
            modifier = Modifier,
            fontWeight = FontWeight.W800,
            style = FMXTheme.typography.priceLabel
        )
    }
}

/**
 * One selectable pricing row: it loads the price for subscriptionType from the context, draws
 * SelectionRowContent inside AnimatedBorderRow, and reports clicks, loading changes and its window
 * bounds back through the callbacks.
 */
@Composable
fun SubscriptionSelectionRow(
    subscriptionType: ProType,
    recommended: Boolean,
    onSelectionChanged: (item: ProType) -> Unit,
    onLoadingStateChanged: (isLoading: Boolean) -> Unit,
    onSelectionRowPlaced: ((placementInWindow: Rect) -> Unit)?,
    isSelected: Boolean
) {
    val context = LocalContext.current

    val transition = rememberInfiniteTransition("selection row transitions")
    // Keyed on isSelected, so the angle goes back to 180 each time the selection toggles; a row
    // that is not selected keeps this fixed angle.
    var borderGradientRotatedAngle by remember(isSelected) { mutableFloatStateOf(180f) }
    // Only a selected row reads the infinite animation, so only its angle sweeps from 0 to 360
    // over 10000 ms and then restarts at 0; reading .value recomposes the row each frame.
    if (isSelected) {
        borderGradientRotatedAngle = transition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 10000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "border rotation"
        ).value
    }

    var price by remember { mutableStateOf("") }

    // Starts true so the placeholder shows until the price effect below has run.
    var showPriceShimmer by remember { mutableStateOf(true) }

    // Runs on first composition and again whenever showPriceShimmer flips, so the caller first
    // hears true and hears false once prices are found.
    LaunchedEffect(showPriceShimmer) {
        onLoadingStateChanged(showPriceShimmer)
    }

    // Re-runs only when subscriptionType changes; the shimmer stays on while the context's product
    // price list is empty, and price is taken from subscriptionPrice in either case.
    LaunchedEffect(subscriptionType) {
        showPriceShimmer = context.subscriptionProductPrices.isEmpty()
        price = context.subscriptionPrice(subscriptionType)
    }

    val dimensions = FMXTheme.dimensions
    AnimatedBorderRow(
        modifier = Modifier
            .onGloballyPositioned { coordinates ->
                val placementInWindow = coordinates.boundsInWindow()
                // Called on every placement with bounds in window coordinates; when no callback is
                // given, nothing is reported.
                onSelectionRowPlaced?.invoke(placementInWindow)
            },
        onClick = { onSelectionChanged(subscriptionType) },
        isSelected = isSelected,
        paddingValues = PaddingValues(dimensions.spacing.selectionRow)
    ) {
        // The content gets the same selection callback as the row's own click, along with the
        // loaded price and shimmer flag.
        SelectionRowContent(
            subscriptionType = subscriptionType,
            recommended = recommended,
            isSelected = isSelected,
            cost = price,
            showCostShimmer = showPriceShimmer,
            onSelectionChanged = onSelectionChanged,
        )
    }
}

/**
 * A full-width row with a check icon, the text and, when withNewLabel is true, the default new
 * label at its end.
 */
@Composable
fun SubscriptionSelectionRowItem(modifier: Modifier = Modifier, text: String, withNewLabel: Boolean = false) {

    Row(modifier = modifier.fillMaxWidth().padding(FMXTheme.dimensions.spacing.listItem), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            ImageVector.vectorResource(R.drawable.ic_check_round),
            "",
            Modifier.size(FMXTheme.dimensions.iconSize.listItem),
        )
        // weight(1f) lets the text take the width left over after the icon, which pushes any new
        // label to the end edge.
        Text(text.formatHashtagBold(), modifier = Modifier.weight(1f), style = FMXTheme.typography.bodyMedium)
        if (withNewLabel) defaultNewLabel()
    }
}
