/*
 * Draws a full-width box with a close button at the start and a single-line centered title. When
 * the mute state is non-null, it also draws a mute toggle at the end. The toggle flips the local
 * saved state, so the icon updates at once, and reports the new value through onMutedClicked.
 * Because that state is keyed on muted, a new muted value from the caller replaces the local one.
 */
package galsafen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme3.FMXTheme
import app.bottomsheet.CloseIconContent2

/**
 * Top bar for report detail screens with a close button, a title and an optional mute toggle.
 */
@Composable
fun ReportDetailsTopBar(
    modifier: Modifier = Modifier,
    text: String,
    muted: Boolean?,
    onMutedClicked: (Boolean) -> Unit,
    onClose: () -> Unit,
) {
    // Holds the mute state, despite its name. It is seeded from muted and seeded again
    // whenever the muted argument changes.
    val expanded = rememberSaveable(muted) { mutableStateOf(muted) }
    Box(
        modifier = modifier
            .padding(horizontal = Padding.large, vertical = 0.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // onClose is passed straight through, so closing changes no local state.
        IconButton(
            modifier = Modifier
                .padding(start = Margin.mediumStart)
                .size(FMXTheme.dimensions.iconSizes.large)
                .align(Alignment.CenterStart),
            onClick = onClose
        ) { CloseIconContent2() }

        // An empty title is hidden with zero alpha rather than removed, so the Text still takes
        // its place in the layout.
        Text(
            modifier = Modifier
                .alpha(
                    alpha = if (text.isNotEmpty()) {
                        1.0F
                    } else {
                        0F
                    }
                )
                .align(Alignment.Center)
                .padding(start = Padding.medium, end = Padding.medium),
            text = text,
            color = FMXTheme.colors.content.text.title,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 26.63.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // A null state hides the toggle entirely. The inner muted is the current local value, not
        // the parameter. Clicking while it is false sets the state to true and calls
        // onMutedClicked(true).
        expanded.value?.let { muted ->
            IconButton(
                modifier = Modifier
                    .size(FMXTheme.dimensions.iconSizes.medium)
                    .align(Alignment.CenterEnd),
                onClick = {
                    expanded.value = !muted
                    onMutedClicked(!muted)
                },
                content = { MuteIconContent(muted).invoke(currentComposer, 0) }
            )
        }
    }
}
