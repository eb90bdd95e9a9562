/*
 * Lays out the smiley picker body as a centered column with a title, a two-column grid of option
 * cards and a full-width close button. A card click reports its ScreenState through
 * onOptionClicked and the button calls onClose; the function keeps no state of its own.
 */
package app.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.composables.FilledButton
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import rge.tech.usuarios.R
import smiley.ScreenState
import theme3.spacedByTheme
import language.stringResourceLocale
import app.ui.compose3.titleFontSize
import theme3.FMXTheme

/**
 * Declared on ColumnScope, so it can only be called inside a column-scoped content lambda such as
 * the bottom sheet's.
 */
@Composable
fun ColumnScope.SmileyPickerSheetContent(
    onOptionClicked: (ScreenState) -> Unit,
    onClose: () -> Unit,
) {
    // The choices are fixed to the Loaded and Loading singletons, and list order sets grid order
    // with Loaded first.
    val options =
        listOf(
            ScreenState.Loaded.INSTANCE,
            ScreenState.Loading.INSTANCE,
        )

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    vertical = FMXTheme.dimensions.spacing.small,
                    horizontal = FMXTheme.dimensions.spacing.medium,
                ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium),
    ) {
        Text(
            text = stringResourceLocale(id = R.string.smiley_pick_smiley),
            fontSize = titleFontSize(),
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
            color = FMXTheme.colors.bottomSheet.text,
        )
        // With GridCells.Fixed(2) and two options the grid holds one row; a third option would
        // start a second row with a single card.
        LazyVerticalGrid(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
            horizontalArrangement = spacedByTheme(Arrangement),
            verticalArrangement = spacedByTheme(Arrangement),
            columns = GridCells.Fixed(2),
            content = {
                items(options) {
                    // Each card gets a lambda that forwards its own option, so the parent learns
                    // which state was chosen.
                    SmileyChoiceCard(
                        onClick = { onOptionClicked(it) },
                        smileyType = it,
                    )
                }
            },
        )
        // This button only calls onClose and does not hide the sheet itself; hiding it is left to
        // the caller.
        FilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResourceLocale(id = R.string.close),
            role = ButtonRole.Secondary,
            colors = ButtonColors2.Neutral,
            onClick = onClose,
        )
    }
}
