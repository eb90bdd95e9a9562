package app.ui.dialogs

import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import java.util.Date
import theme3.FMXTheme

/**
 * The birth date dialog: a date picker with save and cancel. The date stays null until the user picks a day;
 * dismissing the dialog cancels it, as the cancel button does.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditBirthDateDialogBody(viewModel: EditBirthDateViewModel, modifier: Modifier) {
    val datePickerState = rememberDatePickerState()
    val birthDate = datePickerState.selectedDateMillis?.let { millis -> Date(millis) }
    DatePickerDialog(
        onDismissRequest = remember(viewModel) { { viewModel.setBirthDate(null) } },
        confirmButton = { BirthDateSaveButton(modifier, viewModel, birthDate) },
        modifier = modifier,
        dismissButton = { BirthDateCancelButton(modifier, viewModel) },
        colors = DatePickerDefaults.colors(containerColor = FMXTheme.colors.background.container),
        content = { BirthDatePickerContent(datePickerState) },
    )
}
