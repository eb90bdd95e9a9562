package app.ui.composables3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * A one-text row with an icon at its start: either a composable lambda built once (icon) or a
 * start slot; tapping the row calls onClick.
 */
@Composable
fun TextItem(
    modifier: Modifier = Modifier,
    title: String,
    icon: ComposableLambda? = null,
    startContent: @Composable (RowScope.() -> Unit)? = null,
    onClick: () -> Unit,
) {
    textItem(
        modifier = modifier,
        text = title,
        leading = when {
            icon != null -> { { icon.invoke(this, currentComposer, 0); Unit } }
            else -> startContent
        },
        onClick = onClick,
    )
}
