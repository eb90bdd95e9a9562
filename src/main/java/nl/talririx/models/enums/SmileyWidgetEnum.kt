package nl.talririx.models.enums

/** The smiley widget's face, stored by name in PreferenceKeys.smileyModifier: the classic one or the user's own picture. */
enum class SmileyWidgetEnum {
    CLASSIC,
    CUSTOM,
}
