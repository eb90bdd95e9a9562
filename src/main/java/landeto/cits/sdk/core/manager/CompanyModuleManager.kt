/*
 * Sends company requests over the WebSocket manager and turns the replies into listener callbacks.
 * Each request method builds a JSON body with CompanyModuleRequests and sends it with
 * OBUProxyModule.COMPANY. A reply enters through unwrapCompanyModuleMessage and is split by its
 * success flag. Successful replies are dispatched by their numeric type to a handler that parses
 * the JSON into a typed message and calls the listener, or reports a parse error. The only shared
 * state is the listener and a main-looper Handler that times out requestCompanyInfo; a
 * company-info reply or a GET_COMPANY error clears that Handler.
 */
package landeto.cits.sdk.core.manager

import android.os.Handler
import android.os.Looper

import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.interfaces.CompanyMessageListener
import landeto.cits.sdk.core.model.enums.CompanyModuleMessageType
import landeto.cits.sdk.core.model.enums.obu.OBUProxyModule
import landeto.cits.sdk.core.model.request.fleet.company.CompanyModuleRequests
import landeto.cits.sdk.core.model.response.fleet.company.CheckInviteCodeMessage
import landeto.cits.sdk.core.model.response.fleet.company.CompaniesInfoMessage
import landeto.cits.sdk.core.model.response.fleet.company.CompanyConnectIncludingRefCodeMessage
import landeto.cits.sdk.core.model.response.fleet.company.CompanyConnectMessage
import landeto.cits.sdk.core.model.response.fleet.company.CompanyErrorMessage
import landeto.cits.sdk.core.model.response.fleet.company.CompanyInfoMessage
import landeto.cits.sdk.core.model.response.fleet.company.CompanyListMessage
import landeto.cits.sdk.core.model.response.fleet.company.CompanyModuleMessage
import landeto.cits.sdk.core.model.response.fleet.company.ForceDisconnectCompanyMessage
import landeto.cits.sdk.core.model.response.fleet.company.SuggestedCompanyMessage
import landeto.cits.sdk.core.utils.OBUProxyWrapperUtil

import org.json.JSONException
import org.json.JSONObject

class CompanyModuleManager(private val webSocketManager: CITSWebSocketManager) {

    /**
     * Every callback is made with a safe call, so while this is null, replies are still parsed but
     * their results are silently dropped.
     */
    var companyMessageListener: CompanyMessageListener? = null

    // Local values
    private var timeOutHandler = Handler(Looper.getMainLooper())

    /**
     * Only the listener is cleared; a pending company-info timeout still fires later, but with a
     * null listener nothing is reported.
     */
    fun destroy() {
        companyMessageListener = null
    }

    @Throws(JSONException::class)
    fun requestCompanyList(vararg companyId: String) {
        // The spread passes the vararg straight through, so calling with no ids sends a request
        // built from an empty array.
        val request = CompanyModuleRequests.companyListRequest(*companyId)
        // All requests except requestCheckInviteCode pass the flags false, true.
        webSocketManager.sendMessage(request, OBUProxyModule.COMPANY, false, true
        )
    }

    @Throws(JSONException::class)
    fun requestConnectCompanies(inviteCodes: List<String>) {
        val request: JSONObject = CompanyModuleRequests.connectCompaniesRequest(inviteCodes)
        webSocketManager.sendMessage(request, OBUProxyModule.COMPANY, false, true)
    }

    @Throws(JSONException::class)
    fun requestConnectCompanyIncludingRefCode(inviteCode: String, referenceCode: String) {
        val request: JSONObject = CompanyModuleRequests.connectCompanyIncludingRefCodeRequest(inviteCode, referenceCode)
        webSocketManager.sendMessage(request, OBUProxyModule.COMPANY, false, true)
    }

