/*
 * Returns the composable body for the main screen and picks what to show from the tab. The map tab
 * hosts a MapFragment through the given fragment manager, and every other tab, null included,
 * shows the dashboard. Both branches hand the ripple indication to a side effect remembered on it.
 */
package content.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.u2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import app.compose.fragment.FragmentContainer
import app.compose.indication.ripple
import dashboard.DashboardRoot
import map.MapFragment
import nl.talririx.fmx.activities.main.MainViewModel.MainTab

@Suppress("LongMethod")
fun content(
    screenType: MainTab?,
    fragmentManager: FragmentManager,
    onClick: () -> Unit
): @Composable (PaddingValues) -> Unit = {
    val rippleIndication = ripple()
    when (screenType) {
        MainTab.MAP -> {
            SideEffect(remember(rippleIndication) { u2_2(rippleIndication, 2) })
            // The click lambda is remembered per onClick, so the container gets a wrapper that
            // changes only when onClick does.
            FragmentContainer(
                Modifier.fillMaxSize(),
                MapFragment(),
                fragmentManager,
                remember(onClick) { { onClick() } }
            )
        }

        else -> {
            // A null screenType also lands here, because MAP is the only case the when names.
            SideEffect(remember(rippleIndication) { RippleIndicationEffect(rippleIndication, 0) })
            DashboardRoot(Modifier.statusBarsPadding())
        }
    }
}
