/*
 * An error reply in the company message family, with a success flag and required text.
 */
package landeto.cits.sdk.core.model.response.fleet.company

internal data class CompanyErrorMessage(
		override val type: Int,
		val success: Boolean,
		val message: String
): CompanyModuleMessage()
