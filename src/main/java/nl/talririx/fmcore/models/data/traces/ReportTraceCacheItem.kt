/*
 * Caches the traces for one report, keyed by a parameter hash and stamped with a mutable time.
 */
package nl.talririx.fmcore.models.data.traces

class ReportTraceCacheItem(
        val reportId: String,
        val parameterHash: Int,
        val reportTraces: List<ReportTrace>,
        var timestamp: Long
) {
    /**
     * Equality uses only parameterHash and ignores reportId, the traces and the timestamp, which
     * keeps it consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        (other as? ReportTraceCacheItem)?.let {
            return parameterHash == other.parameterHash
        } ?: return false
    }

    override fun hashCode(): Int {
        return parameterHash
    }
}
