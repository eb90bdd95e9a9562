/*
 * Suspends until the given sheet has finished hiding.
 */
package app.composables2

import androidx.compose.material3.SheetState

suspend fun hideSheetCoroutine(sheetState: SheetState){
    sheetState.hide()
}
