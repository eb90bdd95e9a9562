/*
 * Renders the language settings list. It collects uiState, turns each language into a title-cased
 * display name, and shows the names in a multi-toggle column with the current language selected.
 * Scroll position goes up through onUserIsScrolling, and a selection goes to a handler built from
 * the view model and onRefresh.
 */
@file:JvmName("SettingsLanguageScreen")

package settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import theme3.spacedByTheme
import content.presentation.readThemeColor
import app.ui2.FMXMultiToggleDefaultColumn
import app.ui.compose3.getSpacing as dimensionOf
import java.util.Locale
import app.ui.compose3.getSpacing
import app.ui.compose3.roundedClip

@Composable
fun SettingsLanguage(modifier: Modifier = Modifier, onUserIsScrolling: (Boolean) -> Unit, onRefresh: () -> Unit, viewModel: LanguageSettingsViewModel = hiltViewModel()) {

    val state = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // This runs on every recomposition. scrollState.value is the offset in pixels, so 0 reports
    // false and any offset past the top reports true.
    onUserIsScrolling(scrollState.value > 0)
    // The outer column fills the space, paints the theme background, pads only horizontally and
    // holds the vertical scroll.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(readThemeColor())
            .padding(horizontal = dimensionOf(), vertical = 0.dp).verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The inner column adds top spacing, clips to rounded corners and spaces its children by
        // the theme; getSpacing and dimensionOf are the same imported function.
        Column(
            modifier = Modifier.padding(top = getSpacing()).roundedClip(),
            verticalArrangement = Arrangement.spacedByTheme(),
            horizontalAlignment = Alignment.Start
        ) {
            // This is cased like the options so the selected string matches one of them: "english"
            // becomes "English", and a first character that is already upper-case or not a letter
            // stays as it is.
            val currentLanguageDisplayName = state.value.currentLanguage.displayName(context).replaceFirstChar { first ->
                if (first.isLowerCase()) first.titlecase(Locale.getDefault()) else first.toString()
            }

            // Display names are shown with their first letter title-cased in the default locale
            val languageOptions = state.value.allLanguages.map {
                it.displayName(context).replaceFirstChar { first ->
                    if (first.isLowerCase()) first.titlecase(Locale.getDefault()) else first.toString()
                }
            }
            // The handler is remembered with viewModel and onRefresh as keys, so it is rebuilt
            // only when one of them changes.
            val onOptionSelected = remember(viewModel, onRefresh) { NavigationItemClickHandler(viewModel, onRefresh) }
            FMXMultiToggleDefaultColumn(
                Modifier,
                items = languageOptions,
                selected = currentLanguageDisplayName,
                onSelectionChanged = onOptionSelected
            )
        }
    }
}
