/*
 * Builds form, navigation and text-merging callbacks for checkout; the input callbacks replace the
 * whole shared form state with a copy, so Compose sees every keystroke.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import content.presentation.MenuAction
import app.core.coroutines.addIf
import app.navigation.routes.MenuHome
import app.navigation.routes.SettingsHome
import app.text.isCompleteValue
import ui.address.NawuiState

/**
 * Any digit sets the error, e.g. "Jan3" gives error and check both true; empty input clears both.
 */
fun LastNameInputLambda(
    stateNawui: MutableState<NawuiState>,
): (String) -> Unit =
    { lastName ->
        stateNawui.value =
            stateNawui.value.copy(
                lastName = lastName,
                lastNameError = lastName.any { it.isDigit() },
                lastNameShowCheck = lastName.length > 1,
            )
    }

fun CheckoutActionLambda(
    backStack: NavBackStack<NavKey>,
): (MenuAction) -> Unit =
    { action ->
        when (action) {
            MenuAction.OpenMenuAction.INSTANCE -> {
                // The condition is false once the menu route is on the stack, which keeps repeated
                // taps from pushing duplicates.
                backStack.addIf(!backStack.contains(MenuHome.INSTANCE), MenuHome.INSTANCE)
            }

            MenuAction.OpenSettingsAction.INSTANCE -> {
                backStack.addIf(!backStack.contains(SettingsHome.INSTANCE), SettingsHome.INSTANCE)
            }
        }
    }

// A complete value replaces the base unless it is shorter; any other input is appended to the base.
fun CompleteValueLambda(
    base: String,
): (String) -> String =
    { input ->
        if (isCompleteValue(input)) {
            // Equal lengths favour the input: base "abc" with complete "xyz" gives "xyz", while
            // complete "ab" keeps "abc".
            if (input.length >= base.length) input else base
        } else {
            base + input
        }
    }
