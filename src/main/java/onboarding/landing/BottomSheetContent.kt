/*
 * Renders the privacy policy sheet content inside a column and forwards its continue click to
 * onAccept through a lambda remembered against both parameters.
 */
package onboarding.landing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun ColumnScope.BottomSheetContent(
    onAccept: () -> Unit,
    progressWizardVisible: MutableState<Boolean>,
) {
    PrivacyPolicySheetContent(
        onContinueClicked = remember(onAccept, progressWizardVisible) {
            {
                onAccept()
            }
        }
    )
}
