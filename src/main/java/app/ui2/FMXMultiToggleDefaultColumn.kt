package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import settings.ProBadge
import theme3.FMXTheme

/**
 * The options stacked as a column of toggle items, the one equal to [selected] drawn as chosen. A tap on an
 * enabled option reports its label and index; [showBanner] adds the Pro label under them.
 */
@Composable
fun FMXMultiToggleDefaultColumn(
    modifier: Modifier = Modifier,
    items: List<String>,
    selected: String,
    enabled: Boolean = true,
    showBanner: Boolean = false,
    onSelectionChanged: (String, Int) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.small)) {
        items.forEachIndexed { index, item ->
            MultiToggleButtonItem(
                modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) { onSelectionChanged(item, index) },
                text = item,
                iconRes = null,
                selected = item == selected,
                enabled = enabled,
            )
        }
        if (showBanner) ProBadge()
    }
}
