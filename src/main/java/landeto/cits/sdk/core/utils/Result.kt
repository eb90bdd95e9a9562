/*
 * Sealed outcome type holding either a success value or an error with an optional message and
 * exception.
 */
package landeto.cits.sdk.core.utils

sealed class Result<out R> {

    data class Success<out T : Any>(val value: T) : Result<T>()

    data class Error(val message: String? = null, val exception: Exception? = null) : Result<Nothing>()

}
