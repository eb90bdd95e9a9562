/*
 * Runs one of four no-argument actions on a single payload, and kind decides how the payload is
 * cast: navigate to the add-license-plate route, call a stored lambda, show a short toast, or
 * adjust the map's search bar offset. Each branch casts without checking, so the payload type must
 * match kind.
 */
package app.parking.ui

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavHostController
import app.core.coroutines.navigateSafelyToRoute
import map.MapFragment
import kotlin.math.abs
import nl.talririx.parking.domain.navigation.ParkingSubDestinations
import org.maplibre.android.geometry.LatLng as MapLibreLatLng

// One callback class shared by several call sites; kind selects the behaviour.
class ParkingCallback(
    val payload: Any,
    val kind: Int
) : () -> Unit {
  override operator fun invoke() {
    when (kind) {
      0 ->
        (payload as NavHostController).navigateSafelyToRoute(
          ParkingSubDestinations.AddLicensePlate,
          null
        )
      1 -> (payload as () -> Unit).invoke()
      2 -> (payload as Context).let {
        Toast.makeText(it, "New password", Toast.LENGTH_SHORT).show()
      }
      else -> {
        // For each pin, projects its coordinate to the screen and subtracts its stored index from
        // x, keeping the largest negative result as maxOffset; x 40 with index 100 gives an offset
        // of -60 and a maxOffset of 60.
        val fragment2 = payload as MapFragment
        var maxOffset = 0
        val searchBarHeightPx = fragment2.searchBarHeight ?: 0
        for ((latLng, index) in fragment2.pinKeys) {
          val point =
            fragment2.mapController.mapLibreMap.projection.toScreenLocation(
              MapLibreLatLng(latLng.latitude, latLng.longitude)
            )
          val offset = (point.x - index.toFloat()).toInt()
          if (offset < 0 && abs(offset) > maxOffset) {
            maxOffset = abs(offset)
          }
          // This check sits inside the loop, so the route bounds can be refit more than once per
          // call while maxOffset keeps rising.
          if (maxOffset > 0 && maxOffset > searchBarHeightPx && fragment2.routesVisible) {
            fragment2.searchBarHeight = maxOffset
            fragment2.fitRouteBounds()
          }
        }
      }
    }
  }
}
