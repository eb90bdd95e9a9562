/*
 * Previews a disabled user pin item for the default white pin. It starts unselected and sets its
 * remembered flag to true when its select callback runs.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import nl.talririx.fmcore.models.enums.UserPin

@Composable
fun UserPinSheetPreviewContent() {
    var selected = remember { mutableStateOf(false) }
    UserPinItem(
        userPin = UserPin.DEFAULT_USER_PIN_WHITE,
        selected = (selected.value),
        enabled = false,
        onSelected = {
            selected.value = true
        })
}
