/*
 * Maps integer company-module message codes to named constants; fromInt searches the entries
 * linearly and returns null for codes without an entry, such as 8 or 9.
 */
package landeto.cits.sdk.core.model.enums

enum class CompanyModuleMessageType(val type: Int) {
    ERROR(0),
    COMPANY_LIST(1),
    GET_COMPANY(2),
    CONNECT_COMPANY(3),
    DISCONNECT_COMPANY(4),
    SUGGESTED_COMPANY(5),
    FORCE_DISCONNECT_COMPANY(6),
    GET_COMPANIES(7),
    CHECK_INVITE_CODE(10),
    CONNECT_COMPANY_REF_CODE(11);

    companion object {
        fun fromInt(value: Int): CompanyModuleMessageType? {
            return values().find { it.type == value }
        }
    }
}
