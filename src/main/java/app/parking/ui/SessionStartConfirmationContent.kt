/*
 * Draws the body of a dialog that confirms starting a parking session. It shows a bordered
 * location item whose click handler combines the confirm and dismiss callbacks. An optional
 * message follows underneath. The column animates changes to its content size.
 */
package app.parking.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import design.extensions.formatHashtagBold
import nl.talririx.parking.domain.model.Parking4411Location
import spacing.defaultColumnArrangement
import theme3.FMXTheme

class SessionStartConfirmationContent(
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val location: Parking4411Location,
    private val message: String?,
) : @Composable() (() -> Unit) {
    @Composable
    override operator fun invoke() {
        Column(
            modifier = Modifier.animateContentSize(),
            verticalArrangement = Arrangement.defaultColumnArrangement(),
            horizontalAlignment = Alignment.Start,
        ) {
            // The tracking suffix tags this use of the shared item as the session dialog, and
            // isToday is fixed to false here. The click handler is remembered, keyed on both
            // callbacks, so it is rebuilt only when either one changes. The border uses the
            // theme's medium radius.
            parkingDefaultItem(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = FMXTheme.colors.border
                            .primary
                            .default,
                        shape = RoundedCornerShape(FMXTheme.dimensions.radius.medium),
                    ),
                trackingSuffix = " - session dialog",
                onClick = remember(onConfirm, onDismiss) { SequentialAction(onConfirm, onDismiss) },
                location = location,
                isToday = false,
            )
            // A null message adds nothing below the item. Otherwise its text is passed through
            // formatHashtagBold and drawn centered in large body style.
            message?.let {
                Text(
                    text = message.formatHashtagBold(),
                    style = FMXTheme.typography.bodyLarge,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
