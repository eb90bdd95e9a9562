/*
 * These helpers read the current value with get and then save a derived value in a separate edit.
 */
package app.preferences.ext

suspend fun Preference<Set<String>>.addValue(value: String) {
    val list = this.get().toMutableSet().apply {
        add(value)
    }
    save(list)
}

suspend fun Preference<Set<String>>.removeValues(values: Set<String>) {
    val list = this.get().toMutableSet().apply {
        removeAll(values)
    }
    save(list)
}

suspend fun Preference<Boolean>.invertPreference() {
    val value = !get()
    save(value)
}
