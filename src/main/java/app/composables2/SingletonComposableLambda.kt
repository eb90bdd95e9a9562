/*
 * Renders one of two fixed previews, chosen by id. Id 0 shows the VRI warning setting with
 * callbacks that do nothing, a VRI state built from true, and enabled set to false. Any other id
 * shows a bottom-sheet item for the blue simple app icon, whose apply flag reads a remembered
 * boolean.
 */
package app.composables2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.bottomsheet.BottomSheetAppIconItem
import nl.talririx.models.enums.AppIcon
import nl.talririx.services.autostart.ActionCallback
import settings.warnings.WarningsSettingsViewModel

internal class SingletonComposableLambda(private val id: Int) {
    @Composable
    operator fun invoke() {
        when (id) {
            0 -> SettingsWarningsVri(
          onVriToggled = { },
          onDorneDorClicked = { },
          onUserIsScrolling = { },
          warningState = WarningsSettingsViewModel.VRIWarningUIState(true),
          enabled = false,
        )
            else -> {
                // Remembered so the same state object is given to ActionCallback and read as
                // applyIcon on each recomposition; it starts as false.
                val showPermissionRationaleDialog = remember {
              mutableStateOf(false)
            }

        BottomSheetAppIconItem(
          selectedIcon = AppIcon.FM_SIMPLE_BLUE,
          applyIcon = showPermissionRationaleDialog.value,
          isLoading = false,
          onClick = remember { ActionCallback(showPermissionRationaleDialog, 1) },
        )
            }
        }
    }
}
