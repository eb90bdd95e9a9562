/*
 * Shows a scrollable list of calendars grouped under header titles, each with a checkbox tinted in
 * that calendar's colour. selectCalendar collects the view model's uiState and passes the grouped
 * calendars and the selected IDs to calendarLists. If there are no calendars at all, it shows
 * emptyView instead. Each checkbox toggle is passed to onCalendarPermissionChecked, and the
 * checkbox state is read back from uiState rather than kept here.
 */
package settings

import android.content.res.ColorStateList
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.composables3.styledTextItem
import language.stringResourceLocale
import theme3.FMXTheme
import nl.talririx.models.data.calendar.AppCalendar
import rge.tech.usuarios.R
import ui.listitem.LeftCheckableItem
import ui.listitem.headerItem

/**
 * A Composable function representing the calendar lists view.
 * Displays a list of calendars under their respective headers.
 *
 * @param modifier Modifier to be applied to the Composable.
 * @param viewModel The view model instance.
 * @param appCalenderItems Map of calendars to be displayed.
 * @param selectedCalendarItems Set of IDs of currently selected calendars.
 */
@Composable
fun calendarLists(
    modifier: Modifier = Modifier,
    viewModel: SelectCalendarViewModel,
    appCalenderItems: Map<String, List<AppCalendar>>,
    selectedCalendarItems: Set<String>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each map entry becomes a header using its key as the title, followed by a rounded,
        // spaced group holding that entry's calendars.
        appCalenderItems.forEach { (title, calendars) ->
            headerItem(title = title)
            Column(
                modifier = Modifier.clip(RoundedCornerShape(FMXTheme.dimensions.corners.medium)),
                verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium),
                horizontalAlignment = Alignment.Start
            ) {
                calendars.forEach { calendar ->
                    LeftCheckableItem(
                        text = calendar.name,
                        checked = selectedCalendarItems.contains(calendar.id.toString()),
                        checkedColor = Color(ColorStateList.valueOf(calendar.color).defaultColor),
                        uncheckedColor = Color.White,
                        onCheckedChange = { isChecked ->
                            viewModel.onCalendarPermissionChecked(isChecked = isChecked, calendar)
                        }
                    )
                }
            }
        }

        // Leaves 70 dp of empty space after the last group, so when fully scrolled the list ends
        // above the bottom edge.
        Spacer(
            modifier = Modifier.height(70.dp)
        )
    }
}

@Composable
fun selectCalendar(
    modifier: Modifier = Modifier,
    viewModel: SelectCalendarViewModel = hiltViewModel(),
    onUserIsScrolling: (Boolean) -> Unit,
) {
    val scrollState = rememberScrollState()
    // collectAsState recomposes the screen on every uiState emission. Because scrollState.value is
    // read during composition, the callback also runs on each scroll change, reporting true once
    // the offset leaves 0.
    val uiState by viewModel.uiState.collectAsState()

    // Check if user is scrolling
    onUserIsScrolling(scrollState.value > 0)

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(FMXTheme.colors.backgrounds.screen.color)
            .padding(horizontal = FMXTheme.dimensions.spacing.medium)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty map, with no groups at all, shows the placeholder instead of the lists.
        if (uiState.allCalendars.isNotEmpty()) {
            calendarLists(
                modifier = Modifier,
                viewModel = viewModel,
                appCalenderItems = uiState.allCalendars,
                selectedCalendarItems = uiState.selectedCalenders
            )
        } else {
            emptyView()
        }
    }
}

@Composable
fun emptyView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The no-calendars message is drawn as a rounded item whose click does nothing.
        styledTextItem(
            modifier = Modifier
                .padding(top = FMXTheme.dimensions.spacing.medium)
                .clip(RoundedCornerShape(FMXTheme.dimensions.corners.medium)),
            text = R.string.no_calendars_found.stringResourceLocale(),
            onClick = {}
        )
    }
}
