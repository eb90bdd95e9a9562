/*
 * Models the outcome of a server call as one of four cases: a success with data, an empty success,
 * an error response with code, message and optional body and media type, or a thrown exception.
 * Every case exposes resultCode and debugMessage, and log picks the message and where it goes by
 * case. The failure cases and EmptyResponse use Nothing as their type, so they fit any
 * ResultWrapper<T>.
 */
package nl.talririx.fmcore.models.data.sealed

import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.log2.AppLog

import okhttp3.MediaType

import org.slf4j.Logger

sealed class ResultWrapper<out T> {

    companion object {
        private const val TAG = "[ResultWrapper]"
    }

    abstract val resultCode: Int

    abstract fun debugMessage(): String

    /**
     * True for both ResponseWithData and EmptyResponse; Error and Exception give false.
     */
    fun isSuccessful() = this is Success<*>

    /**
     * Error and Exception go through AppLog with the optional throwable e. The two success cases
     * ignore e, write at info level only when logger is non-null, and also add a Crashlytics log
     * entry.
     */
    fun log(logger: Logger?, e: Throwable? = null) {
        when (this) {
            is Error -> {
                AppLog.logToLogger(logger, "$TAG Server error response with $code and message $message and errorBody $errorBody", e)
            }

            is Exception -> {
                AppLog.logToLogger(logger, "$TAG Server exception response with message ${debugMessage()}", e)
            }

            is Success.EmptyResponse -> {
                val log = "$TAG Server emptyResponse with $code"
                logger?.info(log)

                // An IllegalStateException from Crashlytics is caught and logged, so log itself
                // does not throw it.
                try {
                    FirebaseCrashlytics.getInstance().log(log)
                } catch (exception: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", exception)
                }
            }

            is Success.ResponseWithData -> {
                val log = "$TAG Server responseWithData with $code"
                logger?.info(log)

                try {
                    FirebaseCrashlytics.getInstance().log(log)
                } catch (exception: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", exception)
                }
            }
        }
    }

    // Success
    sealed class Success<out T> : ResultWrapper<T>() {
        /**
         * data must be non-null, and resultCode simply mirrors code.
         */
        data class ResponseWithData<out T : Any>(val data: T, val code: Int) : Success<T>() {
            override fun debugMessage(): String {
                return "$TAG Successfully received response with data!"
            }

            override val resultCode: Int
                get() = code
        }

        data class EmptyResponse(val code: Int) : Success<Nothing>() {
            override fun debugMessage(): String {
                return "$TAG Successfully received empty response!"
            }

            override val resultCode: Int
                get() = code
        }
    }

    // Failure
    data class Error(
        val code: Int,
        val message: String,
        val errorBody: String? = null,
        val contentType: MediaType? = null
    ) : ResultWrapper<Nothing>() {
        override fun debugMessage(): String {
            return "$TAG Error getting response. Code = $code, message = $message, contentType = $contentType, errorBody = $errorBody"
        }

        override val resultCode: Int
            get() = code
    }

    // Failure
    data class Exception(val exception: java.lang.Exception) : ResultWrapper<Nothing>() {
        override fun debugMessage(): String {
            // If the exception has no localized message, the text ends in the word null.
            return "$TAG Exception getting response: ${exception.localizedMessage}"
        }

        /**
         * A thrown exception carries no response code, so resultCode is fixed at -1.
         */
        override val resultCode: Int
            get() = -1
    }
}
