/*
 * Renders one of two composable bodies, chosen by an integer kind. For kind 0 it draws the
 * start-session button content from a parking state. For any other kind it calls b with a state, a
 * navigation entry, the current composer and the changed flags. The payload and the first invoke
 * argument are untyped, so each branch casts them. A payload that does not match its kind throws
 * ClassCastException during composition.
 */
package app.parking.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.b
import theme2.ColorResources
import app.ui.dimens.LocalDimensions
import fuel.ui.sizeModifier
import theme3.AppTypography
import language.stringResourceLocale
import rge.tech.usuarios.R

/**
 * When kind is 0, payload must be a ParkingDetailsViewModel.ParkingState; otherwise it must be a
 * State. Only kind 0 is singled out.
 */
class ParkingSwitchContent(
    val payload: Any,
    val kind: Int
) {

    @Composable
    operator fun invoke(param1: Any?, changed: Int) {
        // kind 0: content of the start-session button; otherwise the navigation3 entry decorator content
        when (kind) {
            0 -> {
                // RunningState is matched by type, so any instance qualifies, while Idle, Loading,
                // Success and Error are matched as single objects. Running and Idle both show the
                // start label.
                when (payload as ParkingDetailsViewModel.ParkingState) {
                    is ParkingDetailsViewModel.ParkingState.RunningState, ParkingDetailsViewModel.ParkingState.IdleState -> {
                        Text(
                            text = stringResourceLocale(R.string.parking_start_session),
                            style = AppTypography.current.labelLarge.copy(fontWeight = FontWeight.W700)
                        )
                    }
                    ParkingDetailsViewModel.ParkingState.LoadingState -> {
                        // The spinner, check icon and close icon all take their size from
                        // sizeModifier applied to the current LocalDimensions, so the button's
                        // content keeps one size across states.
                        CircularProgressIndicator(
                            modifier = sizeModifier(LocalDimensions.current, Modifier),
                            color = ColorResources.current.scheme().primary().primary()
                        )
                    }
                    ParkingDetailsViewModel.ParkingState.SuccessState -> {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_check),
                            contentDescription = "",
                            modifier = sizeModifier(LocalDimensions.current, Modifier)
                        )
                    }
                    ParkingDetailsViewModel.ParkingState.ErrorState -> {
                        Icon(
                            imageVector = Icons.Rounded.Close,
                            contentDescription = "",
                            modifier = sizeModifier(LocalDimensions.current, Modifier)
                        )
                    }
                }
            }
            else -> {
                // param1 must be a NavEntry here. In the kind 0 branch, param1 and changed are
                // both unused.
                b(payload as State<*>, param1 as NavEntry<*>, currentComposer, changed)
            }
        }
    }
}
