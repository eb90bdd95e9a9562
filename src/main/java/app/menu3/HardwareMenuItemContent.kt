/*
 * Renders the trailing part of the hardware menu item: an end-aligned, vertically centred row that
 * holds one hardware status icon built from the given status and highlight flag.
 */
package app.menu3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import nl.talririx.fmcore.models.enums.HardwareStatus

class HardwareMenuItemContent(
    private val status: HardwareStatus,
    private val highlighted: Boolean,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Both the row and the icon add the medium end spacing, so the icon sits two medium
        // spacings from the trailing edge.
        Row(
            modifier = Modifier.padding(end = LocalDimensions.current.spacing.medium),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            menuItemIconHardware(
                modifier = Modifier
                    .padding(
                        end = LocalDimensions.current.spacing.medium,
                    ),
                hardwareStatus = status,
                highlightWarning = highlighted,
            )
        }
    }
}
