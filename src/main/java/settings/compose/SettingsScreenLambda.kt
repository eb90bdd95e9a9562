/*
 * Holds two composable bodies in one class, and the overload picks between them: the settings home
 * screen and a birth date picker dialog. Both captures are typed Any and cast on entry, so an
 * instance only works with the overload that matches what it was built with. The kind value is not
 * read here.
 */
package settings.compose

import app.navigation.routes.SettingsHome
import theme3.FMXTheme
import app.ui.dialogs.BirthDateCancelButton
import app.ui.dialogs.BirthDatePickerContent
import app.ui.dialogs.BirthDateSaveButton
import app.ui.dialogs.EditBirthDateViewModel

/**
 * Shared holder for two composable bodies: the settings home screen
 * (context and back stack captured) and the birth date picker dialog
 * (view model and modifier captured).
 */
class SettingsScreenLambda(
    val kind: Int,
    val firstCapture: Any,
    val secondCapture: Any,
) {
    /**
     * This overload needs firstCapture to be a Context and secondCapture to be the back stack, and
     * any other types fail the casts.
     */
    @androidx.compose.runtime.Composable operator fun invoke(key: SettingsHome) {
        val context = (firstCapture as android.content.Context)
        val backStack =
            (secondCapture as androidx.navigation3.runtime.NavBackStack<androidx.navigation3.runtime.NavKey>)
        // Keyed on both captures, the same handler survives recomposition and is rebuilt only when
        // the context or the back stack changes.
        val actionHandler =
            androidx.compose.runtime.remember(context, backStack) {
                SettingsActionHandler(context, backStack)
            }
        nl.talririx.controllers.activities.settings.SettingsScreen(null, actionHandler)
    }

    /**
     * This overload needs firstCapture to be the birth date view model and secondCapture to be a
     * Modifier.
     */
    @androidx.compose.runtime.Composable operator fun invoke(
        scope: androidx.compose.animation.AnimatedVisibilityScope
    ) {
        val viewModel = (firstCapture as EditBirthDateViewModel)
        val modifier = (secondCapture as androidx.compose.ui.Modifier)
        val datePickerState = androidx.compose.material3.rememberDatePickerState()
        // Null until the user picks a date. Otherwise the selected epoch millis are wrapped as a
        // Date, recomputed when the selection changes.
        val birthDate =
            datePickerState.selectedDateMillis?.let { millis ->
                java.util.Date(millis)
            }
        androidx.compose.material3.DatePickerDialog(
            onDismissRequest =
                androidx.compose.runtime.remember(viewModel) {
                    // Remembered per view model, so the dismiss callback is not rebuilt on every
                    // recomposition.
                    androidx.compose.foundation.text.input.internal.selection.f0_2(viewModel, 2)
                },
            confirmButton = { BirthDateSaveButton(modifier, viewModel, birthDate) },
            modifier = modifier,
            dismissButton = { BirthDateCancelButton(modifier, viewModel) },
            colors =
                androidx.compose.material3.DatePickerDefaults.colors(
                    containerColor = FMXTheme.colors.background.container
                ),
            content = { BirthDatePickerContent(datePickerState) },
        )
    }
}
