/*
 * Composes a column of five ProFeatureRow entries in a fixed order, each given only a title taken
 * from a localized string resource.
 */
package app.onboarding.propurchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import rge.tech.usuarios.R

@Composable
private fun ProPurchaseListLambda() {
    // The vertical padding and the gap between rows both use the large spacing, so the space above
    // the first row, between rows and below the last row is the same.
    Column(
        modifier = Modifier.padding(vertical = LocalDimensions.current.spacing.large),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.large),
        horizontalAlignment = Alignment.Start,
    ) {
        ProFeatureRow(
            title = stringResourceLocale(R.string.common_no_ads)
        )
        ProFeatureRow(
            title = stringResourceLocale(R.string.common_android_auto)
        )
        ProFeatureRow(
            title = stringResourceLocale(R.string.avg_speed_in_avg_speed_checks)
        )
        ProFeatureRow(
            title = stringResourceLocale(R.string.common_live_speed)
        )
        ProFeatureRow(
            title = stringResourceLocale(R.string.common_and_a_whole_lot_more)
        )
    }
}
