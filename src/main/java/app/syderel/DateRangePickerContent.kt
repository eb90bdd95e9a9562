/*
 * Renders a Material 3 date range picker whose colour roles are remapped to the app theme.
 * Ordinary text roles use the primary text colour. Selection, today and range-highlight roles use
 * the icon tint, and text on selected days, selected years and in-range days uses the accent
 * colour. The caller owns the DateRangePickerState, so it can read the chosen range after the user
 * picks.
 */
package app.syderel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import theme3.appThemeValues
import theme3.FMXTheme

// Date range picker shown inside the dialog, styled with the app's colors and without the input mode toggle
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.DateRangePickerContent(state: DateRangePickerState) {
    // Days between the two endpoints use the icon tint at alpha 0.5, so the endpoints, which use
    // the full tint, stand out from the days in between.
    val colors = DatePickerDefaults.colors(
        containerColor = FMXTheme.colors.permissions.abstracts.low,
        titleContentColor = FMXTheme.colors.textPrimary,
        headlineContentColor = FMXTheme.colors.textPrimary,
        weekdayContentColor = FMXTheme.colors.textPrimary,
        subheadContentColor = FMXTheme.colors.textPrimary,
        navigationContentColor = FMXTheme.colors.textPrimary,
        yearContentColor = FMXTheme.colors.textPrimary,
        currentYearContentColor = FMXTheme.colors.textPrimary,
        selectedYearContentColor = appThemeValues().colors.accent.main,
        selectedYearContainerColor = FMXTheme.colors.iconTint,
        dayContentColor = FMXTheme.colors.textPrimary,
        selectedDayContentColor = appThemeValues().colors.accent.main,
        selectedDayContainerColor = FMXTheme.colors.iconTint,
        todayContentColor = FMXTheme.colors.iconTint,
        todayDateBorderColor = FMXTheme.colors.iconTint,
        dayInSelectionRangeContentColor = appThemeValues().colors.accent.main,
        dayInSelectionRangeContainerColor = FMXTheme.colors.iconTint.copy(alpha = 0.5f),
        dividerColor = FMXTheme.colors.textPrimary
    )
    // The caller's state is passed straight through, so selectedStartDateMillis and
    // selectedEndDateMillis are read from that same object.
    DateRangePicker(state = state, colors = colors, showModeToggle = false)
}
