package app.menu

/** The user's plan as the menu shows it. */
enum class MenuItemState {
    START,
    PRO,
    PRO_PLUS,
    DASH,
}
