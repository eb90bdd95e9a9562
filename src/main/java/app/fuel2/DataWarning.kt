package app.fuel2

/** How long the report data has gone without an update: fine, long, or very long. */
enum class DataWarning {
    NO_WARNING,
    WARNING,
    WARNING_LONG
}
