/*
 * Draws the trailing content of the parking menu item: nothing unless the account exists and has
 * parking enabled, otherwise a timer text or a warning icon. The timer takes precedence, and the
 * warning appears only when no remaining time is known and hideWarning is false.
 */
package app.menu3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import nl.talririx.models.data.account.UserAccountFM
import palette.defaultTextColor
import rge.tech.usuarios.R
import theme3.FMXTheme

class ParkingMenuItemContent(
    private val account: UserAccountFM?,
    private val remainingMillis: Long?,
    private val hideWarning: Boolean,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // A null account counts as parking disabled, because the safe call yields null and null is
        // not equal to true.
        if (account?.isParkingEnabled == true) {
            if (remainingMillis != null) {
                // remainingMillis is only the timer's starting value; the timer uses the small end
                // spacing, unlike the medium spacing of the warning icon.
                defaultTimerTextMenuItem(
                    modifier = Modifier.padding(end = FMXTheme.dimensions.spacing.small),
                    initialMilliseconds = remainingMillis,
                    color = defaultTextColor(),
                    minWidthColor = FMXTheme.colors.text.tertiary,
                    fontWeight = FontWeight.W600,
                )
            } else if (!hideWarning) {
                Image(
                    modifier = Modifier.padding(end = LocalDimensions.current.spacing.medium),
                    painter = painterResource(id = R.drawable.ic_menu_warning_label),
                    contentDescription = "",
                )
            }
        }
    }
}
