/*
 * Forwards all four arguments unchanged to LicensePlateItem, so the swipe row's foreground is
 * drawn entirely by that composable.
 */
package app.checkout

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.feature.payment.LicensePlateViewModel.LicensePlateItem as LicensePlateData

@Composable
fun RowScope.SwipeItemContent(
    context: Context,
    licensePlateItem: LicensePlateData,
    isFromSettings: Boolean,
    onDelete: (LicensePlateData) -> Unit,
) {
    LicensePlateItem(context, licensePlateItem, isFromSettings, onDelete)
}
