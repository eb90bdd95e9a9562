/*
 * Maps each zipcode edit into the shared form state.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import ui.address.NawuiState

/**
 * Length alone decides: "1234AB" shows the check, "1234 AB" (7 characters) sets the error.
 */
fun ZipcodeInputLambda(
    stateNawui: MutableState<NawuiState>,
): (String) -> Unit =
    { input ->
        stateNawui.value =
            stateNawui.value.copy(
                zipcode = input,
                zipCodeError = input.length >= 7,
                zipCodeShowCheck = input.length == 6,
            )
    }
