/*
 * Composables for clickable toast surfaces. ToastText and ItemToast only pick the content to show;
 * both pass their modifier, background colour and click callback unchanged to Toast. Toast builds
 * the shared rounded, padded, clickable container around that content using theme dimensions.
 */
package app.toast2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import theme3.FMXTheme

@Composable
fun ToastText(
    modifier: Modifier,
    text: String,
    textColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit,
) {
    // The text and colour go only to the content lambda, and the container styling comes entirely
    // from Toast.
    Toast(modifier, backgroundColor, onClick) {
        TextToastContent(text, textColor)
    }
}

@Composable
fun ItemToast(
    modifier: Modifier,
    title: String,
    description: String?,
    @DrawableRes iconRes: Int?,
    titleTextColor: Color,
    descriptionTextColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit,
) {
    // The nullable description and icon resource are passed through as they are, so any null
    // handling happens inside ItemToastContent.
    Toast(modifier, backgroundColor, onClick) {
        ItemToastContent(
            iconRes = iconRes,
            title = title,
            titleTextColor = titleTextColor,
            description = description,
            descriptionTextColor = descriptionTextColor
        )
    }
}

@Composable
fun Toast(
    modifier: Modifier,
    backgroundColor: Color,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // Modifier order matters here: clip comes before background, so the fill gets the rounded
    // corners. Clickable comes after padding, so it covers the area inside the padding.
    Box(
        modifier = modifier
            .wrapContentWidth()
            .clip(RoundedCornerShape(FMXTheme.dimensions.cornerRadius.medium))
            .background(backgroundColor)
            .padding(
                horizontal = FMXTheme.dimensions.spacing.medium,
                vertical = FMXTheme.dimensions.spacing.small
            )
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        // The content runs in BoxScope and is centred by contentAlignment, so it can use BoxScope
        // modifiers such as align.
        content()
    }
}
