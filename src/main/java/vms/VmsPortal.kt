/*
 * Lays out a row of VMS signs, one per entry of the portal state's list, and picks a sign
 * composable by each entry's type. A single remembered flag, signPulsing, is shared by the whole
 * row. VmsDefault signs set it when their pulse starts and clear it when the pulse finishes, and
 * most other signs read it as their dimmed input. Separately, selectedIndex is compared with each
 * entry's laneIndex to decide which sign pulses, and the caller's onResetPulseIndex is invoked
 * through an effect keyed on that comparison.
 */
package vms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme3.AppTheme
import app.vms.VmsDanger
import app.vms.VmsDefault
import app.vms.VmsInactive
import vms.VmsPortalModel as VmsState
import theme3.FMXTheme

/** The VMS portal shown at the top of the map: its signs in a row. */
object VmsPortal {

    /** Sets a flag the portal's actions share. */
    @JvmStatic
    fun setFlagState(state: MutableState<Boolean>, value: Boolean) {
        // Writing value on a MutableState schedules recomposition of any composable that reads it;
        // the function itself only assigns.
        state.value = value
    }

/**
 * Shows the signs of [vmsState] in a row. While one sign pulses, the other signs are dimmed.
 */
@JvmStatic
@Composable
fun VmsPortalContent(
    modifier: Modifier,
    vmsState: VmsState,
    onResetPulseIndex: () -> Unit,
    selectedIndex: Int,
) {
    // Signs are spaced by the theme's medium spacing and centred as a group, so a row wider than
    // its content keeps the signs in the middle rather than at the start.
    Row(
        modifier = modifier
            .background(
                color = FMXTheme.colors.permissions.abstracts.low,
                shape = RoundedCornerShape(AppTheme.dimensions.corners.medium),
            )
            .padding(
                AppTheme.dimensions.sizes.portalPadding,
            ),
        horizontalArrangement = Arrangement.spacedBy(
            FMXTheme.dimensions.spacing.medium,
            Alignment.CenterHorizontally,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // set by the signs while their pulse animation runs
        var signPulsing by remember { mutableStateOf(false) }

        // Entries are drawn in list order; an empty list leaves the rounded, padded background
        // with nothing inside it.
        for (item in vmsState.portal) {
            // The key is a Boolean, so the effect runs once when each entry first enters
            // composition and again only when that entry becomes or stops being the selected lane;
            // a change of selectedIndex between two non-matching lanes does not rerun it.
            LaunchedEffect(selectedIndex == item.laneIndex) {
                onResetPulseIndex()
            }
            when (item) {
                is VmsSignState.SpeedLimit -> SpeedLimitContent(
                    speed = item.speed,
                    hideBorder = false,
                    dimmed = signPulsing,
                    pulsing = selectedIndex == item.laneIndex,
                )
                is VmsSignState.Danger -> VmsDanger(
                    iconRes = item.iconRes,
                    dimmed = signPulsing,
                    pulsing = selectedIndex == item.laneIndex,
                )
                is VmsSignState.LaneOpen, is VmsSignState.RestrictionEnd -> VmsDefault(
                    iconRes = item.iconRes,
                    dimmed = signPulsing,
                    onPulseStart = {
                        signPulsing = true
                    },
                    onPulseFinished = {
                        signPulsing = false
                    },
                    enabled = false,
                )
                is VmsSignState.DriveToRightLane, is VmsSignState.DriveToLeftLane -> VmsDefault(
                    iconRes = item.iconRes,
                    dimmed = signPulsing,
                    onPulseStart = {
                        signPulsing = true
                    },
                    onPulseFinished = {
                        signPulsing = false
                    },
                    enabled = true,
                )
                is VmsSignState.LaneClosed -> {
                    // remember has no key, so this value is computed once on first composition of
                    // this entry, and later changes to shouldPulse or selectedIndex do not update
                    // it.
                    val laneClosedPulsing by remember {
                        mutableStateOf(item.shouldPulse || selectedIndex == item.laneIndex)
                    }
                    // This sign always gets dimmed = false, so it never fades when another sign
                    // sets signPulsing, yet it still writes that flag itself.
                    VmsDefault(
                        modifier = Modifier,
                        iconRes = item.iconRes,
                        enabled = laneClosedPulsing,
                        dimmed = false,
                        onPulseStart = {
                            signPulsing = true
                        },
                        onPulseFinished = {
                            signPulsing = false
                        },
                    )
                }
                is VmsSignState.Inactive -> VmsInactive(
                    modifier = Modifier,
                    dimmed = signPulsing,
                    pulsing = selectedIndex == item.laneIndex,
                )
            }
        }
    }
}
}
