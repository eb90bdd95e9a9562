/*
 * Runs one of two no-argument bodies chosen by classId. Any value other than 0 casts the captured
 * object to TestMeisterViewModel and starts its speed-camera test.
 */
package androidx.compose.material.ripple

import app.reports.actions.TestMeisterViewModel
import com.google.android.gms.maps.model.LatLng

class a_2(
    private val captured: Any,
    // Selects which of the merged lambda bodies runs.
    private val classId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (classId) {
            0 -> return AndroidRippleIndicationInstance.b(captured as AndroidRippleIndicationInstance)
            else -> {
                val viewModel = captured as TestMeisterViewModel
                val searchArea = arrayListOf(LatLng(52.340561, 4.896486), LatLng(52.334194, 4.894594))
                viewModel.runSpeedCamTest(searchArea[0], searchArea[1])
            }
        }

        // Only the non-zero branch falls through to here; branch 0 returns whatever the helper
        // returns.
        return Unit
    }
}
