/*
 * Shows a Material 3 DatePicker whose colours come from the app theme. The selection lives in the
 * caller-owned DatePickerState, which is how the chosen date reaches the caller. showModeToggle =
 * false removes the switch between calendar and text-input modes, so only the calendar is shown.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.ColumnScope
import theme3.FMXTheme
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import app.ui2.ThemeHelper
import theme3.appColors

/**
 * This is a ColumnScope extension, so it can only be called inside a Column's content, although
 * the body does not use the scope.
 */
@Composable
internal fun ColumnScope.BirthDatePickerContent(pickerState: DatePickerState) {
    // Plain text roles such as title, weekdays, days and years use appColors.datePicker.value. The
    // selected day and year use an accent-primary container with ThemeHelper.currentTextColor on
    // top. Today's text and border also use the accent, so they stand out without looking
    // selected.
    DatePicker(
        state = pickerState,
        colors = DatePickerDefaults.colors(
            containerColor = appColors.datePicker.selectedDay,
            titleContentColor = appColors.datePicker.value,
            headlineContentColor = appColors.datePicker.value,
            weekdayContentColor = appColors.datePicker.value,
            subheadContentColor = appColors.datePicker.value,
            navigationContentColor = appColors.datePicker.value,
            yearContentColor = appColors.datePicker.value,
            currentYearContentColor = appColors.datePicker.value,
            selectedYearContentColor = ThemeHelper.currentTextColor,
            selectedYearContainerColor = FMXTheme.colors.palette.accent.primary,
            dayContentColor = appColors.datePicker.value,
            selectedDayContentColor = ThemeHelper.currentTextColor,
            selectedDayContainerColor = FMXTheme.colors.palette.accent.primary,
            todayContentColor = FMXTheme.colors.palette.accent.primary,
            todayDateBorderColor = FMXTheme.colors.palette.accent.primary,
            dividerColor = appColors.borders.divider,
        ),
        showModeToggle = false,
    )
}
