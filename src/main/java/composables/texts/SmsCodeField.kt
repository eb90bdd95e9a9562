/*
 * Renders a six-character SMS code entry. CheckMarkBasicTextField handles input with a phone
 * keyboard and a six-character limit, while its customText slot replaces the plain text with
 * SmsCodeCells, one cell per position. The text is hoisted: each edit goes to onTextChanged, and
 * the cells update only when the caller passes the new string back. In this code, enabled only
 * decides whether the cursor is shown.
 */
package composables.texts

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import app.ui.typography.TextSizes
import theme3.FMXTheme

@Composable
fun SmsCodeTextField(modifier: Modifier, text: String, enabled: Boolean, onTextChanged: (String) -> Unit) {
    // A null outputTransformation and an empty innerIcon leave the cells as the only drawing of
    // the code; maxLength 6 matches the six cells.
    CheckMarkBasicTextField(
        modifier = modifier.wrapContentSize(),
        value = TextFieldValue(text, selection = TextRange(text.length)),
        singleLine = TextFieldLineLimits.SingleLine,
        maxLength = 6,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        showCursor = enabled,
        outputTransformation = null,
        innerIcon = { },
        customText = { inputText -> SmsCodeCells(inputText) },
        onValueChange = { newText -> onTextChanged(newText) }
    )
}

/**
 * Six cells of one size, a spacer after the third: cell i shows the code's character i, or a dot
 * while it has none. For "1234", cells 0-3 show digits and cells 4-5 dots.
 */
@Composable
private fun SmsCodeCells(inputText: String) {
    Box(contentAlignment = Alignment.Center) {
        Row(
            modifier = Modifier.wrapContentSize().animateContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The count is fixed at six, whatever the input length, so any characters past index 5
            // are never drawn.
            for (i in 0 until 6) {
                // getOrNull gives null past the end of the string, so an empty code yields six
                // nulls and six dots.
                val digit = inputText.getOrNull(i)
                // Among indices 1 to 5, only i = 3 is a multiple of three, so exactly one spacer
                // splits the cells into groups of three.
                if (i % 3 == 0 && i != 0) {
                    Spacer(Modifier.width(FMXTheme.dimensions.spacing.medium))
                }
                // Every cell has the same medium icon size, so a digit and a dot take equal room
                // and the row keeps its width as the code fills in.
                Box(
                    modifier = Modifier.size(FMXTheme.dimensions.iconSizes.medium),
                    contentAlignment = Alignment.Center,
                ) {
                    if (digit != null) {
                        // The character is shown as entered, in the inter font on a single line.
                        Text(
                            text = digit.toString(),
                            color = FMXTheme.colors.textPrimary,
                            fontSize = TextSizes.large(),
                            fontWeight = FontWeight.W600,
                            fontFamily = FontFamily(Font(rge.tech.usuarios.R.font.inter)),
                            letterSpacing = 8.sp,
                            lineHeight = 31.2.sp,
                            maxLines = 1,
                        )
                    } else {
                        // Clipping before background fills the extraSmall square as a circle,
                        // which forms the placeholder dot.
                        Box(
                            Modifier
                                .clip(CircleShape)
                                .background(FMXTheme.colors.primary.on.default)
                                .size(FMXTheme.dimensions.iconSizes.extraSmall),
                        )
                    }
                }
            }
        }
    }
}
