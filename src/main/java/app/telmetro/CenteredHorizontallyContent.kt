package app.telmetro

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.sheet.SheetState
import nl.talririx.fmx.models.data.country.Country

@Composable
fun ColumnScope.CenteredHorizontallyContent(
    country: Country,
    sheetState: SheetState,
    content: @Composable () -> Unit,
    action: () -> Unit,
    orientation: Long
) {
    // Passes every argument straight through to BriviNoBottomSheetContent; this wrapper
    // adds no layout of its own.
    BriviNoBottomSheetContent(
        country = country,
        sheetState = sheetState,
        content = content,
        action = action,
        orientation = orientation
    )
}
