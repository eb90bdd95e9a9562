package app.push2

/** The push back end did not store the device's Firebase token; the message tells its response. */
class FirebaseMessagingTokenFailedException(message: String) : Exception(message)
