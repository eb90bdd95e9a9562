package app.reports.actions

/**
 * One button of the test tools: its label, the category it is listed under, and what it runs.
 */
class TestItem(
    val name: String,
    val category: ReportCategory,
    @JvmField val action: () -> Unit,
)
