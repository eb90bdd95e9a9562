/*
 * Lays a screen out as a fixed top bar above a padded column of content; only the inner column
 * scrolls, so the top bar stays in place while the content moves under it.
 */
package scaffold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme3.FMXTheme

/**
 * A screen of [topBar] over a scrolling column of [content] blocks, spaced and padded by the
 * theme's medium spacing.
 */
@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = modifier.fillMaxSize()) {
        topBar()
        // The scroll modifier comes before the padding, so the padding scrolls with the content
        // instead of framing the viewport; children get the medium spacing between them, none
        // before the first or after the last.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(FMXTheme.dimensions.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium),
            content = content,
        )
    }
}
