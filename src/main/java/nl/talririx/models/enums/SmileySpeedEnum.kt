/*
 * Two smiley speed modes; fromName returns DYNAMIC only for its exact name, and STATIC otherwise,
 * including for null.
 */
package nl.talririx.models.enums

enum class SmileySpeedEnum(
) {
    STATIC,
    DYNAMIC,
    ;

    companion object {
        fun fromName(name: String?): SmileySpeedEnum {
            return when (name) {
                DYNAMIC.name -> DYNAMIC
                else -> STATIC
            }
        }
    }
}