    @Throws(JSONException::class)
    fun requestDisconnectCompanies(companyIds: List<String>) {
        val request: JSONObject = CompanyModuleRequests.disconnectCompaniesRequest(companyIds)
        webSocketManager.sendMessage(request, OBUProxyModule.COMPANY, false, true)
    }

    @Throws(JSONException::class)
    fun requestCompaniesInfo(inviteCodes: List<String>) {
        val request: JSONObject = CompanyModuleRequests.companiesInfoRequest(inviteCodes)
        webSocketManager.sendMessage(request, OBUProxyModule.COMPANY, false, true)
    }

    @Throws(JSONException::class)
    fun requestCompanyInfo(inviteCode: String) {
        val request: JSONObject = CompanyModuleRequests.companyInfoRequest(inviteCode)
        webSocketManager.sendMessage(request, OBUProxyModule.COMPANY, false, true)

        // Report a time-out if no response arrives within the given number of seconds
        val timeoutSeconds = 10L
        // Waits 1000 * 10 = 10000 ms. The error text goes through the same parse path as a real
        // reply, so the listener sees whatever that parse yields. Each call posts its own
        // runnable: two calls post two timeouts, and the first reply clears both.
        timeOutHandler.postDelayed({
            val error = "timeout - no response after $timeoutSeconds seconds"
            handleCompanyInfoResponse(error)
        }, 1000 * timeoutSeconds)
    }

    @Throws(JSONException::class)
    fun requestCheckInviteCode(inviteCode: String) {
        val request: JSONObject = CompanyModuleRequests.checkInviteCodeRequest(inviteCode)
        // Unlike the other requests, the last flag here is false.
        webSocketManager.sendMessage(request, OBUProxyModule.COMPANY, false, false)
    }

    @Throws(JSONException::class)
    fun unwrapCompanyModuleMessage(message: String) {
        val messageObj = OBUProxyWrapperUtil.unwrapAsJSONObject(message)
        // A message that cannot be unwrapped is only logged; the listener is not told.
        if (messageObj != null) {
            handleCompanyMessage(messageObj)
        } else {
            CITSLogger.logError(TAG, "Error unwrapping Company Module (400) message")
        }
    }

    @Throws(JSONException::class)
    private fun handleCompanyMessage(message: JSONObject) {
        // A message with no success key is dropped with no log and no callback. getBoolean throws
        // JSONException when the value is not a boolean, and the method declares that exception.
        if (message.has(SUCCESS)) {
            val isSuccess = message.getBoolean(SUCCESS)
            if (isSuccess) {
                handleSuccessfulMessage(message)
            } else {
                handleErrorMessage(message)
            }
        }
    }

    @Throws(JSONException::class)
    private fun handleSuccessfulMessage(message: JSONObject) {
        if (message.has(TYPE)) {
            // getInt throws JSONException if type is not numeric. Any type not listed below,
            // including ERROR, goes to onUnknownMessageType.
            when (CompanyModuleMessageType.fromInt(message.getInt(TYPE))) {
                // Each handler receives the object re-serialised with toString and parses it again
                // into its own message class.
                CompanyModuleMessageType.COMPANY_LIST -> handleCompanyListResponse(message.toString())
                CompanyModuleMessageType.GET_COMPANY -> handleCompanyInfoResponse(message.toString())
                CompanyModuleMessageType.GET_COMPANIES -> handleCompaniesInfoResponse(message.toString())
                CompanyModuleMessageType.CONNECT_COMPANY -> handleConnectCompanyResponse(message.toString())
                CompanyModuleMessageType.DISCONNECT_COMPANY -> handleDisconnectCompanyResponse(message.toString())
                CompanyModuleMessageType.SUGGESTED_COMPANY -> handleSuggestedCompanyMessage(message.toString())
                CompanyModuleMessageType.FORCE_DISCONNECT_COMPANY -> handleForceDisconnectCompanyMessage(message.toString())
                CompanyModuleMessageType.CHECK_INVITE_CODE -> handleCheckInviteCodeCompanyMessage(message.toString())
                CompanyModuleMessageType.CONNECT_COMPANY_REF_CODE -> handleConnectCompanyResponseIncludingRefCode(message.toString())
                else -> companyMessageListener?.onUnknownMessageType()
            }
        } else {
            CITSLogger.logError(TAG, "Error, could not get `type` value from message")
        }
    }

