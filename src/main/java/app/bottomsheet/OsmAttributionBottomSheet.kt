/*
 * Shows the OpenStreetMap attribution in a modal bottom sheet with no drag handle and zero window
 * insets. A close button at the top start and the sheet's own dismiss request both call the same
 * onDismiss callback, so the caller decides how the sheet is hidden or removed. Below the button,
 * a centred column holds the localised description and a pill-shaped secondary button that runs a
 * link-opening action built from the context.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.FMSecondaryButton as SecondaryButton
import app.composables2.OpenLinkAction
import language.stringResourceLocale
import app.ui.compose3.primaryTextColor
import rge.tech.usuarios.R
import app.ui.compose3.screenHorizontalPadding
import theme3.themeColors
import theme3.themeDimensions
import theme3.FMXTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OsmAttributionBottomSheet(
    modifier: Modifier,
    onDismiss: () -> Unit,
    sheetState: SheetState
) {
    // Read here during composition because the button's click lambda runs outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current

    // The empty drag handle and all-zero insets leave the top spacing and bottom padding entirely
    // to the content below, while only the two top corners take the theme's large radius.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        tonalElevation = 0.dp,
        containerColor = themeColors().neutral.background.primary,
        contentColor = primaryTextColor(),
        shape = RoundedCornerShape(
            topStart = themeDimensions().cornerRadius.large.value,
            topEnd = themeDimensions().cornerRadius.large.value
        ),
        dragHandle = { },
        contentWindowInsets = {
            WindowInsets(
                left = 0.dp,
                top = 0.dp,
                right = 0.dp,
                bottom = 0.dp
            )
        }
    ) {
        // Sized to the theme's medium icon size and aligned to the start edge of the sheet's
        // column content, with 22dp of start and top padding.
        IconButton(
            modifier = Modifier
                .padding(
                    start = 22.dp,
                    top = 22.dp,
                    bottom = 6.dp
                )
                .size(themeDimensions().iconSize.medium)
                .align(Alignment.Start),
            onClick = onDismiss,
            content = { OsmAttributionCloseIcon() }
        )

        // Horizontal padding matches the screen's standard margins, and spacedBy inserts the
        // theme's small spacing between the text and the button.
        Column(
            modifier = Modifier
                .padding(
                    bottom = FMXTheme.dimensions.spacing.small,
                    start = screenHorizontalPadding(),
                    end = screenHorizontalPadding()
                ),
            verticalArrangement = Arrangement.spacedBy(themeDimensions().spacing.small),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResourceLocale(id = R.string.powered_by_openstreetmap_description),
                color = primaryTextColor(),
                fontSize = FMXTheme.dimensions.fontSizes.regular,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center,
                lineHeight = 27.sp
            )

            // An Int passed to RoundedCornerShape is a percentage of the shorter side, so 100
            // gives fully rounded ends; the 260 by 60 dp minimum keeps that size even for a short
            // label. The link action is built anew on each click and invoked at once.
            SecondaryButton(
                modifier = Modifier.defaultMinSize(
                    minWidth = 260.dp,
                    minHeight = 60.dp
                ),
                shape = RoundedCornerShape(100),
                onClick = { OpenLinkAction(context, 1)() },
                content = { moreInformationRow() }
            )
        }
    }
}
