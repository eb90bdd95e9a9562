package nl.talririx.fmcore.data.enums

/**
 * databaseEnum is the stored integer, so existing values must not be renumbered or reused.
 */
enum class DestinationGroup(val databaseEnum: Int) {

    OTHER(0),
    HOME(1),
    WORK(2),
    TERMINAL(3),
    UNKNOWN(4),
    FAVORITES(5),
    CONTACTS(6);

    companion object {
        fun getDestinationGroup(value: Int): DestinationGroup {
            for (group in DestinationGroup.entries) {
                if (group.databaseEnum == value) {
                    return group
                }
            }
            // Unmatched values fall back to OTHER, not UNKNOWN.
            return OTHER
        }

        /**
         * This will return the opposite of the input value
         * e.g. send in 'home' to get 'work' or
         * e.g. send in 'work' to get 'home'
         * if anything other than Home or Work is given, Home will be returned
         */
        fun toggleHomeAndWork(otherGroup: DestinationGroup): DestinationGroup {
            // Any group other than HOME, including WORK, yields HOME.
            return when (otherGroup) {
                HOME -> WORK
                else -> HOME
            }
        }
    }
}
