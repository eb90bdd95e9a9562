/*
 * A success or failure holder: Success needs a non-null value, and Error, typed Result<Nothing>,
 * fits any Result<T>.
 */
package nl.talririx.fmcore.models.data.sealed

sealed class Result<out T> {
    data class Success<out T : Any>(val value: T) : Result<T>()

    data class Error(
        val message: String? = null,
        val exception: Exception? = null
    ) : Result<Nothing>()
}
