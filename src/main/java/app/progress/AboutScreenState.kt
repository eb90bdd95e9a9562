package app.progress

/**
 * How DurationFormatter writes the minutes: DEFAULT " min", SHORT the extra-short suffix, LONG the
 * full word.
 */
enum class AboutScreenState {
    DEFAULT,
    SHORT,
    LONG,
}
