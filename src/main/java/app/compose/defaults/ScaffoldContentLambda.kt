/*
 * Builds a scaffold screen that lists fifty numbered rows held in remembered state, and passes one
 * shared scroll state to both the scrolling column and the floating button that scrolls it back
 * up.
 */
package app.compose.defaults

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import nl.talririx.models.enums.SignalScreens

internal class ScaffoldContentLambda(val type: Int) {

    @Composable
    operator fun invoke() {
        // List(50) { it } gives the values 0 through 49, and remember keeps that list across
        // recompositions.
        val items = remember { mutableStateOf<List<Int>>(List(50) { it }) }
        val scrollState = rememberScrollState()
        DefaultFMXScaffold(
            fabOnClick = { scope -> ScaffoldFabLambda(scrollState)(scope) },
            topBarHeader = ComposableSingletons.norsavexHeaderItem,
            content = { ScrollColumnLambda(scrollState, items)() }
        )
    }

    // Callback that ignores both of its arguments.
    operator fun invoke(screen: SignalScreens, enabled: Boolean) {
    }
}
