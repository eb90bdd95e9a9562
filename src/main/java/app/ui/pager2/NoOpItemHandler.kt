package app.ui.pager2

import pro.ProType

// Item handler that ignores the given value.
class NoOpItemHandler : (ProType) -> Unit {
    /**
     * Intentionally empty: the ProType value is dropped.
     */
    override fun invoke(value: ProType) {
    }
}
