/*
 * Builds the JSON request bodies for the company module. Each method returns a new JSONObject
 * whose "type" comes from a CompanyModuleMessageType constant, plus invite codes, company IDs or a
 * reference code. The methods share no state, so they can be called in any order.
 */
package landeto.cits.sdk.core.model.request.fleet.company

import landeto.cits.sdk.core.model.enums.CompanyModuleMessageType

import org.json.JSONArray
import org.json.JSONObject

object CompanyModuleRequests {

    /**
     * Because companyId is a vararg, a call with no arguments still writes "companyIds" as an
     * empty array instead of leaving the key out.
     */
    fun companyListRequest(vararg companyId: String) = JSONObject().apply {
        put("type", CompanyModuleMessageType.COMPANY_LIST.type)
        put("companyIds", JSONArray().apply {
            companyId.forEach {
                put(it)
            }
        })
    }

    fun companyInfoRequest(inviteCode: String) = JSONObject().apply {
        put("type", CompanyModuleMessageType.GET_COMPANY.type)
        put("inviteCode", inviteCode)
    }

    /**
     * Each list is copied element by element into a JSONArray, keeping its order and duplicates,
     * and an empty list gives [].
     */
    fun companiesInfoRequest(inviteCodes: List<String>) = JSONObject().apply {
        put("type", CompanyModuleMessageType.GET_COMPANIES.type)
        put("inviteCodes", JSONArray().apply {
            inviteCodes.forEach {
                put(it)
            }
        })
    }

    fun connectCompaniesRequest(inviteCodes: List<String>) = JSONObject().apply {
        put("type", CompanyModuleMessageType.CONNECT_COMPANY.type)
        put("inviteCodes", JSONArray().apply {
            inviteCodes.forEach {
                put(it)
            }
        })
    }

    /**
     * Disconnecting sends company IDs, while connecting sends invite codes.
     */
    fun disconnectCompaniesRequest(companyIds: List<String>) = JSONObject().apply {
        put("type", CompanyModuleMessageType.DISCONNECT_COMPANY.type)
        put("companyIds", JSONArray().apply {
            companyIds.forEach {
                put(it)
            }
        })
    }

    fun checkInviteCodeRequest(inviteCode: String) = JSONObject().apply {
        put("type", CompanyModuleMessageType.CHECK_INVITE_CODE.type)
        put("inviteCode", inviteCode)
    }

    /**
     * referenceCode is sent under the shorter key "refCode".
     */
    fun connectCompanyIncludingRefCodeRequest(inviteCode: String, referenceCode: String) = JSONObject().apply {
        put("type", CompanyModuleMessageType.CONNECT_COMPANY_REF_CODE.type)
        put("inviteCode", inviteCode)
        put("refCode", referenceCode)
    }
}
