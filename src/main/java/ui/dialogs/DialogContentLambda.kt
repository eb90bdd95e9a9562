/*
 * Draws a centered landscape dialog title and defines a two-argument function object. That object
 * casts its arguments to a parking action state and a session, then tells a stop-result handler
 * whether the action succeeded.
 */
package ui.dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import nl.talririx.models.enums.ParkingSessionActionResponseState
import nl.talririx.parking.domain.model.Parking4411Session
import app.car.parking.ParkingStopResultHandler
import theme3.AppTypography
import theme3.LocalTypography

@Composable
private fun LandscapeDialogText(message: String) {
    Text(
        text = message,
        modifier = Modifier.semantics { contentDescription = "roadbuddy dialog title" },
        textAlign = TextAlign.Center,
        style = AppTypography.headlineMedium(LocalTypography.current),
    )
}

/**
 * Typed as Function2 over Any?, so the argument types are checked only by the casts in invoke, at
 * run time.
 */
private class ParkingActionResultLambda(
    private val onStopResult: ParkingStopResultHandler,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        // A null or differently typed first argument throws a ClassCastException here, before the
        // handler is called.
        val responseState = p1 as ParkingSessionActionResponseState
        val response = p2 as Parking4411Session
        // Passes true only for ACTION_SUCCESS. Every other state reaches the handler as false.
        onStopResult(responseState == ParkingSessionActionResponseState.ACTION_SUCCESS)
    }
}
