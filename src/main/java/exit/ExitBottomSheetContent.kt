/*
 * Renders the exit sheet body inside a SheetScope in standard mode. An ExitActionHandler built
 * from the same view model, scope and sheet state serves as the action callback.
 */
package exit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.CoroutineScope
import app.sheet.ProAccountState
import app.sheet.SheetScope

class ExitBottomSheetContent(
    private val viewModel: ExitViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ProAccountState,
    private val isDismissEnabled: State<Boolean>
) {
    @Composable
    operator fun invoke(sheet: SheetScope) {
        with(sheet) {
            exitBottomSheetContent(
                modifier = Modifier.semantics(mergeDescendants = false) {},
                style = ExitMode.StandardMode,
                content = ExitActionHandler(viewModel, scope, sheetState),
                dismissible = !isDismissEnabled.value
            )
        }
    }
}
