package nl.talririx.views.nightmode

/**
 * How a [NightmodeFMTextInput] shows its field; the input-mode attribute holds the ordinal.
 */
enum class TextInputMode {
    NORMAL,
    PASSWORD,
    ICON_START,
    COUNTRY_DROP_DOWN,
    NORMAL_WITH_INFO,
}
