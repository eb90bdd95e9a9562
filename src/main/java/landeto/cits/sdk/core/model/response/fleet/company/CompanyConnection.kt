/*
 * The result of a company connection attempt, where the invite code and message may be absent.
 */
package landeto.cits.sdk.core.model.response.fleet.company

data class CompanyConnection(
		val companyId: String,
		val connected: Boolean,
		val inviteCode: String?,
		val message: String?
)
