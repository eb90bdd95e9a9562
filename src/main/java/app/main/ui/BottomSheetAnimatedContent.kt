/*
 * Wraps the sheet host's content in AnimatedVisibility tied to a shared Boolean state, so flipping
 * that state animates the content in or out.
 */
package app.main.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import nl.talririx.fmx.activities.main.MainActivity

@Composable
fun BottomSheetAnimatedContent(
    sheetState: SheetState,
    visibilityState: MutableState<Boolean>,
    lastValueRef: Ref.IntRef,
    activity: MainActivity,
    coroutineScope: CoroutineScope
) {
    AnimatedVisibility(visible = visibilityState.value) {
        // content() runs with the host as receiver, so it can use the passed sheet state,
        // visibility flag, ref and scope.
        with(BriviNoSheetHost(sheetState, visibilityState, lastValueRef, activity, coroutineScope)) { content() }
    }
}
