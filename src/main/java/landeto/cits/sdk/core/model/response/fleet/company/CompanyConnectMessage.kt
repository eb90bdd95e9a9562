/*
 * Connection response: a CompanyModuleMessage subtype whose type overrides the parent's, returning
 * CompanyConnection entries.
 */
package landeto.cits.sdk.core.model.response.fleet.company

internal data class CompanyConnectMessage(
    override val type: Int,
    val success: Boolean,
    val connections: List<CompanyConnection>
): CompanyModuleMessage()
