/*
 * Hides the permission sheet by launching its Hidden animation in the given scope, returning
 * before it finishes.
 */
package notification.permission

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.sheet.PointerSignal as InputType
import app.sheet.SheetState

internal fun dismissPermissionSheet(coroutineScope: CoroutineScope, sheetState: SheetState) {
    coroutineScope.launch { sheetState.animateTo(InputType.Hidden) }
}
