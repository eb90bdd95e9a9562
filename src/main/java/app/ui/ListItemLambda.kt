/*
 * Draws one of two small composable pieces chosen by an integer kind, and casts two untyped
 * arguments to what that piece needs. Kind 0 is a 24 dp microphone icon whose taps go through a
 * remembered PrefsSupplier wrapper to the caller's callback. Any other kind is a full-width row
 * that right-aligns a done label. Clicking that label runs a remembered CountryPickerDoneAction
 * built from the picker model and the bottom sheet controller. In the done row the caller's
 * modifier is the base of both the row and the label.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.bottomsheet.BottomSheetController
import app.countrypicker.CountryPickerDoneAction
import app.countrypicker.CountryPickerModel
import app.dimens.AppDimensions
import app.ui.compose3.screenHorizontalPadding
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme2.LocalFmxColors
import theme3.FMXTheme

class ListItemLambda(
    private val modifier: Modifier,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            // Microphone icon of the search list item
            0 -> {
                val interactionSource = first as MutableInteractionSource
                val onClick = second as () -> Unit
                val sizedModifier = modifier.size(24.dp)
                // PrefsSupplier in kind 0 only forwards the call and returns Unit, which is why it
                // can be cast to () -> Unit below; remember keeps one wrapper until onClick
                // changes.
                val iconClick = remember(onClick) { PrefsSupplier(onClick, 0) }
                // It has no ripple and no content description, and its tint is the theme icon tint
                // at 30% alpha, so the icon is drawn faded.
                Icon(
                    modifier = sizedModifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = iconClick as () -> Unit
                    ),
                    painter = painterResource(R.drawable.mic),
                    contentDescription = null,
                    tint = LocalFmxColors.current.icons.tint.copy(alpha = 0.3f)
                )
            }
            // "Done" row of the country picker bottom sheet
            else -> {
                val pickerModel = first as CountryPickerModel
                val sheetController = second as BottomSheetController
                // The row takes the bottom sheet header height from the current app dimensions, so
                // it is as tall as a sheet header.
                val rowHeight = AppDimensions.current().bottomSheet.headerHeight
                Row(
                    modifier = modifier.height(rowHeight).fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val doneText = stringResourceLocale(R.string.done)
                    val textModifier = modifier.padding(end = screenHorizontalPadding())
                    // Rebuilt only when the model or the controller changes, so the label keeps
                    // one click object across recompositions.
                    val onDoneClick = remember(pickerModel, sheetController) {
                        CountryPickerDoneAction(pickerModel, sheetController)
                    }
                    Text(
                        text = doneText,
                        modifier = textModifier.clickable(onClick = onDoneClick),
                        color = FMXTheme.colors.palette.accent.primary,
                        fontSize = FMXTheme.dimensions.fontSizes.regular,
                        fontWeight = FontWeight.W600
                    )
                }
            }
        }
    }
}
