/*
 * Adds a square blank item after the reports, 112 dp per side in portrait and 16 dp otherwise,
 * leaving extra room below the last entry.
 */
package reportlist2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.defaults.isPortrait

@Composable
internal fun LazyItemScope.ReportListSpacer() {
    Spacer(
        modifier = Modifier.size(
            if (isPortrait()) 112.dp else 16.dp
        )
    )
}
