/*
 * A connection result that, unlike the plain form, always carries an invite code and a reference
 * code.
 */
package landeto.cits.sdk.core.model.response.fleet.company

data class CompanyConnectionIncludingRefCode(
		val companyId: String,
		val connected: Boolean,
		val inviteCode: String,
		val refCode: String,
		val message: String?
)
