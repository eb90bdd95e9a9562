/*
 * Shows a toast, as wide as its text, telling the user that parking data is loading.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme3.FMXTheme
import theme3.smallRegular12
import toast.CustomToast

@Composable
fun ParkingDataLoadingToast(modifier: Modifier) {
    CustomToast(modifier.wrapContentWidth()) {
        // The message is fixed in code, so it stays Dutch in any locale.
        Text(
            "Park data gegevens worden geladen",
            style = FMXTheme.typography.smallRegular12,
            color = FMXTheme.colors.charcoal,
        )
    }
}
