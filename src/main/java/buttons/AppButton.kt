/*
 * Two Material buttons that share one colour and height mapping. The variant sets the container
 * colour and the size sets a fixed height, which is added to the caller's modifier. One overload
 * shows a text and the other shows any row content.
 */
package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonSize
import app.ui.buttons.ButtonVariant
import theme3.FMXTheme

/**
 * A text button in the app's accent colour, as high as its size asks.
 */
@Composable
fun AppButton(
    modifier: Modifier,
    text: String,
    variant: ButtonVariant,
    size: ButtonSize,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The when has one branch and no else, so Primary is the only variant; it takes the theme's
    // accent as container colour, and the other button colours keep the Material defaults.
    val colors = when (variant) {
        ButtonVariant.Primary -> ButtonDefaults.buttonColors(containerColor = FMXTheme.colors.accentPrimary)
    }
    // Regular and Medium share 48 dp; for example, Small gives a 40 dp button.
    val height = when (size) {
        ButtonSize.ExtraLarge -> 64.dp
        ButtonSize.Large -> 56.dp
        ButtonSize.Regular, ButtonSize.Medium -> 48.dp
        ButtonSize.Small -> 40.dp
        ButtonSize.Compact -> 32.dp
    }
    // The computed height is chained after whatever the caller's modifier already holds.
    Button(modifier = modifier.height(height), enabled = enabled, colors = colors, onClick = onClick) {
        Text(text = text)
    }
}

/** The same button with its own [content] in place of a text. */
@Composable
fun AppButton(
    modifier: Modifier,
    variant: ButtonVariant,
    size: ButtonSize,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // This repeats the mapping in the text overload, so a change to one should be made to both.
    val colors = when (variant) {
        ButtonVariant.Primary -> ButtonDefaults.buttonColors(containerColor = FMXTheme.colors.accentPrimary)
    }
    val height = when (size) {
        ButtonSize.ExtraLarge -> 64.dp
        ButtonSize.Large -> 56.dp
        ButtonSize.Regular, ButtonSize.Medium -> 48.dp
        ButtonSize.Small -> 40.dp
        ButtonSize.Compact -> 32.dp
    }
    // The caller's content runs in the Button's RowScope.
    Button(modifier = modifier.height(height), enabled = enabled, colors = colors, onClick = onClick, content = content)
}
