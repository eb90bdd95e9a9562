/*
 * Shows the current plan's localized title beside a forward arrow as one clickable row. The row
 * ignores taps while disabled. The arrow has no description, so accessibility reads only the
 * title.
 */
package selector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import language.stringResourceLocale
import pro.ProType
import rge.tech.usuarios.R
import theme3.AppTheme

/**
 * The chosen plan's name with an arrow: a tap (while [enabled]) goes to [onClick], which lets the
 * user pick another plan.
 */
@Composable
fun SubscriptionSelector(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    subscription: ProType,
    enabled: Boolean,
) {
    // The clickable modifier comes before the padding, so the touch area also covers the small
    // spacing around the text and the arrow.
    Row(
        modifier
            .clickable(enabled = enabled, onClick = onClick)
            .padding(AppTheme.dimensions.spacing.small),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResourceLocale(subscription.titleRes), style = AppTheme.typography.bodyLarge)
        Icon(painterResource(R.drawable.ic_navigation_next), contentDescription = null)
    }
}
