package landeto.cits.sdk.core.model.enums

/**
 * Kinds of fleet dispatch messages a driver receives or answers; type is the code sent to the
 * OBU.
 */
enum class DispatchMessageType(val type: Int) {
    INFO_MESSAGE_RECEIVED(1),
    REPLY_QUESTION_MESSAGE(2)
}
