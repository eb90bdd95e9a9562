/*
 * Kind 0 needs first to be a CoroutineScope-receiver composable and second its CoroutineScope; any
 * other kind needs first to be a SpeedCam and second a Context, and shows MuteIcon from the
 * favorite check.
 */
package app.compose.defaults

import android.content.Context
import androidx.compose.runtime.Composable
import app.menu.compose.MuteIcon
import app.util3.isSpeedCamFavorite
import kotlinx.coroutines.CoroutineScope
import nl.talririx.fmcore.data.model.reports.SpeedCam

// Runs one of two composable bodies, chosen by kind.
class SwitchLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) {

    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            // An argument of the wrong type throws ClassCastException.
            0 -> (first as @Composable CoroutineScope.() -> Unit).invoke(
                second as CoroutineScope
            )
            else -> MuteIcon(
                tint = null,
                isSpeedCamFavorite(second as Context, first as SpeedCam)
            )
        }
    }
}