    private fun handleErrorMessage(message: JSONObject) {
        // optInt with a default of -1 avoids a throw when type is missing. Only GET_COMPANY errors
        // cancel the pending company-info timeouts, so an error of another type leaves them
        // running.
        if (message.optInt(TYPE, -1) == CompanyModuleMessageType.GET_COMPANY.type) {
            // Cancel all pending Handler timeout processes
            timeOutHandler.removeCallbacksAndMessages(null)
        }
        // The error body is parsed whatever its type, so the listener gets the type and message
        // the server sent.
        val companyErrorMessage = CompanyModuleMessage.fromMessage(
            message.toString(),
            CompanyErrorMessage::class
        )

        if (companyErrorMessage != null) {
            companyMessageListener?.onErrorResponse(
                companyErrorMessage.type,
                companyErrorMessage.message
            )
        } else {
            // If the error itself cannot be parsed, the callback gets the generic ERROR type and a
            // text built from null, which reads as "null" inside the quotes.
            companyMessageListener?.onErrorResponse(CompanyModuleMessageType.ERROR.type, messageParseError(null))

        }
    }

    /**
     * Parses a server-initiated disconnect and passes only the company id on.
     */
    private fun handleForceDisconnectCompanyMessage(jsonString: String) {
        val message = CompanyModuleMessage.fromMessage(
            jsonString,
            ForceDisconnectCompanyMessage::class
        )

        if (message != null) {
            companyMessageListener?.onForceDisconnectCompanyReceived(
                message.companyId
            )
        } else {
            companyMessageListener?.onErrorResponse(
                CompanyModuleMessageType.FORCE_DISCONNECT_COMPANY.type,
                messageParseError(jsonString)
            )
        }
    }

    /**
     * Passes the suggested company together with its invite code.
     */
    private fun handleSuggestedCompanyMessage(jsonString: String) {
        val message = CompanyModuleMessage.fromMessage(
            jsonString,
            SuggestedCompanyMessage::class
        )

        if (message != null) {
            companyMessageListener?.onSuggestedCompanyReceived(
                message.company,
                message.inviteCode
            )
        } else {
            companyMessageListener?.onErrorResponse(
                CompanyModuleMessageType.SUGGESTED_COMPANY.type, messageParseError(jsonString)
            )
        }
    }

    /**
     * Reply to requestCompanyList; a parse failure is reported under the COMPANY_LIST type with
     * the raw JSON embedded.
     */
    private fun handleCompanyListResponse(jsonString: String) {
        val message = CompanyModuleMessage.fromMessage(
            jsonString,
            CompanyListMessage::class
        )

        if (message != null) {
            companyMessageListener?.onGetCompanyListResponseReceived(
                message.companies
            )
        } else {
            companyMessageListener?.onErrorResponse(
                CompanyModuleMessageType.COMPANY_LIST.type, messageParseError(jsonString)
            )
        }
    }

    /**
     * Reply to requestConnectCompanies; the listener receives the list of connections.
     */
    private fun handleConnectCompanyResponse(jsonString: String) {
        val message = CompanyModuleMessage.fromMessage(
            jsonString,
            CompanyConnectMessage::class
        )

        if (message != null) {
            companyMessageListener?.onConnectCompaniesResponseReceived(
                message.connections
            )
        } else {
            companyMessageListener?.onErrorResponse(
                CompanyModuleMessageType.CONNECT_COMPANY.type,
                messageParseError(jsonString)
            )
        }
    }

