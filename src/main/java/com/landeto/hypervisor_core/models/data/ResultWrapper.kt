/*
 * Wraps the outcome of an HTTP call in one of four cases: success with parsed data, success with
 * no body, an error with code, message and optional raw OkHttp body, or a caught exception. Every
 * case exposes a status code through resultCode and a log string prefixed with TAG through
 * debugMessage. Callers can then branch on the subtype and log in one way.
 */
package com.landeto.hypervisor_core.models.data

import okhttp3.ResponseBody

abstract class ResultWrapper<out T> {
    companion object {
        private const val TAG = "[ResultWrapper]"
    }

    abstract val resultCode: Int
    abstract fun debugMessage(): String

    /**
     * EmptyResponse is typed Success<Nothing>, so with out variance it can stand in for a Success
     * of any T.
     */
    abstract class Success<out T : Any> : ResultWrapper<T>() {
        data class ResponseWithData<out T : Any>(
            val data: T,
            val code: Int
        ) : Success<T>() {
            override val resultCode: Int
                get() = code

            override fun debugMessage() = "$TAG Successfully received response with data!"
        }

        data class EmptyResponse(
            val code: Int
        ) : Success<Nothing>() {
            override val resultCode: Int
                get() = code

            override fun debugMessage() = "$TAG Successfully received empty response!"
        }
    }

    data class Error(
        val code: Int,
        val message: String,
        val errorBody: ResponseBody? = null
    ) : ResultWrapper<Nothing>() {
        override val resultCode: Int
            get() = code

        override fun debugMessage() = "$TAG Error getting response. Code = $code, message = $message"
    }

    /**
     * debugMessage uses localizedMessage, which can be null and then prints as "null".
     */
    data class Exception(
        val exception: java.lang.Exception,
        val code: Int
    ) : ResultWrapper<Nothing>() {
        override val resultCode: Int
            get() = code

        override fun debugMessage() = "$TAG Exception getting response: ${exception.localizedMessage}"
    }
}
