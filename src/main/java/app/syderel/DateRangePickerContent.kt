package app.syderel

import androidx.car.app.u0_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.a_2
import androidx.credentials.h_2
import theme3.appThemeValues

// Date range picker shown inside the dialog, styled with the app's colors and without the input mode toggle
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.DateRangePickerContent(state: DateRangePickerState) {
    // Selected days, days in the range and the selected year use the accent color for their text.
    // Days inside the range get their container color at alpha 0.5, so the range looks lighter
    // than its two selected ends.
    val colors = DatePickerDefaults.colors(
        containerColor = Color(u0_2.a(currentComposer, 0).toULong()),
        titleContentColor = Color(a_2.a(currentComposer, 0).toULong()),
        headlineContentColor = Color(a_2.a(currentComposer, 0).toULong()),
        weekdayContentColor = Color(a_2.a(currentComposer, 0).toULong()),
        subheadContentColor = Color(a_2.a(currentComposer, 0).toULong()),
        navigationContentColor = Color(a_2.a(currentComposer, 0).toULong()),
        yearContentColor = Color(a_2.a(currentComposer, 0).toULong()),
        currentYearContentColor = Color(a_2.a(currentComposer, 0).toULong()),
        selectedYearContentColor = appThemeValues().colors.accent.main,
        selectedYearContainerColor = Color(h_2.a(currentComposer, 0).toULong()),
        dayContentColor = Color(a_2.a(currentComposer, 0).toULong()),
        selectedDayContentColor = appThemeValues().colors.accent.main,
        selectedDayContainerColor = Color(h_2.a(currentComposer, 0).toULong()),
        todayContentColor = Color(h_2.a(currentComposer, 0).toULong()),
        todayDateBorderColor = Color(h_2.a(currentComposer, 0).toULong()),
        dayInSelectionRangeContentColor = appThemeValues().colors.accent.main,
        dayInSelectionRangeContainerColor = Color(h_2.a(currentComposer, 0).toULong()).copy(alpha = 0.5f),
        dividerColor = Color(a_2.a(currentComposer, 0).toULong())
    )
    // Hiding the mode toggle keeps the picker in calendar mode. Users can only pick dates by
    // tapping and cannot type them.
    DateRangePicker(state = state, colors = colors, showModeToggle = false)
}
