/*
 * Provides a no-op license plate item handler and a semantics block labelling price text for
 * accessibility.
 */
package app.checkout

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.feature.payment.LicensePlateViewModel.LicensePlateItem

fun LicensePlateItemIgnoredLambda(): (LicensePlateItem) -> Unit =
    { _ ->
    }

fun PriceSemanticsLambda(): SemanticsPropertyReceiver.() -> Unit =
    {
        contentDescription = "price text"
    }
