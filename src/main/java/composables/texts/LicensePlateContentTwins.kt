package composables.texts

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.colors.LicensePlateColorScheme
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R

// The three slots of the licence plate field (LicensePlateTextField), as ordinary composables: the
// first-commit LicensePlateSlotsContent.kt, LicensePlateDividerContent.kt and
// LicensePlateTextRowContent.kt hold the same bodies written against an explicit composer.

/**
 * Draws eight fixed slots for a plate; characters past the eighth are never shown. Slots holding a
 * character are transparent, so only the empty ones show, in textColor.
 */
class LicensePlateSlotsContent(val styles: LicensePlateColorScheme) {
    @Composable
    operator fun invoke(plate: String, showInputCharacter: Boolean) {
        Box(contentAlignment = Alignment.Center) {
            Row(modifier = Modifier.wrapContentSize().animateContentSize()) {
                for (i in 0..7) {
                    val character = plate.getOrNull(i)?.uppercaseChar()
                    // Only slot 0 of an empty plate, while the input character shows.
                    val text = if (plate.length == i && showInputCharacter && plate.isEmpty()) {
                        " "
                    } else {
                        character?.toString() ?: " "
                    }
                    Text(
                        text = text,
                        color = if (character != null) Color.Transparent else styles.textColor,
                        fontSize = LocalDimensions.current.fontSizes.licensePlate,
                        fontWeight = FontWeight.W700,
                        fontFamily = FontFamily(Font(R.font.inter)),
                        letterSpacing = 4.sp,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

/** Draws a 2 by 22 dp vertical bar in styles.textColor: the plate field's cursor. */
class LicensePlateDividerContent(val styles: LicensePlateColorScheme) {
    @Composable
    operator fun invoke() {
        Spacer(
            modifier = Modifier
                .width(2.dp)
                .height(22.dp)
                .background(styles.textColor),
        )
    }
}

/** Draws one uppercased Text for each character of text, e.g. "ab1" gives "A", "B", "1". */
class LicensePlateTextRowContent(val styles: LicensePlateColorScheme) {
    @Composable
    operator fun invoke(text: String) {
        Box(contentAlignment = Alignment.Center) {
            Row(modifier = Modifier.wrapContentSize().animateContentSize()) {
                // With no characters the Spacer keeps the row at least 4 dp wide.
                if (text.isEmpty()) {
                    Spacer(
                        modifier = Modifier
                            .width(4.dp)
                            .background(Color.Red),
                    )
                }
                for (i in text.indices) {
                    val character = text.getOrNull(i)?.uppercaseChar()?.toString() ?: " "
                    Text(
                        text = character,
                        color = styles.textColor,
                        fontSize = LocalDimensions.current.fontSizes.licensePlate,
                        fontWeight = FontWeight.W700,
                        fontFamily = FontFamily(Font(R.font.inter)),
                        letterSpacing = 4.sp,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
