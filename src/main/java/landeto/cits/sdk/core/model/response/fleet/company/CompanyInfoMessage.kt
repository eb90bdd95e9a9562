/*
 * A company info reply giving the type code, success flag, invite code and company record.
 */
package landeto.cits.sdk.core.model.response.fleet.company

import landeto.cits.sdk.core.model.data.BMCompany

internal data class CompanyInfoMessage(
		override val type: Int,
		val success: Boolean,
		val inviteCode: String,
		val company: BMCompany
): CompanyModuleMessage()
