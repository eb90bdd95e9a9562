/*
 * Models a request outcome as one of four cases: success with data, success without data, an error
 * response, or a thrown exception. Each case exposes a resultCode and a debugMessage prefixed with
 * TAG. Because the class is sealed, a when over it can be exhaustive.
 */
package landeto.cits.sdk.core.utils

sealed class ResultWrapper<out T> {

    sealed class Success<out T : Any> : ResultWrapper<T>() {
        data class ResponseWithData<out T : Any>(val data: T, val code: Int) : Success<T>() {
            override fun debugMessage(): String = "$TAG Successfully received response with data!"

            override val resultCode: Int
                get() = code
        }

        /**
         * Because it extends Success<Nothing>, this case fits any ResultWrapper<T> through
         * covariance.
         */
        data class EmptyResponse(val code: Int) : Success<Nothing>() {
            override fun debugMessage(): String = "$TAG Successfully received empty response!"

            override val resultCode: Int
                get() = code
        }
    }

    /**
     * When errorBody is absent, the debug message shows "null".
     */
    data class Error(val code: Int, val message: String, val errorBody: String? = null) : ResultWrapper<Nothing>() {
        override fun debugMessage(): String =
            "$TAG Error getting response. Code = $code, message = $message, errorBody = $errorBody"

        override val resultCode: Int
            get() = code
    }

    data class Exception(val exception: kotlin.Exception) : ResultWrapper<Nothing>() {
        override fun debugMessage(): String = "$TAG Exception getting response: ${exception.localizedMessage}"

        /**
         * -1 marks the absence of any response code.
         */
        override val resultCode: Int
            get() = -1
    }

    abstract fun debugMessage(): String
    abstract val resultCode: Int

    companion object {
        private const val TAG = "[ResultWrapper]"
    }
}
