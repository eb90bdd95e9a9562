package reportslist.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import language.stringResourceLocale
import rge.tech.usuarios.R
import app.ui.typography.TextSizes
import theme3.FMXTheme

/**
 * A header composable for the FilterModalBottomSheetContent.
 *
 * This composable displays a header with a title and a close button. The header is styled using the
 * FMXTheme and is designed to be used as the header of the FilterModalBottomSheetContent.
 *
 * @param onCloseClick A lambda function that is called when the close button is clicked.
 */
@Composable
internal fun FilterBottomSheetHeader(onCloseClick: () -> Unit) {
    // Background comes before padding, so the padded area is painted too and the header colour
    // reaches the edges.
    val modifier =
        Modifier.background(FMXTheme.colors.background.veryLight)
            .fillMaxWidth()
            .padding(
                horizontal = (FMXTheme.dimensions.spacer.tiny),
                vertical = FMXTheme.dimensions.spacing.small,
            )
    // Each child sets its own align, so the Box's TopStart default applies to neither of them.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The title is centred on the full header width, not the space beside the button, so it
        // stays in the middle whatever the button's size.
        Text(
            text = stringResourceLocale(R.string.common_filter),
            modifier = Modifier.align(alignment = Alignment.Center),
            color = FMXTheme.colors.background.vibrantPrimary,
            fontSize = TextSizes.title(),
            fontWeight = FontWeight.W600,
        )
        // The button overlaps the start of the Box. Its transparent container keeps the header
        // background visible behind the icon.
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier.align(Alignment.CenterStart),
            colors =
                IconButtonDefaults.iconButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = FMXTheme.colors.content.primary.color,
                ),
        ) {
            Icon(imageVector = Icons.Rounded.Close, contentDescription = "")
        }
    }
}
