/*
 * A list reply carrying companies, whose message is nullable, unlike the one in the error reply.
 */
package landeto.cits.sdk.core.model.response.fleet.company

import landeto.cits.sdk.core.model.data.BMCompany

internal data class CompanyListMessage(
		override val type: Int,
		val success: Boolean,
		val message: String?,
		val companies: List<BMCompany>
): CompanyModuleMessage()
