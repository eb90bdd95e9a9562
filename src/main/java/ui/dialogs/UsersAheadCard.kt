/*
 * Wraps UsersAheadCardContent in a full-width card with rounded corners and horizontal padding,
 * passing all four arguments through unchanged. Colors, radius and spacing are read from AppTheme,
 * FMXTheme and ThemeUtils at composition time.
 */
package ui.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import theme3.AppTheme
import app.ui.compose3.ThemeUtils
import theme3.FMXTheme

@Composable
fun UsersAheadCard(
    imageRes: Int,
    title: String,
    message: String,
    onClose: () -> Unit,
) {
    // Padding comes after fillMaxWidth in the chain, so the card's background is inset by that
    // spacing on each side rather than spanning the full width.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = ThemeUtils.getSpacing()),
        shape = RoundedCornerShape(AppTheme.dimensions.radius.card),
        backgroundColor = FMXTheme.colors.permissions.abstracts.low,
        contentColor = AppTheme.colors.text.primary.state.value,
    ) {
        UsersAheadCardContent(
            imageRes = imageRes,
            title = title,
            message = message,
            onClose = onClose,
        )
    }
}
