package map

import nl.talririx.fmcore.data.model.reports.BaseReport

// Callback that only checks the type of its argument and does nothing else.
class ReportCallback(private val kind: Int) : Function1<Any?, Unit> {
    /**
     * A null or wrongly typed argument fails the cast and throws.
     */
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> it as BaseReport
            else -> it as Boolean
        }
    }
}
