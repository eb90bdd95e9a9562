/*
 * Draws the app's filled primary button on Material3 Button, with the theme's primary container
 * colour and the accent's on-dark content colour.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import theme3.FMXTheme

/**
 * The filled primary button: accent container, as the dialogs' main action. Sized and padded like
 * [FMSecondaryButton] and [FMButtonTransparent].
 */
@Composable
fun FMButton(
    modifier: Modifier,
    shape: Shape = RoundedCornerShape(30.dp),
    values: PaddingValues = PaddingValues(horizontal = FMXTheme.dimensions.spacing.buttonHorizontal, vertical = 14.dp),
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The padding follows the caller's modifier, so it sits inside any size the caller sets and
    // outside the button's background. With fillMaxWidth, for example, a gap of radius.medium is
    // left on each side.
    val modifierNew = modifier
        .padding(
            horizontal = FMXTheme.dimensions.radius.medium,
            vertical = FMXTheme.dimensions.spacing.buttonVertical,
        )
        .semantics { role = Role.Button }
    // contentPadding is the inner space around content. By default it is spacing.buttonHorizontal
    // on the sides and 14 dp at the top and bottom.
    androidx.compose.material3.Button(
        shape = shape,
        onClick = onClick,
        modifier = modifierNew,
        colors = androidx.compose.material3.ButtonDefaults.buttonColors(
            containerColor = FMXTheme.colors.button.primary.main,
            contentColor = FMXTheme.colors.accent.onDark,
        ),
        contentPadding = values,
        content = { content() }
    )
}
