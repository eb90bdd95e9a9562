/*
 * Renders two ParkingBottomSheetContent states stacked for preview, separated by a thin black bar.
 * The first shows an active parking session with a credit card payment method and a sample licence
 * plate. The second uses the default Main loading state. Every callback passed in is an empty
 * lambda, and each instance gets its own remembered NavController.
 */
package app.parking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import nl.talririx.parking.domain.model.LicensePlate
import app.model.options.PaymentMethod2
import java.util.Date

/** Emits Compose output for portrait block. */
@Composable
internal fun PortraitBlock() {
    // Items are spaced 8 dp apart, so together with the 8 dp bar the two content blocks end up 24
    // dp from each other.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The callbacks are no-ops in this preview block.
        ParkingBottomSheetContent(
            true,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            viewState =
                ParkingBottomSheetViewModel.LoadingState.Main(
                    isParkingActive = true,
                    paymentMethod = PaymentMethod2.CREDIT_CARD.toPaymentMethodId(),
                    licensePlate =
                        LicensePlate(
                            "NR951D",
                            "",
                            0,
                            Date(),
                        ),
                ),
            navController = rememberNavController(),
        )
        Box(modifier = Modifier.height(8.dp).fillMaxWidth().background(Color.Black))
        // Uses Main's default arguments, so this block shows whatever the defaults produce, for
        // comparison with the populated block above.
        ParkingBottomSheetContent(
            true,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            viewState = ParkingBottomSheetViewModel.LoadingState.Main(),
            navController = rememberNavController(),
        )
    }
}
