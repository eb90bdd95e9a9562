package app.preferences.ext

/** Adds [value] to the stored set (a value already in it is kept once). */
suspend fun Preference<Set<String>>.addStringToPreference(value: String) {
    save(get() + value)
}
