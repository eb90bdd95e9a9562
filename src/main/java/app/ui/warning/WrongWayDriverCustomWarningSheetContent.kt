/*
 * Builds the content of a warning sheet in Jetpack Compose: a header with a close button, an image
 * and a headline, above a themed panel of three instruction rows. Content stacks Header over
 * Instructions and passes its onDismiss lambda to the close button. Instructions shows its rows
 * through the shared Instruction layout. KeepToSideInstruction chooses the first row's icon and
 * text from CountryFilter.country.
 */
package app.ui.warning

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose3.currentTextColor
import app.config2.CountryFilter
import language.stringResourceLocale
import nl.talririx.fmcore.data.enums.UserCountries
import rge.tech.usuarios.R
import theme3.FMXTheme
import app.ui.typography.TextSizes.instructionLineHeight

/**
 * The caller's modifier sizes the outer Column and is also the base of both children's modifiers,
 * so any padding or size set on it is applied again to Header and to Instructions.
 */
@Composable
fun Content(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The theme's medium corner radius is reused as the header's start, top and end padding.
        // The fixed 72.dp bottom padding sets the gap above the instructions panel.
        val horizontalPadding = FMXTheme.dimensions.radius.medium

        Header(
            modifier =
                modifier.padding(
                    start = horizontalPadding,
                    top = horizontalPadding,
                    end = horizontalPadding,
                    bottom = 72.dp,
                ),
            onClose = onDismiss,
        )
        // fillMaxHeight lets the panel and its background stretch over the height that is left
        // below the header.
        Instructions(modifier.fillMaxHeight())
    }
}

@Composable
fun Header(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium),
        horizontalAlignment = Alignment.Start,
    ) {
        // The Box spans the full width so that the close button, aligned CenterEnd, sits against
        // the end edge.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            IconButton(
                onClick = onClose,
                modifier = Modifier.align(Alignment.CenterEnd),
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                )
            }
        }
        // This Column has no width modifier. CenterHorizontally therefore centres the image and
        // headline against the wider of the two, not against the sheet.
        Column(
            verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_fmx_ghost),
                contentDescription = "",
            )
            // The font size comes from the theme, but the line height stays at 52.sp. Changing the
            // theme size does not change the line spacing.
            Text(
                text = stringResourceLocale(R.string.wdw_close),
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
                fontSize = FMXTheme.dimensions.fontSizes.headline.value,
                lineHeight = 52.sp,
                color = currentTextColor(),
            )
        }
    }
}

/**
 * Shared layout for one instruction: an icon of the theme's medium icon size, then text, 13.dp
 * apart and centred vertically. The text is 22.sp semibold in the sheet's text colour.
 */
@Composable
fun Instruction(
    modifier: Modifier = Modifier,
    icon: Painter,
    instruction: String,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(13.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = icon,
            contentDescription = "",
            modifier = Modifier.size(FMXTheme.dimensions.iconSizes.medium),
        )
        Text(
            text = instruction,
            fontWeight = FontWeight.SemiBold,
            fontSize = 22.sp,
            lineHeight = instructionLineHeight,
            color = FMXTheme.colors.sheet.text.value,
        )
    }
}

@Composable
fun Instructions(modifier: Modifier = Modifier) {
    // The background is set before the padding, so the colour also fills the padded margin. Rows
    // are spaced by the medium radius dimension and appear in call order: keep-side first, then
    // light signals, then safety distance.
    Column(
        modifier =
            modifier
                .background(FMXTheme.colors.sheet.background)
                .padding(
                    start = FMXTheme.dimensions.spacing.small,
                    top = FMXTheme.dimensions.spacing.large,
                    end = FMXTheme.dimensions.spacing.small,
                    bottom = 30.dp,
                ),
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.radius.medium, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        KeepToSideInstruction()
        Instruction(
            icon = painterResource(R.drawable.ic_head_light),
            instruction = stringResourceLocale(R.string.give_light_signals),
        )
        Instruction(
            icon = painterResource(R.drawable.ic_distance),
            instruction = stringResourceLocale(R.string.increase_safety_distance),
        )
    }
}

/**
 * The result depends only on drivesRightHandSide for the current CountryFilter.country. Both
 * branches pass the modifier through unchanged.
 */
@Composable
fun KeepToSideInstruction(modifier: Modifier = Modifier) {
    // Left-hand traffic countries get the mirrored icon and their own text
    if (UserCountries.drivesRightHandSide(CountryFilter.country)) {
        // Right-hand traffic uses the unflipped overtaking icon and the default description
        // string.
        Instruction(
            modifier = modifier,
            icon = painterResource(R.drawable.ic_overtake),
            instruction = stringResourceLocale(R.string.wdw_notification_description),
        )
    } else {
        Instruction(
            modifier = modifier,
            icon = painterResource(R.drawable.ic_overtake_flipped),
            instruction = stringResourceLocale(R.string.wdw_notification_description_uk),
        )
    }
}
