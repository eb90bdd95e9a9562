/*
 * Shows a bottom sheet for one country inside an animated visibility scope, reading the country
 * from a shared int index each time it composes. Closing hides the sheet in the given coroutine
 * scope and only then clears the shown flag. Hiding a country is forwarded to the activity's
 * current state.
 */
package app.main.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.telmetro.BriviNoBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.models.data.country.Country

@OptIn(ExperimentalMaterial3Api::class)
class BriviNoSheetHost(private val sheetState: SheetState, private val state: MutableState<Boolean>, private val countryHolder: kotlin.jvm.internal.Ref.IntRef, private val activity: MainActivity, private val scope: CoroutineScope) {
    @Composable
    fun AnimatedVisibilityScope.content() {
        val country = Country.CountryLookup.fromIndex(countryHolder.element)
        BriviNoBottomSheet(
            sheetState = sheetState,
            country = country,
            onClose = {
                scope.launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    // This runs when the hide job completes, so the flag drops only after the hide
                    // has finished or been cancelled.
                    state.value = false
                }
            },
            onHideCountry = activity.currentState::upsertBriviNoForCountry,
        )
    }
}
