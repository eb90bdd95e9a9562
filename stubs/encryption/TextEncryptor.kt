package encryption

/**
 * Stand-in for the text encryption that the report-rating and camera-correction back ends expect
 * of a request body (app.interceptor.TextEncryptInterceptor). Its scheme and key are not part of
 * this tree, and those back ends are stand-ins here, so the text goes out as it is.
 */
object TextEncryptor {
    @JvmStatic
    fun toPerforsEncrypt(text: String): String = text
}
