package drive

/**
 * The client the app identifies as towards the C-ITS back end; AppEnvironment picks the entry
 * by key and falls back to DEFAULT.
 */
enum class SettingsRepository(val key: String, val identifier: String) {
    DEFAULT("default", "Talririx")
}
