/*
 * Turns a version string into a comparable Version: parse trims the input and picks the strict or
 * loose pattern. compareTo orders by major, minor and patch, then by pre-release identifiers.
 * Build metadata after "+" is matched but not kept, so "1.0.0+a" and "1.0.0+b" give equal
 * Versions.
 */
package versioning

/**
 * Semantic version parsing ("1.4.2", "2.0.0-beta.1+build.7"). Non-strict parsing also takes a
 * leading "v" and missing minor or patch numbers ("v1.4" is 1.4.0).
 */
object VersionParser {

    /**
     * Both patterns capture major, minor, patch, pre-release and build metadata as groups 1 to 5.
     * A number with a leading zero, such as "01", does not match.
     */
    private val strictPattern =
        Regex("""^(0|[1-9]\d*)\.(0|[1-9]\d*)\.(0|[1-9]\d*)(?:-([0-9A-Za-z.-]+))?(?:\+([0-9A-Za-z.-]+))?$""")
    private val loosePattern =
        Regex("""^[vV]?(0|[1-9]\d*)(?:\.(0|[1-9]\d*))?(?:\.(0|[1-9]\d*))?(?:-([0-9A-Za-z.-]+))?(?:\+([0-9A-Za-z.-]+))?$""")

    fun parse(version: String, strict: Boolean): Version {
        val match = (if (strict) strictPattern else loosePattern).matchEntire(version.trim())
            ?: throw IllegalArgumentException("Invalid version: $version")
        val groups = match.groupValues
        val preRelease = groups[4].takeIf { it.isNotEmpty() }
        // The character class lets "1.0.0-beta..1" through, so splitting on dots finds the empty
        // identifier and rejects it.
        if (preRelease != null && preRelease.split('.').any { it.isEmpty() }) {
            throw IllegalArgumentException("Invalid pre-release in version: $version")
        }
        // An unmatched optional group reads as an empty string, so a loose "2" yields 2.0.0; a
        // number beyond Int range makes toInt throw NumberFormatException.
        return Version(
            groups[1].toInt(),
            groups[2].ifEmpty { "0" }.toInt(),
            groups[3].ifEmpty { "0" }.toInt(),
            preRelease
        )
    }

    data class Version(
        val major: Int,
        val minor: Int,
        val patch: Int,
        val preRelease: String?
    ) : Comparable<Version> {

        override fun compareTo(other: Version): Int {
            compareValues(major, other.major).let { if (it != 0) return it }
            compareValues(minor, other.minor).let { if (it != 0) return it }
            compareValues(patch, other.patch).let { if (it != 0) return it }
            // a pre-release comes before its release
            if (preRelease == null || other.preRelease == null) {
                return when {
                    preRelease == other.preRelease -> 0
                    preRelease == null -> 1
                    else -> -1
                }
            }
            val mine = preRelease.split('.')
            val theirs = other.preRelease.split('.')
            // Identifiers are compared in turn: two numeric ones by value ("2" before "11"), a
            // numeric one before an alphanumeric one, and otherwise as strings. If all shared
            // identifiers are equal, fewer identifiers come first, so "alpha" < "alpha.1" <
            // "alpha.beta".
            for (i in 0 until minOf(mine.size, theirs.size)) {
                val a = mine[i]
                val b = theirs[i]
                val aNum = a.toLongOrNull()
                val bNum = b.toLongOrNull()
                val result = when {
                    aNum != null && bNum != null -> aNum.compareTo(bNum)
                    aNum != null -> -1
                    bNum != null -> 1
                    else -> a.compareTo(b)
                }
                if (result != 0) return result
            }
            return mine.size.compareTo(theirs.size)
        }
    }
}
