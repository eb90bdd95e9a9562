package notification.permission

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sheet.InputType
import sheet.SheetState

internal fun dismissPermissionSheet(coroutineScope: CoroutineScope, sheetState: SheetState) {
    // Hiding is done by showing the Hidden state; launching lets callers outside a coroutine
    // dismiss the sheet.
    coroutineScope.launch { sheetState.show(InputType.Hidden) }
}
