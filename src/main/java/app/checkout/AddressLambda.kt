/*
 * Builds address form callbacks: street edits rewrite the shared form state with error and check
 * flags, and loading flags pass straight to the view model.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import app.text.forbiddenCharacters
import app.norsavex.ui.NorsavexViewModel
import ui.address.NawuiState

/**
 * The check shows once two characters are typed, even when the error flag is set.
 */
fun StreetInputLambda(
    stateNawui: MutableState<NawuiState>,
): (String) -> Unit =
    { street ->
        val forbidden = forbiddenCharacters()
        stateNawui.value =
            stateNawui.value.copy(
                street = street,
                streetError = street.any { it in forbidden },
                streetShowCheck = street.length > 1,
            )
    }

fun AddressLambda(
    vm: NorsavexViewModel,
): (Boolean) -> Unit =
    { isLoading ->
        vm.setLoading(isLoading)
    }
