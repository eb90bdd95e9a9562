/*
 * Shows a rating view for the rate model held in rateRef, wrapped with a report callback built
 * from the view model, and shows nothing while the Ref holds null.
 */
package app.topcontent

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.node.Ref
import app.rating.Rating
import nl.talririx.content.presentation.top_content.signal.SignalViewModel

class SignalRateContent(
    private val rateRef: Ref<SignalViewModel.RateModel?>,
    private val viewModel: SignalViewModel,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // The Ref is read once per composition and is not observable, so a later write shows only
        // on the next recomposition.
        rateRef.value?.let {
            // remember keyed on viewModel builds the callback again only when the view model
            // instance changes.
            Rating(callback = remember(viewModel) { ReportCallback(viewModel) }, model = it)
        }
    }
}
