/*
 * Supplies a composable that takes the sheet's padding values and draws nothing.
 */
package paymentmethod

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

class ComposableSingletonsPaymentMethodManagementBottomSheetKt {
    @Composable
    operator fun invoke(values: PaddingValues) {
        // Renders nothing.
    }
}
