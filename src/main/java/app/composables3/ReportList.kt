package app.composables3

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

@Composable
fun ReportList(
    reports: List<Report>,
    state: LazyListState,
    onReportClickCallback: (Report) -> Unit,
) {
    // Read here because the LazyColumn content lambda is not composable and cannot read
    // LocalContext.
    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier,
        state = state,
    ) {
        reportList(reports, context, onReportClickCallback)
    }
}
