/*
 * Builds the body of the parking bottom sheet inside a ColumnScope. It reads the current active
 * state and wraps the constructor callbacks into remembered handlers, then passes everything to
 * ParkingBottomSheetContent. Each handler is created through remember with the values it captures
 * as keys, so the same instance is reused across recompositions until one of those values changes.
 */
package app.parking.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.navigationBarsPadding
import android.net.Uri
import app.parking.ui.ParkingBottomSheetViewModel.ParkingBottomSheetState
import app.settings5.CustomTabsHelper
import rge.tech.usuarios.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

internal class ParkingBottomSheetBodyContent(private val parkingState: ParkingBottomSheetState,
                                            private val enabled: Boolean,
                                            private val onBack: () -> Unit,
                                            private val onNavigate: () -> Unit,
                                            private val onReport: () -> Unit,
                                            private val onCall: () -> Unit,
                                            private val onRefresh: () -> Unit,
                                            private val scope: CoroutineScope,
                                            private val onItemClick: (SheetHeight) -> Unit,
                                            private val onSave: (ParkingBottomSheetViewModel.ActiveState) -> Unit,
                                            private val onDelete: (String) -> Unit,
                                            private val navController: NavHostController
) {
    @Composable
    operator fun ColumnScope.invoke() {

        val context = LocalContext.current

        val modifier = Modifier.navigationBarsPadding()
        val activeState = parkingState.activeState
        // The FAQ URL string is resolved and parsed only when the handler runs, not during
        // composition.
        val onHelp = remember(context) {
            { CustomTabsHelper.openCustomTab(context, null, Uri.parse(context.getString(R.string.url_parking_faq))) }
        }

        val onFocusedParking = remember(scope, onItemClick, onSave) {
            LaunchTwoJobsAction(scope, onItemClick, onSave)
        }

        // parkingState is an extra key because LaunchTwoJobsAction2 captures it; without the key,
        // the handler would keep an old state.
        val onResetSelection = remember(scope,
            onItemClick,
            onSave,
            parkingState) {
            LaunchTwoJobsAction2(scope, onItemClick, onSave, parkingState)
        }

        // Clicking the search entry passes a fresh Search state to onSave.
        val onSearchPlate = remember(onSave) {
            { onSave(ParkingBottomSheetViewModel.ActiveState.Search()) }
        }

        // The arguments are positional, so their order must match the parameter order of
        // ParkingBottomSheetContent.
        ParkingBottomSheetContent(
            enabled,
            onBack,
            onNavigate,
            onReport,
            onCall,
            onHelp,
            onRefresh,
            onFocusedParking,
            onResetSelection,
            onDelete,
            onSearchPlate,
            onItemClick,
            modifier,
            activeState,
            navController,
        )
    }
}
