/*
 * Renders a profile item's value as one right-aligned line that fills the remaining row width,
 * cuts long text with an ellipsis, and styles it with titleMedium and the secondary content color.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import profile.ProfileUiItem
import theme3.FMXTheme
import theme3.titleMedium

@Composable
private fun RowScope.ProfileValueItem(
    profileState: State<ProfileUiItem>,
) {
    // orEmpty turns a null value into an empty string, so the Text still lays out with no content
    // instead of failing.
    val value = profileState.value.value.orEmpty()
    // weight(1f) makes this inner row take whatever width the parent row has left after its
    // unweighted children.
    Row(
        modifier = Modifier
            .weight(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier
                .semantics { }
                .padding(end = FMXTheme.dimensions.dimen)
                .fillMaxWidth()
                .alignByBaseline(),
            text = value,
            textAlign = TextAlign.End,
            style = FMXTheme.typography.titleMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = FMXTheme.colors.content.secondary,
        )
    }
}
