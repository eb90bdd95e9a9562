package outcome

/** The result of a callback that hands nothing back. */
typealias Outcome = Unit
