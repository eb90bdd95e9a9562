package calendar.range

import java.time.LocalDate

/**
 * Selects the first [DateRangeProvider] whose range contains the current date.
 */
internal interface ItemSelector {

    val items: List<DateRangeProvider>

    /**
     * Uses the system default time zone's date. When ranges overlap, list order decides which item
     * wins.
     */
    fun getActiveItem() : DateRangeProvider? {
        val currentDate = LocalDate.now()

        return items
            .find { it.isInRange(currentDate) }
    }
}
