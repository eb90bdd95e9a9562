/*
 * A suggestion message carrying a company, its invite code and the reason for suggesting it.
 */
package landeto.cits.sdk.core.model.response.fleet.company

import landeto.cits.sdk.core.model.data.BMCompany

internal data class SuggestedCompanyMessage(
		override val type: Int,
		val inviteCode: String,
		val company: BMCompany,
		val reason: String): CompanyModuleMessage()
