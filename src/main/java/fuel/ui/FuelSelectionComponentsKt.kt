/*
 * Composable building blocks for choosing fuel: a round outlined toggle that shows its content
 * only while checked, and a badge that pairs a bordered code mark with the fuel's name. FuelBadge
 * places FuelCodeBadge next to a single-line name text. FuelCodeBadge picks the border shape and
 * rotation from the fuel type, then counter-rotates the code text so it stays level. Colors come
 * from app color resources and AppTheme.badgeColor.
 */
@file:JvmName("FuelSelectionComponentsKt")

package fuel.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconToggleButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import composables.texts.ScalingText
import fuel.badge.FuelBadgeShape
import fuel.enums.FuelType
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.AppTheme

/**
 * aspectRatio(1f) keeps the toggle square, so the circle shape is not stretched. The borderColor
 * default can read checked because checked is declared before it; a caller that passes borderColor
 * loses the gray-to-blue switch.
 */
@Composable
fun CheckboxCircle(
    modifier: Modifier,
    onCheckChanged: (Boolean) -> Unit,
    content: @Composable () -> Unit = {},
    checked: Boolean,
    checkedContainerColor: Color =
        colorResource(id = R.color.fm_blue),
    borderColor: Color = colorResource(
        id = if (!checked) {
            R.color.fm_gray_400
        } else {
            R.color.fm_blue
        }
    ),
) {
    // The container and content colors are transparent while unchecked, so only the 3dp border
    // shows. Once checked, the button fills with checkedContainerColor and the content turns
    // white.
    OutlinedIconToggleButton(
        checked = checked,
        onCheckedChange = onCheckChanged,
        modifier = modifier.aspectRatio(1f),
        colors = IconButtonDefaults.outlinedIconToggleButtonColors(
            containerColor = Color.Transparent,
            contentColor = Color.Transparent,
            checkedContainerColor = checkedContainerColor,
            checkedContentColor = Color.White,
        ),
        border = BorderStroke(width = 3.dp, color = borderColor),
        content = {
            if (checked) {
                // Content is composed only while checked, so an unchecked circle stays empty
                // instead of showing a faded icon.
                content()
            }
        }
    )
}

// =========================================
// Fuel type badge
// =========================================
@Composable
fun FuelBadge(
    modifier: Modifier,
    fuelType: FuelType,
) {
    // Puts a 10dp gap between the code badge and the name and centers both vertically.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FuelCodeBadge(fuelType)

        ScalingText(
            text = stringResourceLocale(fuelType.nameRes()),
            color = AppTheme.colors.badgeColor,
            fontSize = 18.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
        )
    }
}

@Composable
fun FuelCodeBadge(fuelType: FuelType?) {
    // fuelType may be null, and shape() may also give another value. In either case the else
    // branch below draws a circle with no rotation.
    val shape = fuelType?.shape()
    // A diamond is the rounded square turned by 45 degrees. For example, shape DIAMOND gives a
    // rotation of 45f and the RoundedCornerShape border, while CIRCLE or SQUARE gives 0f.
    val rotation = if (shape == FuelBadgeShape.DIAMOND) 45f else 0f

    Box(
        modifier = Modifier
            .size(40.dp)
            .rotate(rotation)
            .border(
                width = 2.5.dp,
                color = AppTheme.colors.badgeColor,
                shape = when (shape) {
                    FuelBadgeShape.CIRCLE -> CircleShape
                    FuelBadgeShape.SQUARE, FuelBadgeShape.DIAMOND -> RoundedCornerShape(6.67.dp)
                    else -> CircleShape
                }
            )
    ) {
        // Falls back to the fuel_type_unknown_code string when fuelType is null or codeRes()
        // returns null.
        val codeText = fuelType?.codeRes()?.let { stringResourceLocale(it) }
            ?: stringResource(id = R.string.fuel_type_unknown_code)

        // rotate(-rotation) cancels the Box rotation, so the code reads level inside a diamond. A
        // code of three or more characters drops to 14sp, while a two-character code uses 17.5sp
        // to fit the 40dp badge.
        Text(
            text = codeText,
            modifier = Modifier
                .align(alignment = Alignment.Center)
                .rotate(-rotation),
            color = AppTheme.colors.badgeColor,
            fontSize = if (codeText.length > 2) 14.sp else 17.5.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
