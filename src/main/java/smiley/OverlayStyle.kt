package smiley

/**
 * The smiley's look, driven through the "smiley" state machine: inputName is the input to drive
 * and value the boolean to set on it, or null to fire it as a trigger. DEFAULT drives no input.
 */
enum class OverlayStyle(val inputName: String, val value: Boolean?) {
    DEFAULT("", null),
    NO_PARKING("parking", false),
    PARKING("parking", true),
    WAKE_UP("wake_up", null),
    WAVE("wave", null),
}
