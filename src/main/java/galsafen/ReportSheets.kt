/*
 * Compose building blocks for the report rating sheet. reportCorrectionRow draws one selectable
 * option row. reportRatingBottomSheet places a header and a ReportRatingColumn inside a
 * NonSwipeableBottomSheet and renames its inputs to fit the column's parameters. The sheet holds
 * one piece of remembered state, hasShownSpeedStreet, which it hands to the column as
 * selectedState. The column can therefore read and change it across recompositions.
 */
package galsafen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.bottomsheet.NonSwipeableBottomSheet
import language.stringResourceLocale
import galsafen.GalsaFenViewModel
import theme3.FMXTheme

/**
 * A full-width clickable row with an icon, a label of up to two lines and, when selected, a check
 * mark at the far end.
 */
@androidx.compose.runtime.Composable
fun reportCorrectionRow(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    startOffset: androidx.compose.ui.unit.Dp = 0.dp,
    icon: Int,
    text: Int,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // clickable comes after fillMaxWidth, so the whole row width responds to taps, not just the
    // icon and text.
    androidx.compose.foundation.layout.Row(
        modifier =
            modifier
                .background(FMXTheme.colors.sheet.container.background)
                .fillMaxWidth()
                .clickable(onClick = onClick),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        // startOffset adds to the base start padding, so nested rows can be indented; an offset of
        // 16.dp puts the icon 16dp further right than the medium spacing alone.
        androidx.compose.foundation.Image(
            painter = androidx.compose.ui.res.painterResource(id = icon),
            contentDescription = null,
            modifier =
                androidx.compose.ui.Modifier
                    .padding(
                        start = FMXTheme.dimensions.spacing.medium + startOffset,
                        top = 10.dp,
                        end = FMXTheme.dimensions.spacing.small,
                        bottom = 10.dp,
                    ).requiredSize(
                        FMXTheme.dimensions.iconSize.large.value,
                    ),
        )

        // text is a string resource id, resolved through stringResourceLocale; longer labels are
        // cut off with an ellipsis after two lines.
        androidx.compose.material3.Text(
            text = text.stringResourceLocale(),
            color = FMXTheme.colors.text.secondary.normal,
            style = FMXTheme.typography.labelMedium,
            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
            maxLines = 2,
        )

        // With no selection, no spacer is added, so nothing pushes content toward the end and the
        // row ends after the label.
        if (selected) {
            // The weighted spacer takes all remaining width, which pins the check icon to the
            // row's end edge.
            Spacer(modifier = androidx.compose.ui.Modifier.weight(1f))
            androidx.compose.material3.Icon(
                painter = androidx.compose.ui.res.painterResource(id = rge.tech.usuarios.R.drawable.ic_check),
                contentDescription = null,
                modifier =
                    androidx.compose.ui.Modifier
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = FMXTheme.dimensions.spacing.medium,
                            bottom = 0.dp,
                        ).requiredSize(
                            FMXTheme.dimensions.iconSize.medium,
                        ),
                tint = FMXTheme.colors.sheet.icon.accent,
            )
        }
    }
}

/**
 * Bottom sheet for rating or correcting a report, with sending, enabled and showRedLight
 * controlling the form inside.
 */
@androidx.compose.runtime.Composable
fun reportRatingBottomSheet(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    sending: Boolean,
    showRedLight: Boolean,
    enabled: Boolean,
    dialogArgument: GalsaFenViewModel.DialogArgument?,
    onChangeRating: (GalsaFenViewModel.DialogArgument) -> Unit,
    onRedLightSelected: () -> Unit,
    onDifferentSpeedSelected: () -> Unit,
    onClose: () -> Unit,
    onSubmit: () -> Unit,
) {
    // This flag lives as long as the sheet stays in composition and resets to false when the sheet
    // is shown anew.
    val hasShownSpeedStreet = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // ReportRatingHeaderLambda(onClose) returns a composable that is invoked at once; showRedLight
    // goes to formSelected, onRedLightSelected to onFormAction and onDifferentSpeedSelected to
    // onFormSelect.
    NonSwipeableBottomSheet(
        modifier = modifier,
        color = FMXTheme.colors.sheet.container.background,
        header = {
            ReportRatingHeaderLambda(onClose)()
        },
        content = {
            ReportRatingColumn(
                enableForm = enabled,
                formSelected = showRedLight,
                correctionType = dialogArgument,
                selectedState = hasShownSpeedStreet,
                context = context,
                sending = sending,
                onSelect = onChangeRating,
                onSend = onSubmit,
                onFormAction = onRedLightSelected,
                onFormSelect = onDifferentSpeedSelected,
                modifier = modifier,
            )()
        },
    )
}
