/*
 * Invite-code check result as a CompanyModuleMessage subtype; message may be null, status may not.
 */
package landeto.cits.sdk.core.model.response.fleet.company

internal data class CheckInviteCodeMessage(
    override val type: Int,
    val success: Boolean,
    val message: String?,
    val status: String
): CompanyModuleMessage()
