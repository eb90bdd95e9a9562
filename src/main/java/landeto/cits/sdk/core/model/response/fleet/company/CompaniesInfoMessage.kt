/*
 * Company list response: a CompanyModuleMessage subtype with a success flag and CompanyDetails
 * entries.
 */
package landeto.cits.sdk.core.model.response.fleet.company

internal data class CompaniesInfoMessage(
    override val type: Int,
    val success: Boolean,
    val companies: List<CompanyDetails>
): CompanyModuleMessage()
