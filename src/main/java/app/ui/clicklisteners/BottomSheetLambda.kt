/*
 * Builds view callbacks as extension functions. One shows the road and hmp on a LocationView. The
 * other supplies the Compose content of the map's fuel selection bottom sheet, which slides in
 * while the fuel selection state is SHOW. Its two effects restart whenever the selected fuel type
 * or the selection state changes.
 */
package app.ui.clicklisteners

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.room.FuelSheetSlideInOffsetLambda
import app.fuel3.FuelSelectionState
import app.grid.SmileyPickerLambda
import app.progress.RoadNames
import map.FuelSelectionOpenedTracker
import map.FuelSelectionSyncEffect
import map.MapFragment
import nl.talririx.controllers.activities.report.GalsaFenActivity
import nl.talririx.features.wrong_way_driver.LocationView
import nl.talririx.fmx.activities.main.MainViewModel
import rge.tech.usuarios.R

/** Shows the given road and hmp value, or hides the view when the road is not recognised. */
fun LocationView.roadInfoListener(): (String, Float) -> Unit = { road: String, hmp: Float ->
    if (RoadNames.isKnownRoadPrefix(road)) {
        (binding.root.context as? GalsaFenActivity)?.delegate?.localNightMode =
            AppCompatDelegate.MODE_NIGHT_YES
        // Strips a trailing colon before adding one, so repeated calls keep a single colon:
        // "Speed" and "Speed:" both become "Speed:".
        binding.speedText.text = "${binding.speedText.text.removeSuffix(":")}:"
        binding.roadView.text = road
        binding.hmpView.apply {
            text = hmp.toString()
            blockColorUpdate = true
            setTextColor(ContextCompat.getColor(context, R.color.fm_white))
        }
        visibility = View.VISIBLE
    } else {
        // Unknown road prefixes hide the view without clearing texts set by earlier calls.
        visibility = View.GONE
    }
}

/** Content of the fuel selection bottom sheet on the map. */
fun MapFragment.fuelSelectBottomSheetContent(): @Composable () -> Unit = {
    val selectedFuelType = fuelSelectViewModel.selectedFuelType.collectAsStateWithLifecycle()
    val fuelSelectionState = fuelSelectViewModel.fuelSelectionState.collectAsStateWithLifecycle()
    val screenState = mainViewModel.screenState.collectAsState()

    LaunchedEffect(
        selectedFuelType.value,
        remember(this, selectedFuelType) { FuelSelectionSyncEffect(this, selectedFuelType, null) },
    )
    LaunchedEffect(
        fuelSelectionState.value,
        remember(fuelSelectionState, this) { FuelSelectionOpenedTracker(this, fuelSelectionState, null) },
    )

    if (screenState.value == MainViewModel.ScreenState.Map) {
        // Created once and kept across recompositions, since this remember has no keys.
        val initialOffsetY = remember { FuelSheetSlideInOffsetLambda(1) }
        // Only composed on the Map screen; when the screen changes, the sheet leaves composition
        // at once instead of playing its exit slide.
        AnimatedVisibility(
            visible = fuelSelectionState.value == FuelSelectionState.SHOW,
            enter = slideInVertically(tween(durationMillis = 750), initialOffsetY),
            exit = slideOutVertically(),
            content = rememberComposableLambda(1912583922, true, SmileyPickerLambda(1, this, selectedFuelType))
                as @Composable AnimatedVisibilityScope.() -> Unit,
        )
    }
}
