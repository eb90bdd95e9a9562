package app.alerts

/**
 * Predicate that matches a BackNavigationCallback.HashEntry whose id equals the given id.
 */
private class HashEntryFilter(
    private val id: Int,
) : (BackNavigationCallback.HashEntry) -> Boolean {
    override fun invoke(p1: BackNavigationCallback.HashEntry): Boolean = p1.id == id
}
