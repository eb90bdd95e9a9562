package nl.talririx.fmcore.data.model.reports

/**
 * Entry of the signalling spam filter, tracking whether a report may be signalled again
 * and whether it may be removed from the active reports.
 */
internal data class SpamFilterReport(
    val report: BaseReport,
    var canBeSignalledAgain: Boolean = false,
    var canBeRemoved: Boolean = false
) {

    /**
     * The flags are left out, so set lookups and removals find the entry whatever its state.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        if (other !is SpamFilterReport) return false
        if (this.report != other.report) return false

        return true
    }

    override fun hashCode(): Int = report.hashCode()
}
