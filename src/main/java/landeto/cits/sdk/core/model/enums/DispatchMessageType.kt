package landeto.cits.sdk.core.model.enums

/**
 * Kinds of fleet dispatch messages a driver receives or answers.
 */
enum class DispatchMessageType {
    INFO_MESSAGE_RECEIVED,
    REPLY_QUESTION_MESSAGE
}
