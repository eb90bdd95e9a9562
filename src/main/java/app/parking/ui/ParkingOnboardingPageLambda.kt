/*
 * Adapts a pager's page slot into a call to ParkingOnboardingPage. It passes the page index it is
 * given and the captured hasPaymentMethod flag. The composable body goes through asContent and is
 * then called with the pager scope, page, composer and change flags that the pager supplies.
 */
package app.parking.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.settings.navigation.asContent

class ParkingOnboardingPageLambda(
    val hasPaymentMethod: Boolean
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        val content: @Composable PagerScope.(Int) -> Unit = { pageIndex ->
            ParkingOnboardingPage(Modifier, pageIndex, hasPaymentMethod)
        }
        // Runs the composable body with the composer handed in by the caller
        (content.asContent<(PagerScope, Int, Composer, Int) -> Unit>())(pagerScope, page, composer, changed)
    }
}
