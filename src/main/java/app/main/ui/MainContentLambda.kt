/*
 * Hosts the main screen composable. On each composition it reads four pieces of view-model state,
 * pins the font scale and hands all of them to MainContentBody.
 */
package app.main.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.livedata.observeAsState
import app.fab.FabState
import app.valsaza.provideDensity
import nl.talririx.fmx.activities.main.MainActivity

class MainContentLambda(val activity: MainActivity) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        composer: Composer,
        value: Int,
    ) {
        // The lifecycle-aware collection stops gathering main state while the lifecycle is below
        // STARTED.
        val collectState = activity.vm.mainState.collectAsStateWithLifecycle()
        val safeDrawingVisible = activity.vm.safeDrawingVisible.collectAsState()
        // The FAB starts collapsed. remember keeps this state across recompositions, but it resets
        // once this content leaves the composition.
        val fabState = remember { mutableStateOf(FabState.Collapsed) }
        val displayTag = activity.vm.displayTag.observeAsState()
        // Provides the current density with a font scale of 1.0
        CompositionLocalProvider(
            provideDensity(LocalDensity.current, 1.0f, LocalDensity),
        ) {
            MainContentBody(collectState,activity,displayTag,safeDrawingVisible,fabState)
        }
    }
}
