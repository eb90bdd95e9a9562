/*
 * Renders a confirmation strip for a report. It is a rounded row holding a localized prompt with
 * confirm and dismiss icon buttons, and below it a message that fades in and out.
 * ReportDetailsBottomSheet receives all of its state and callbacks as constructor values and draws
 * them when invoked inside composition. The only state kept between recompositions is the
 * remembered click lambdas.
 */
package galsafen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.FMIconButton
import language.stringResourceLocale
import rge.tech.usuarios.R
import app.ui.compose3.ThemeUtils
import theme3.FMXTheme
import app.ui.compose3.roundedClip

/**
 * Holds the display flags, callbacks and message text. Nothing is drawn until invoke is called
 * from a composable context.
 */
class ReportDetailsBottomSheet (
    val isActive: Boolean?,
    val visible: Boolean,
    val selected: Boolean,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
    val title: String,
) {
    @Composable
    operator fun invoke() {
        // Both null and false render nothing; only an explicit true shows the strip.
        if (this.isActive == true) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The row has a fixed 60dp height, and its rounded clip is applied before the
                // background so the colour follows the clipped shape.
                Row(
                    modifier = Modifier.height(60.dp).roundedClip()
                        .background(FMXTheme.getColors().surface.primary.backgroundColor),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the prompt all the width the buttons leave over, and
                    // maxLines = 2 caps its height.
                    Text(
                        text = stringResourceLocale(R.string.common_klopt_dit),
                        modifier = Modifier
                            .padding(start = ThemeUtils.getSpacing(), end = FMXTheme.dimensions.spacing.medium)
                            .weight(1f),
                        color = FMXTheme.colors.textPrimary,
                        maxLines = 2,
                        style = FMXTheme.getTypography().labelMedium,
                    )
                    // Both buttons get the inverse of selected. The click lambda is rebuilt only
                    // when selected or the callback changes.
                    FMIconButton(
                        modifier = Modifier
                            .padding(end = FMXTheme.dimensions.spacing.medium)
                            .height(40.dp)
                            .requiredWidth(78.dp),
                        iconRes = R.drawable.ic_check,
                        iconSize = FMXTheme.getDimensions().iconButton.iconSize,
                        selected = !selected,
                        onClick = remember(selected, onConfirm) {
                            { onConfirm() }
                        },
                    )
                    // The dismiss button differs from confirm only in its icon, secondary icon
                    // colour and end padding.
                    FMIconButton(
                        modifier = Modifier
                            .padding(end = ThemeUtils.getSpacing())
                            .height(40.dp)
                            .requiredWidth(78.dp),
                        iconRes = R.drawable.ic_action_close_bold,
                        iconSize = FMXTheme.getDimensions().iconButton.iconSize,
                        selected = !selected,
                        color = FMXTheme.getColors().icon.secondary.contentColor,
                        onClick = remember(selected, onDismiss) {
                            { onDismiss() }
                        },
                    )
                }
                // The message's visibility follows visible alone, independent of isActive's row
                // contents and selected, and it fades rather than slides.
                AnimatedVisibility(
                    visible = visible,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // MessageTextContent is invoked with the AnimatedVisibility scope as its
                    // receiver.
                    MessageTextContent(
                        text = title
                    ).invoke(this)
                }
            }
        }
    }
}
