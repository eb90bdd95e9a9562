/*
 * Holds the route view model and, when invoked, renders CustomRouteBottomSheetContent with a
 * default Modifier and that view model.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CustomRouteBottomSheetContent(
    private val routeState: CustomRouteBottomSheetViewModel,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        CustomRouteBottomSheetContent(Modifier, routeState)
    }
}
