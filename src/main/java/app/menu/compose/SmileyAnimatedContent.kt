/*
 * Holds two private values. The first is a handler taking a screen, a flag and an alert signal
 * type that ignores all three. The second is content run with AnimatedVisibilityScope as receiver.
 * That content shows the localized no-reports-on-road text, centred with the horizontal screen
 * padding, in the secondary text colour at body size and weight 600. Text that overflows its
 * bounds is cut with an ellipsis.
 */
package app.menu.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import language.stringResourceLocale
import app.ui.compose3.horizontalScreenPadding
import app.ui.compose3.secondaryTextColor
import app.ui.compose3.bodyTextSize
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import rge.tech.usuarios.R

private object SmileyAnimatedContent0 : Function3<SignalScreens, Boolean, AlertSignalTypes, Unit> {
    override fun invoke(p1: SignalScreens, p2: Boolean, p3: AlertSignalTypes) = Unit
}

private val SmileyAnimatedContent1: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = stringResourceLocale(R.string.no_reports_on_road),
        modifier = Modifier.padding(horizontal = horizontalScreenPadding()),
        color = secondaryTextColor(),
        fontSize = bodyTextSize(),
        fontWeight = FontWeight.W600,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
    )
}
