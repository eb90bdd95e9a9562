/*
 * A one-argument callback for license plate items that discards them.
 */
package app.checkout

import app.feature.payment.LicensePlateViewModel

class IgnoreArgLambda : (LicensePlateViewModel.LicensePlateItem) -> Unit {
    override fun invoke(it: LicensePlateViewModel.LicensePlateItem) {
        // Intentionally ignores the item.
    }
}
