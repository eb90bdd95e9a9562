package versions

/**
 * Compares dotted version strings part by part as numbers, so "2.10" is newer than "2.9"; a missing
 * or non-numeric part counts as 0 ("2" equals "2.0").
 */
fun compareVersions(version: String, other: String): Int {
    val a = version.split('.')
    val b = other.split('.')
    for (i in 0 until maxOf(a.size, b.size)) {
        val x = a.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
        val y = b.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
        if (x != y) return x.compareTo(y)
    }
    return 0
}

/** True when [version] is older than [other]. */
fun isVersionLower(version: String, other: String): Boolean = compareVersions(version, other) < 0
