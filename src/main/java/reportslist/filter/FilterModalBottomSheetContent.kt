package reportslist.filter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import composables.texts.SearchTextField
import language.stringResourceLocale
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmx.models.data.report.Road
import rge.tech.usuarios.R
import theme3.FMXTheme

/**
 * Composable that represents the content of a modal bottom sheet used for filtering. It includes a
 * header with a close button, a search field for road names, and a list of roads to filter.
 *
 * @param modifier The modifier to be applied to the Column layout.
 * @param country The country passed to the road list.
 * @param filterItems The items passed to the road list.
 * @param roads The selected roads; shown as a chip row when not empty.
 * @param searchQuery The text of the road name search field.
 * @param onFilterChange A callback used by the header's close action.
 */
@Composable
fun FilterModalBottomSheetContent(
    modifier: Modifier,
    country: Country,
    filterItems: ArrayList<Road>?,
    roads: SnapshotStateList<Road>,
    searchQuery: MutableState<String>,
    onFilterChange: (CharSequence?) -> Unit,
) {
    // The handler is rebuilt only when onFilterChange changes. A new roads instance passed with
    // the same callback keeps the earlier list captured.
    val onCloseClick = remember(onFilterChange) { clearSelectedRoadsAndFilter(onFilterChange, roads) }
    // The header is emitted outside the Column, so it is placed by the caller's layout and does
    // not get the modifier passed in here.
    FilterBottomSheetHeader(onCloseClick = onCloseClick)

    Column(
        modifier = modifier.fillMaxWidth().background(FMXTheme.colors.background.veryLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Divider(color = FMXTheme.colors.background.elementHover)
        // Each keystroke is written straight into searchQuery, so the caller owns the text and
        // sees every change.
        SearchTextField(
            searchText = searchQuery.value,
            placeholderText = stringResourceLocale(R.string.search_by_road_name),
            onValueChange = { searchQuery.value = it },
        )

        // Show the chip row if there are selected roads
        AnimatedVisibility(visible = roads.isNotEmpty(), content = { RoadChipRow(roads) })

        // Show the list of roads
        RoadList(country, filterItems, roads)
    }
}

/**
 * The header's close action: clears the selected roads and the search text.
 */
internal fun clearSelectedRoadsAndFilter(onFilterChange: (CharSequence?) -> Unit, roads: SnapshotStateList<Road>): () -> Unit = {
    roads.clear()
    onFilterChange("")
}
