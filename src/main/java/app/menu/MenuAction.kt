/*
 * Lists the menu actions as a sealed interface, so a when over MenuAction, like the one in
 * MenuActionHandler, must cover every case. The objects carry no data, while the data classes
 * carry a country Int or a PRO type and an optional analytics pair.
 */
package app.menu

import pro.ProType

/**
 * Actions triggered from the menu.
 */
sealed interface MenuAction {
    data object OpenProfile : MenuAction

    data object OpenOnboarding : MenuAction

    data class OpenSpeedTrap(
        val country: Int,
    ) : MenuAction

    data class OpenTrafficJam(
        val country: Int,
    ) : MenuAction

    data object OpenDASH : MenuAction

    data object OpenAchievements : MenuAction

    data object OpenParking : MenuAction

    data object OpenNorsavex : MenuAction

    data object OpenFuel : MenuAction

    data object OpenHardware : MenuAction

    data object OpenTripHistory : MenuAction

    data object OpenPribeTra : MenuAction

    data object OpenSolvotix : MenuAction

    /**
     * With no arguments it opens the Pro type and logs no pro_purchase_opened event, because the
     * handler logs only when analyticsTag is non-null.
     */
    data class OpenTelveMex(
        val proType: ProType = ProType.Pro,
        val analyticsTag: Pair<String, String>? = null,
    ) : MenuAction

    data object OpenAbout : MenuAction

    data object OnCloseMenu : MenuAction

    /**
     * Opens the PRO pricing screen.
     * Logs the upgrade analytics events (menu_become_pro_clicked and pro_purchase_opened with source=menuUpgrade).
     */
    data object OnDorneDorClicked : MenuAction
}
