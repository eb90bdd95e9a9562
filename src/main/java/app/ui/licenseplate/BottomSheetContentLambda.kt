/*
 * Builds the content slot for a bottom sheet that hosts the license plate management navigation
 * graph, and offers an empty padding slot for callers that need one that draws nothing.
 */
package app.ui.licenseplate

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.a
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavHostController
import app.licenseplate.LicensePlateManagementNavHost
import app.feature.payment.LicensePlateManagementViewModel
import app.ui.util.paddingValues

/**
 * Ignores the padding it receives and emits no UI.
 */
val EmptyPaddingContent: @Composable (PaddingValues) -> Unit = {}

/**
 * Each call returns a new lambda. The remembered padding is applied both as layout padding and as
 * the paddingValues semantics property. The nav host's callback writes its Boolean into
 * visibleState, so the caller sees visibility changes.
 */
fun BottomSheetContentLambda(
    navController: NavHostController,
    viewModel: LicensePlateManagementViewModel,
    visibleState: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    val initialPadding = PaddingValues(
        start = a(),
        end = a(),
        top = a()
    )
    // Remembered once, so later compositions keep the first padding
    val paddingState = remember { mutableStateOf(initialPadding) }
    LicensePlateManagementNavHost(
        Modifier.padding(paddingState.value)
            .semantics { paddingValues = paddingState.value },
        { visibleState.value = it },
        navController,
        viewModel
    )
}