    /**
     * Reply to requestConnectCompanyIncludingRefCode; the message carries a single connection
     * rather than a list.
     */
    private fun handleConnectCompanyResponseIncludingRefCode(jsonString: String) {
        val message = CompanyModuleMessage.fromMessage(
            jsonString,
            CompanyConnectIncludingRefCodeMessage::class
        )

        if (message != null) {
            companyMessageListener?.onConnectCompanyResponseReceivedIncludingRefCode(
                message.connection
            )
        } else {
            companyMessageListener?.onErrorResponse(
                CompanyModuleMessageType.CONNECT_COMPANY.type,
                messageParseError(jsonString)
            )
        }
    }

    private fun handleDisconnectCompanyResponse(jsonString: String) {
        // A disconnect reply is parsed with the same CompanyConnectMessage class as a connect
        // reply and is read through the same connections field.
        val message = CompanyModuleMessage.fromMessage(
            jsonString,
            CompanyConnectMessage::class
        )

        if (message != null) {
            companyMessageListener?.onDisconnectCompaniesResponseReceived(
                message.connections
            )
        } else {
            companyMessageListener?.onErrorResponse(
                CompanyModuleMessageType.DISCONNECT_COMPANY.type,
                messageParseError(jsonString)
            )
        }
    }

    /**
     * Reply to requestCompaniesInfo, with one entry per company.
     */
    private fun handleCompaniesInfoResponse(jsonString: String) {
        val message = CompanyModuleMessage.fromMessage(
            jsonString,
            CompaniesInfoMessage::class
        )

        if (message != null) {
            companyMessageListener?.onGetCompaniesResponseReceived(
                message.companies
            )
        } else {
            companyMessageListener?.onErrorResponse(
                CompanyModuleMessageType.GET_COMPANIES.type,
                messageParseError(jsonString)
            )
        }
    }

    /**
     * Handles the real reply to requestCompanyInfo and the timeout text from its runnable.
     */
    private fun handleCompanyInfoResponse(jsonString: String) {
        val message = CompanyModuleMessage.fromMessage(
            jsonString,
            CompanyInfoMessage::class
        )

        // Clearing before the callback stops a later timeout from reporting a second result for a
        // request that has already been answered.
        if (message != null) {
            // Cancel all pending Handler timeout processes
            timeOutHandler.removeCallbacksAndMessages(null)

            companyMessageListener?.onGetCompanyResponseReceived(
                message.company,
                message.inviteCode
            )
        } else {
            // Timeouts are also cleared on a parse failure, so the failure is reported once and
            // not followed by a timeout. When the timeout runnable itself reaches this point,
            // clearing has nothing left to remove.
            timeOutHandler.removeCallbacksAndMessages(null)
            companyMessageListener?.onErrorResponse(
                CompanyModuleMessageType.GET_COMPANY.type,
                messageParseError(jsonString)
            )
        }
    }

    private fun handleCheckInviteCodeCompanyMessage(jsonString: String) {
        val message = CompanyModuleMessage.fromMessage(
            jsonString,
            CheckInviteCodeMessage::class
        )

        if (message != null) {
            // A missing message is passed on as an empty string, so the listener never receives
            // null here.
            companyMessageListener?.onCheckInviteCodeResponse(
                message.status, message.message.orEmpty()
            )
        } else {
            companyMessageListener?.onErrorResponse(
                CompanyModuleMessageType.CHECK_INVITE_CODE.type, messageParseError(jsonString)
            )
        }
    }

    companion object {
        const val TAG = "CompanyModuleManager"

        // JSON Parsing keys
        const val SUCCESS = "success"
        /**
         * JSON key for the numeric message type that picks the handler in handleSuccessfulMessage.
         */
        const val TYPE = "type"

        /**
         * Wraps the raw text in quotes between line breaks; for example, "{}" becomes Message:, a
         * line break, then "{}", another line break and could not be parsed. A null argument
         * prints as null.
         */
        fun messageParseError(message: String?): String {
            return "Message:\n \"$message\" \ncould not be parsed."
        }
    }
}
