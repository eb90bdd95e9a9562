package app.ui.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import app.ui2.ThemeHelper
import theme3.appColors

@Composable
internal fun ColumnScope.BirthDatePickerContent(pickerState: DatePickerState) {
    // showModeToggle = false keeps the picker in the mode pickerState starts in, so the user
    // cannot switch input modes.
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
            selectedYearContainerColor = androidx.media3.extractor.mp3.b.a(),
            dayContentColor = appColors.datePicker.value,
            selectedDayContentColor = ThemeHelper.currentTextColor,
            selectedDayContainerColor = androidx.media3.extractor.mp3.b.a(),
            todayContentColor = androidx.media3.extractor.mp3.b.a(),
            todayDateBorderColor = androidx.media3.extractor.mp3.b.a(),
            dividerColor = appColors.borders.divider,
        ),
        showModeToggle = false,
    )
}
