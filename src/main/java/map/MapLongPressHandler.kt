/*
 * Handles a long press on the map by replacing a single long-press pin and, unless a test setting
 * is active on an employee account, moving the camera to it. The previous pin is removed first, so
 * lastReportId tracks at most one such pin at a time. On tablets the camera is padded on the right
 * by half the screen width; on phones it is padded at the bottom by the view model's map padding.
 */
package map

import com.google.android.gms.maps.model.LatLng
import app.core.coroutines.dpToPixels
import app.settings5.AutoStartHelper
import app.progress.ContextUtils
import app.settings5.PreferenceKeys
import app.alerts.MapMarkerLayer
import app.camera.moveCamera
import nl.talririx.fmcore.models.data.Target

class MapLongPressHandler(private val fragment: MapFragment) {

    suspend fun run(latLng: LatLng?) {

        with(fragment) {

            // The previous pin is removed even when the new position is null, so a null press only
            // clears the old pin.
            lastReportId?.let { id ->
                pinLayer().removePin(id)
            }

            latLng?.let { c ->
                lastReportId = pinLayer().addPin(MapMarkerLayer.HashEntry(
                    8,
                    "long_press_pin",
                    c.latitude,
                    c.longitude,
                    null,
                ), MapMarkerLayer.Anchor.BOTTOM)

                // The controller's current selection is cleared once the new pin is placed.
                mapController.clearSelection()

                context?.let {
                    // When the test manager is enabled for an employee account the camera stays
                    // put; otherwise it moves to the pin at zoom 14.
                    when {
                        (PreferenceKeys.testManager.isEnabled(it) && AutoStartHelper.isEmployeeAccount(it)) -> {

                        }
                        else -> {
                            // Example: a tablet 1600 px wide gives a right padding of 800 px; the
                            // 375 dp fallback applies only if the fragment has no context at this
                            // point.
                            val effectivePaddingRight = if(ContextUtils.isTablet(it)) {
                                context?.let {
                                    it.resources.displayMetrics.widthPixels / 2
                                } ?: 375.dpToPixels
                            }
                            else 0

                            // Phones pad only the bottom, using the current map padding or 0 when
                            // it is unset.
                            val effectivePaddingBottom = if(ContextUtils.isTablet(it)) {
                                0
                            }
                            else viewModel().mapPadding.value ?: 0

                            with(mapController) {
                                moveCamera(Target(c.latitude, c.longitude), 0.0, 0.0, 14f, cameraPaddingRight = effectivePaddingRight, cameraPaddingBottom = effectivePaddingBottom)
                            }
                        }
                    }
                }

            }


        }

    }

}
