/*
 * Stacks an image, a bold title, a message and a close button in a centered column. Each text and
 * the button is spaced from the item above it by theme padding. The button calls onClose directly,
 * and no other element in the column reacts to input.
 */
package ui.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import app.ui2.FMButton
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.AppTheme
import theme3.FMXTheme

@Composable
fun UsersAheadCardContent(
    imageRes: Int,
    title: String,
    message: String,
    onClose: () -> Unit,
) {
    // Horizontal padding is read from AppTheme and vertical padding from FMXTheme, two separate
    // theme objects.
    Column(
        modifier =
            Modifier.fillMaxWidth().padding(
                horizontal = AppTheme.dimensions.spacing.horizontal,
                vertical = FMXTheme.dimensions.spacing.small,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // requiredSizeIn ignores the parent's constraints. The image box therefore stays between
        // 60 and 212 dp wide and between 60 and 96 dp tall, whatever the drawable's own size or
        // the column's width.
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = "",
            modifier =
                Modifier.requiredSizeIn(
                    minWidth = 60.dp,
                    minHeight = 60.dp,
                    maxWidth = 212.dp,
                    maxHeight = 96.dp,
                ),
        )

        // The line height is fixed at 41.6sp and does not follow the headline size, so a larger
        // size may crowd the lines.
        Text(
            text = title,
            modifier = Modifier.padding(top = FMXTheme.dimensions.radius.medium),
            color = FMXTheme.colors.textPrimary,
            fontSize = FMXTheme.typography.headlineMedium.fontSize,
            fontWeight = FontWeight.W800,
            textAlign = TextAlign.Center,
            lineHeight = 41.6.sp,
        )

        // The message font size follows the theme's regular size, but its line height stays at
        // 27sp regardless of that size.
        Text(
            text = message,
            modifier = Modifier.padding(top = FMXTheme.dimensions.radius.medium),
            color = FMXTheme.colors.textPrimary,
            fontSize = FMXTheme.dimensions.fontSizes.regular,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center,
            lineHeight = 27.sp,
        )

        // requiredHeight holds the button at 60 dp even when the parent offers less height, so the
        // button does not shrink to fit.
        FMButton(
            modifier = Modifier.padding(top = FMXTheme.dimensions.spacing.small).requiredHeight(60.dp),
            onClick = onClose,
        ) {
            // The label always comes from the app's close string through stringResourceLocale.
            // Callers cannot change it.
            Text(text = stringResourceLocale(R.string.action_close))
        }
    }
}
