/*
 * Draws a full-size, scrollable column inside a box slot, showing an incident report header, a
 * localized warning switch and a bottom spacer. The host calls the object as a three-argument
 * function. Every value it shows comes from its constructor, so showing new data needs a new
 * instance. The switch's change handler carries onAction, screen and onNavigate. The spacer height
 * depends on contentSizeState, which is read during composition, so a new measured size recomposes
 * this content.
 */
package app.incident.screens

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import app.flow.DpConverter
import app.compose.units.pxToDp
import language.stringResourceLocale
import ui.listitem.switchItemWithColors
import app.ui.compose3.roundedClip
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.models.enums.SignalScreens
import app.ui.compose3.ThemeUtils
import settings.warnings.ReportHeaderItem
import rge.tech.usuarios.R
import app.valsaza.SpacingValsaZa
import kotlin.math.max
import theme3.FMXTheme

/**
 * Content of the Pro banner on the incident warning settings screen.
 *
 * Shows the incident report header, a warning switch and a bottom
 * spacer that leaves room for content measured in [contentSizeState].
 */
class DorneDorContent(
    private val modifier: Modifier,
    private val scrollState: ScrollState,
    private val isPro: Boolean,
    private val isPending: Boolean,
    private val incident: Incident,
    private val onAction: (Any, Any) -> Unit,
    private val screen: SignalScreens,
    private val onNavigate: (Any) -> Unit,
    private val context: Context,
    private val contentSizeState: MutableState<IntSize>
) : Function3<BoxScope, Composer, Int, Unit> {

    @Composable
    override fun invoke(boxScope: BoxScope, composable: Composer, i: Int) {
        // The first argument is false only when bit 0x10 is set and bit 0x01 is clear, as with i =
        // 16. Values such as 0 or 17 give true. When the body is not run, the else branch skips
        // the group and the content drawn before stays as it was.
        if (composable.shouldExecute((i and 0x11) != 16, i and 1)) {
            // Background comes before padding, so the section color also fills the horizontal
            // gutters. Padding comes before verticalScroll, so the gutters stay fixed while the
            // column scrolls.
            val finalModifier = modifier
                .fillMaxSize()
                .background(FMXTheme.colors.palette().section().color())
                .padding(horizontal = ThemeUtils.getSpacing(composable, 0))
                .verticalScroll(scrollState)
                .animateContentSize()
            Column(
                modifier = finalModifier,
                verticalArrangement = SpacingValsaZa.getThemeSpacing(composable, 0, Arrangement),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header is active unless the user is Pro with nothing pending: isPro = false
                // gives true, and isPro = true with isPending = false gives false.
                val isActive = !isPro || isPending
                // Remembered once, so the header gets the same action object on every
                // recomposition.
                val emptyAction = remember { EmptyAction() }
                ReportHeaderItem(
                    Modifier,
                    incident,
                    isActive,
                    isPending,
                    false,
                    false,
                    emptyAction,
                    composable,
                    1794054
                )
                val roundedModifier = Modifier.roundedClip()
                val title = stringResourceLocale(R.string.common_warning, composable, 0)
                // Uses the same rule as isActive, so the header and the switch are enabled or
                // disabled together.
                val switchEnabled = !isPro || isPending
                // Keyed on the three values, so a new handler is built only when one of them
                // changes; otherwise the remembered one is reused.
                val onSwitchChanged = remember(onAction, screen, onNavigate) {
                    ToggleSignalHandler(onAction, screen, onNavigate)
                }
                val onSwitchClicked = remember { NoOpAction(0) }
                switchItemWithColors(
                    roundedModifier, onSwitchChanged, onSwitchClicked, title,
                    0L, switchEnabled, isPro, null, false, false, 0, 0L, composable,
                    (0 shl 21) and 234881024 or 384, 0, 32560
                )
                // Spacer height is the larger of a 70 dp floor and 56 dp plus the measured content
                // height. If dpToPx gives 140 and 112 and the height is 50, the spacer gets
                // max(140, 162) = 162 px before converting back to dp.
                val padding = DpConverter.dpToPx(70, context)
                val count = contentSizeState.value.height.toFloat()
                val spacer = DpConverter.dpToPx(56, context) + count
                Spacer(
                    Modifier.height(pxToDp(composable, max(padding, spacer).toInt()))
                )
            }
        } else {
            composable.skipToGroupEnd()
        }
    }
}
