/*
 * Lays out the rating sheet body from state owned by the caller: correctionType picks the
 * highlighted option and whether the speed camera details show, while each row only reports its
 * choice through onSelect and never changes state itself. The send area depends on sending: either
 * a countdown button that shares selectedState with the speed camera details, or a send button
 * given false and SendDisabledSemantics. Invoke must run inside composition because it uses
 * remember and theme values.
 */
package galsafen

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import theme3.spacedByTheme as optionArrangement
import buttons.AppButton
import app.ui.buttons.ButtonSize
import app.ui.buttons.ButtonVariant
import cells.ListCell
import countdown.CountdownButton
import language.stringResourceLocale
import galsafen.GalsaFenViewModel.DialogArgument
import rge.tech.usuarios.R
import theme3.spacedByTheme as sectionArrangement
import theme3.AppTheme
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import theme3.FMXTheme
import app.ui.compose3.roundedClip

/**
 * Content of the report rating sheet: the list of correction options, the speed
 * camera details (visible only while the speed camera option is selected), a
 * more-info cell and the send button.
 */
internal class ReportRatingColumn(
    private val modifier: Modifier,
    private val context: Context,
    private val sending: Boolean,
    private val selectedState: MutableState<Boolean>,
    private val onSend: () -> Unit,
    private val correctionType: DialogArgument?,
    private val onSelect: (DialogArgument) -> Unit,
    private val enableForm: Boolean,
    private val onFormAction: () -> Unit,
    private val formSelected: Boolean,
    private val onFormSelect: () -> Unit,
) {
    /**
     * UNCHECKED_CAST is suppressed for the cast of the disabled send button's click handler to ()
     * -> Unit.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // The outer column builds its own modifier; the modifier from the constructor is applied
        // only to the more-info cell.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = FMXTheme.dimensions.spacing.medium, vertical = AppTheme.dimensions.spacing.regular),
            verticalArrangement = sectionArrangement(Arrangement),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Correction options
            Column(modifier = Modifier.fillMaxWidth().roundedClip(), verticalArrangement = optionArrangement(Arrangement), horizontalAlignment = Alignment.Start
            ) {
                // Keyed on onSelect, so the click lambda is rebuilt only when the callback
                // changes, and the rows below follow the same pattern. For example, tapping this
                // row calls onSelect(SPEED_TRAP), and the caller must pass the new correctionType
                // back in before the highlight moves.
                reportCorrectionRow(
                    icon = R.drawable.ic_speed_trap,
                    text = R.string.report_correction_speed_trap,
                    selected = correctionType == DialogArgument.SPEED_TRAP,
                    onClick = remember(onSelect) { { onSelect(DialogArgument.SPEED_TRAP) } },
                )
                reportCorrectionRow(
                    icon = R.drawable.ic_speed_cam,
                    text = R.string.report_correction_speed_cam,
                    selected = correctionType == DialogArgument.SPEED_CAM,
                    onClick = remember(onSelect) { { onSelect(DialogArgument.SPEED_CAM) } },
                )
                // Speed camera details, only visible while the speed camera option is selected
                AnimatedVisibility(visible = correctionType == DialogArgument.SPEED_CAM, enter = expandVertically(), exit = shrinkVertically()) {
                    // Receives the same selectedState instance as the countdown button, so the
                    // speed camera details and the send area work on one shared flag.
                    ReportRatingContent(enableForm, onFormAction, formSelected, onFormSelect, selectedState)
                }
                reportCorrectionRow(
                    icon = R.drawable.ic_traffic_cam,
                    text = R.string.report_correction_traffic_cam,
                    selected = correctionType == DialogArgument.TRAFFIC_CAM,
                    onClick = remember(onSelect) { { onSelect(DialogArgument.TRAFFIC_CAM) } },
                )
                reportCorrectionRow(
                    icon = R.drawable.ic_delete_circle,
                    text = R.string.report_correction_nothing,
                    selected = correctionType == DialogArgument.NOTHING,
                    onClick = remember(onSelect) { { onSelect(DialogArgument.NOTHING) } },
                )
            }

            val shape = RoundedCornerShape(AppTheme.dimensions.corners.medium)
            // The click action is remembered per context, so it is recreated only when a different
            // Context is passed in.
            ListCell(
                modifier = modifier.clip(shape),
                title = stringResourceLocale(R.string.report_correction_more_info),
                leadingIcon = { LinkIconRowItem() },
                onClick = remember(context) { OpenBlogAction(context) },
            )
            // The countdown appears only while sending is true; it runs for ten seconds against
            // selectedState and is handed onSend as its action.
            if (sending) {
                // Send button that counts down before sending
                CountdownButton(
                    Modifier.height(60.dp).width(240.dp),
                    10.toDuration(DurationUnit.SECONDS),
                    selectedState,
                    stringResourceLocale(R.string.send),
                    onSend,
                )
            } else {
                // Shown when not sending; the fifth argument is passed as false, and the semantics
                // object and click handler are each created once through remember.
                AppButton(
                    Modifier.semantics(properties = remember { SendDisabledSemantics() }).align(Alignment.CenterHorizontally),
                    stringResourceLocale(R.string.send),
                    ButtonVariant.Primary,
                    ButtonSize.Regular,
                    false,
                    onClick = remember { androidx.navigationevent.compose.DisabledSendClickLambda(1) as () -> Unit },
                )
            }
        }
    }
}
