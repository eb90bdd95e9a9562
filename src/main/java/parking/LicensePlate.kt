/*
 * Renders a licence plate string as bold text inside a rounded, bordered box, with colours picked
 * from the theme's licensePlate palette by an integer index. Index 0 gets the primary background,
 * border and text, 1 gets the secondary border and text, 3 and 9 get the tertiary border, and any
 * other value gets the defaults. The size picks the typography. The second overload forwards a
 * nullable country as that index, and uses UserCountries.UNKNOWN's ordinal when it is null.
 */
package parking

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.valsaza.ThemeValsaZa
import nl.talririx.fmcore.data.enums.UserCountries
import theme3.AppTheme
import theme3.FMXTheme

/**
 * The index is compared only with the private constants below, so any other value, including a
 * negative one, gets the default colours.
 */
@Composable
internal fun LicensePlate(
    modifier: Modifier = Modifier,
    licensePlate: String,
    index: Int,
    size: LicensePlateSize = LicensePlateSize.MEDIUM,
) {
    val fmxColors = FMXTheme.colors
    // The background has only two cases, so indices 1, 3 and 9 keep the default background and
    // differ only in border or text.
    val backgroundColor = if (index == ITEM_SELECTED) fmxColors.components().licensePlate().primaryBackground.value else fmxColors.components().licensePlate().defaultBackground.value
    val borderColor = when (index) {
        ITEM_SELECTED -> fmxColors.components().licensePlate().primaryBorder.value
        TRANSMISSION_RIGHT -> fmxColors.components().licensePlate().secondaryBorder.value
        // These two indices share a border colour, but the text check below has no case for them,
        // so their text uses the default colour.
        SIDELONG_SENSOR_LEFT, SIDELONG_SENSOR_RIGHT -> fmxColors.components().licensePlate().tertiaryBorder.value
        else -> fmxColors.components().licensePlate().defaultBorder.value
    }
    val textColor = when (index) {
        ITEM_SELECTED -> fmxColors.components().licensePlate().primaryText.value
        TRANSMISSION_RIGHT -> fmxColors.components().licensePlate().secondaryText.value
        else -> fmxColors.components().licensePlate().defaultText.value
    }
    // One shape serves both the clip and the border, so the fill and the outline follow the same
    // corners.
    val shape = RoundedCornerShape(FMXTheme.dimensions.cornerRadii().licensePlate())
    val borderWidth = 1.5f.dp
    // The border width is added to the padding so the text stays clear of the border.
    val verticalPadding = borderWidth + AppTheme.dimensions.spacing.padding
    // The horizontal padding comes from FMXTheme and the vertical padding from AppTheme. For
    // example, with a medium spacing of 8.dp the horizontal padding is 9.5.dp.
    val horizontalPadding = borderWidth + FMXTheme.dimensions.spacing.medium
    // Only MEDIUM gets labelMedium at 21.7sp, and every other size falls back to bodySmall at
    // 21sp.
    val textStyle = if (size == LicensePlateSize.MEDIUM) {
        FMXTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold, lineHeight = MEDIUM_LINE_HEIGHT)
    } else {
        FMXTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold, lineHeight = DEFAULT_LINE_HEIGHT)
    }
    // The clip comes before the background so the fill takes the rounded corners. The padding
    // comes last, so it insets only the text and not the border.
    Box(modifier = modifier
        .clip(shape)
        .background(color = backgroundColor)
        .border(width = borderWidth, color = borderColor, shape = shape)
        .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        contentAlignment = Alignment.TopStart
    ) {
        Text(text = licensePlate,
            color = textColor,
            style = textStyle
        )
    }
}

private val DEFAULT_LINE_HEIGHT = 21.sp
private val MEDIUM_LINE_HEIGHT = 21.7.sp
/**
 * Indices 2 and 4 to 8 have no constant, so they get the defaults.
 */
private const val ITEM_SELECTED = 0
private const val TRANSMISSION_RIGHT = 1
private const val SIDELONG_SENSOR_LEFT = 3
private const val SIDELONG_SENSOR_RIGHT = 9

/**
 * The plate in its country's look: the index is the country's id (UserCountries' ordinal), so a
 * Dutch plate (0) is the primary one and a Belgian plate the secondary one; no country takes the default.
 */
@Composable
internal fun LicensePlate(
    modifier: Modifier = Modifier,
    licensePlate: String,
    country: Int?,
    size: LicensePlateSize = LicensePlateSize.MEDIUM,
) = LicensePlate(modifier = modifier, licensePlate = licensePlate, index = country ?: UserCountries.UNKNOWN.ordinal, size = size)
