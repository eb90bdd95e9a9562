package events

/** The FM DOT button actions the DOT reports as marketing events. */
enum class DotMarketingEvent(private val eventName: String) {
    RedButtonRelease("dot_red_button_release"),
    BlueButtonRelease("dot_blue_button_release"),
    RedButtonReport("dot_red_button_report"),
    BlueButtonReport("dot_blue_button_report");

    fun eventName(): String = eventName
}
