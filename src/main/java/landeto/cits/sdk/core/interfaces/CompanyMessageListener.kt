/*
 * Callbacks for replies to company messages: listing, connecting and disconnecting companies,
 * suggested companies, forced disconnects, single and list lookups, invite code checks, errors and
 * unrecognised message types. None of the methods has a default body, so every implementer must
 * handle each of them.
 */
package landeto.cits.sdk.core.interfaces

import landeto.cits.sdk.core.model.data.BMCompany
import landeto.cits.sdk.core.model.response.fleet.company.CompanyConnection
import landeto.cits.sdk.core.model.response.fleet.company.CompanyConnectionIncludingRefCode
import landeto.cits.sdk.core.model.response.fleet.company.CompanyDetails

interface CompanyMessageListener {

    fun onGetCompaniesResponseReceived(companies: List<CompanyDetails>)

    fun onConnectCompaniesResponseReceived(companies: List<CompanyConnection>)

    fun onConnectCompanyResponseReceivedIncludingRefCode(company: CompanyConnectionIncludingRefCode)

    fun onDisconnectCompaniesResponseReceived(companies: List<CompanyConnection>)

    /**
     * messageId may be omitted for this callback and the next, while the response callbacks below
     * always receive one.
     */
    fun onSuggestedCompanyReceived(company: BMCompany, reason: String, messageId: String? = null)

    fun onForceDisconnectCompanyReceived(reason: String, messageId: String? = null)

    fun onGetCompanyResponseReceived(company: BMCompany, messageId: String)

    fun onGetCompanyListResponseReceived(company: List<BMCompany>)

    fun onCheckInviteCodeResponse(code: String, messageId: String)

    fun onErrorResponse(code: Int, messageId: String)

    fun onUnknownMessageType()
}
