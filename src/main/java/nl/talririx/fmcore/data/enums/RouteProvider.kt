/*
 * Lists routing backends by display name; isLandeTo is true for every current entry, and isEnabled
 * defaults to true.
 */
package nl.talririx.fmcore.data.enums

enum class RouteProvider(val readableName: String, val isEnabled: Boolean = true) {
    BE_MOBILE("Be-Mobile (Production)"),
    BE_MOBILE_ACCEPTANCE("Be-Mobile (Acceptance)"),
    BE_MOBILE_STAGING("Be-Mobile (Staging)"),
    ;

    fun isLandeTo() = when (this) {
        BE_MOBILE, BE_MOBILE_ACCEPTANCE, BE_MOBILE_STAGING -> true
        else -> false
    }

}
