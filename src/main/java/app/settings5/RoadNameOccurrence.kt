/*
 * Holds one road's name, its occurrence count and its first-seen position. Equality and hashing
 * use all three fields, and toString prints under a different class name.
 */
package app.settings5

internal class RoadNameOccurrence(
    val name: String,
    val occurrences: Int,
    val index: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoadNameOccurrence) return false

        if (name != other.name) return false
        if (occurrences != other.occurrences) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int =
        31*(31*name.hashCode() + occurrences.hashCode()) + index.hashCode()

    override fun toString(): String = "RoadNameWithOccurrencesAndIndex(" +
            "name=$name, occurrences=$occurrences, index=$index)"

}
