/*
 * A message naming the company id to disconnect from and the reason given.
 */
package landeto.cits.sdk.core.model.response.fleet.company

internal data class ForceDisconnectCompanyMessage(
		override val type: Int,
		val companyId: String,
		val reason: String): CompanyModuleMessage()
