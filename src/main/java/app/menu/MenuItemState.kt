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
    ;

    /** Pro Plus: the Pro+ features are the user's, so their rows show no Pro+ label. */
    fun a(): Boolean = this == PRO_PLUS

    /** A linked Dash, which brings the Pro+ features too. */
    fun b(): Boolean = this == DASH

    /** Pro or Pro Plus. */
    fun isPro(): Boolean = this == PRO || this == PRO_PLUS

    /** A linked Dash. */
    fun isDash(): Boolean = this == DASH
}
