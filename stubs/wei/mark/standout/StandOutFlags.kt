// Stand-in for the StandOut floating-window library (wei.mark.standout, not served by Maven): the
// window flags a StandOutWindow returns from getFlags.
package wei.mark.standout

object StandOutFlags {
    /** The window moves with a drag on its body. */
    const val FLAG_BODY_MOVE_ENABLE = 1 shl 0

    /** The window never takes input focus. */
    const val FLAG_WINDOW_FOCUSABLE_DISABLE = 1 shl 1
}
