package nl.talririx.models.data.routeline

/** How much a route is delayed, which picks the colour its remaining time is shown in. */
enum class DelayType {
    NORMAL,
    MEDIUM,
    HIGH
}
