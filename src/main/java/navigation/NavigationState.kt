package navigation

/**
 * Whether a route is being navigated (set when a route starts and when it stops).
 */
object NavigationState {
    @JvmStatic
    var isActive: Boolean = false
}
