/*
 * Connection response holding a single CompanyConnectionIncludingRefCode, where
 * CompanyConnectMessage holds a list instead.
 */
package landeto.cits.sdk.core.model.response.fleet.company

internal data class CompanyConnectIncludingRefCodeMessage(
    override val type: Int,
    val success: Boolean,
    val connection: CompanyConnectionIncludingRefCode
): CompanyModuleMessage()
