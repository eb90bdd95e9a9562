/*
 * Draws a full-width row at the theme's row height, with a localized "done" label at its right
 * end. Tapping the label runs a SetGenderAction built from the gender picker view model and the
 * picker state.
 */
package app.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import language.stringResourceLocale
import app.ui2.PickerState
import theme3.FMXTheme
import app.ui.compose3.ThemeUtils
import rge.tech.usuarios.R

@Composable
fun GenderPickerDoneRow(
    modifier: Modifier = Modifier,
    viewModel: GenderPickerBottomSheetViewModel,
    coroutineScope: PickerState,
) {
    val g = FMXTheme.dimensions.sizes.rowHeight
    Row(
        modifier = modifier
            .height(g)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val done = stringResourceLocale(R.string.done)
        // The click handler is remembered with the view model and picker state as keys. A new
        // SetGenderAction is built only when one of them changes, not on every recomposition.
        Text(
            text = done,
            modifier = Modifier
                .padding(end = ThemeUtils.spacing)
                .clickable(onClick = remember(viewModel, coroutineScope) { SetGenderAction(viewModel, coroutineScope) }),
            color = androidx.media3.extractor.mp3.b.a(),
            fontSize = FMXTheme.dimensions.fontSizes.regular,
            fontWeight = FontWeight.W600,
        )
    }
}
