package nl.talririx.fmcore.utils.webservice

/**
 * A web service answered with an error; the message is the server's.
 */
class NetworkError(message: String?) : Exception(message)
