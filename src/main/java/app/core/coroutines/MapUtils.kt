package app.core.coroutines

fun <K, V> MutableMap<K, V>.removeWhere(predicate: (K, V) -> Boolean) {
    // Matches are collected into a separate map first, so the map is not changed while it is
    // iterated.
    val keysToRemove = filter { predicate(it.key, it.value) }
    keysToRemove.forEach { entry ->
        this.remove(entry.key)
    }
}
