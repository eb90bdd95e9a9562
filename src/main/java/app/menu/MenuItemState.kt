package app.menu

/**
 * The user's tier as the menu and profile screens label their items: the free start tier, Pro,
 * Pro Plus, or a linked Dash.
 */
enum class MenuItemState {
    START,
    PRO,
    PRO_PLUS,
    DASH,
}
