/*
 * Routes one callback value to one of three handlers chosen by kind. target and payload are cast
 * to the types that handler expects, so a mismatched kind and argument pair fails with
 * ClassCastException.
 */
package app.menu.entries

import android.location.Location
import androidx.compose.ui.graphics.ImageBitmap
import androidx.navigation3.runtime.NavBackStack
import app.profile.ProfileViewModel
import app.ui.compose3.ThemeUtils
import com.google.android.gms.maps.model.LatLng
import map.MapViewModel
import nl.talririx.fmcore.models.data.location.RoadInfoResult
import rge.tech.usuarios.R
import settings.warnings.WarningsSettingsViewModel

class MenuActionDispatcher(
	private val kind: Int,
	private val target: Any,
	private val payload: Any
) : Function1<Any?, Unit> {
	override fun invoke(value: Any?): Unit {
        when (this.kind) {
			// Kind 0 expects a ProfileViewModel and a NavBackStack. The upload is requested before
			// the pop, and removeLastOrNull leaves an empty stack unchanged.
			0 -> {
				val viewModel = this.target as ProfileViewModel
				val backStack = this.payload as NavBackStack
				val croppedImage = value as ImageBitmap
				viewModel.uploadProfilePicture(croppedImage)
				backStack.removeLastOrNull()
			}
			1 -> {
				val viewModel = this.target as MapViewModel
				val state = viewModel.state
				val location = this.payload as Location
				val roadInfoResult = value as RoadInfoResult
				if (roadInfoResult.failed) {
					val lng = LatLng(location.latitude, location.longitude)
					state.value = MapViewModel.LocationState.UnknownState(lng)
				} else {
					// The name falls back from road to locationName to the unknown_location
					// string. For example, a null road with locationName set gives that name as
					// the road and no neighborhood, because neighborhood is filled only when road
					// exists.
					val road = roadInfoResult.road ?: roadInfoResult.locationName
						?: ThemeUtils.getStringResource(viewModel.application, R.string.unknown_location, "getString(...)")
					val neighborhood = if (roadInfoResult.road != null) roadInfoResult.locationName else null
					val lng = LatLng(location.latitude, location.longitude)
					state.value = MapViewModel.LocationState.ReadyState(lng, road, neighborhood)
				}
			}
			else -> {
				val callback = this.target as (String?, Boolean) -> Unit
				val change = this.payload as WarningsSettingsViewModel.TrajectoryWarningUIState
				val enabled = value as Boolean
				callback.invoke(change.screenType, enabled)
			}
        }
    }
}
