package app.network.retry

import android.content.Context
import android.net.Uri
import androidx.annotation.WorkerThread
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import okhttp3.ResponseBody
import java.io.IOException
import java.io.InputStream
import org.slf4j.Logger
import retrofit2.Response
import app.log2.AppLog

/**
 * Delays between consecutive retries of [retryWithDelay]; the last one is used for all further retries.
 */
private val retryDelays = listOf(
    1.seconds,
    2.seconds,
    3.seconds,
    5.seconds,
    5.seconds,
    5.seconds,
    10.seconds,
    10.seconds,
    10.seconds,
    10.seconds,
    15.seconds,
    15.seconds,
    15.seconds,
    15.seconds,
    30.seconds,
    30.seconds,
    1.minutes
)

/**
 * Performs a network call in the caller's context and wraps its outcome in a [ResultWrapper],
 * retrying it when it throws or answers with an error status.
 *
 * @param retries the number of retries left.
 * @param block suspending lambda function to perform the network call.
 */
suspend fun <T : Any> safeApiCall(
    retries: Int = 0,
    block: suspend () -> Response<T>,
): ResultWrapper<T> =
    try {
        val response = block()
        if (response.isSuccessful) {
            response.body()?.let { ResultWrapper.Success.ResponseWithData(it, response.code()) }
                ?: ResultWrapper.Success.EmptyResponse(response.code())
        } else if (retries > 0) {
            safeApiCall(retries - 1, block)
        } else {
            ResultWrapper.Error(
                response.code(),
                response.message(),
                response.errorBody()?.string(),
                response.errorBody()?.contentType()
            )
        }
    } catch (e: Exception) {
        currentCoroutineContext().ensureActive()
        if (retries > 0) safeApiCall(retries - 1, block) else ResultWrapper.Exception(e)
    }

/**
 * Like [safeApiCall], but waits between attempts, doubling the wait each time, and writes each
 * retry to [logger]. A client error (4xx) is not retried.
 *
 * @param logger where the retries are logged.
 * @param maxRetries the number of retries after the first attempt.
 * @param delayMillis the wait before the first retry.
 * @param block suspending lambda function to perform the network call.
 */
suspend fun <T : Any> safeApiCallWithBackoff(
    logger: Logger?,
    maxRetries: Int = 2,
    delayMillis: Long = 1000L,
    block: suspend () -> Response<T>,
): ResultWrapper<T> {
    var attempt = 0
    var wait = delayMillis
    while (true) {
        val result = safeApiCall(0, block)
        val clientError = result is ResultWrapper.Error && result.code in 400..499
        if (result is ResultWrapper.Success<*> || clientError || attempt >= maxRetries) return result
        attempt++
        logger?.info("[NetworkUtil] ${result.debugMessage()}; retry $attempt of $maxRetries in $wait ms")
        delay(wait)
        wait *= 2
    }
}

/**
 * Performs a network call in a [Dispatchers.IO] aware way
 * and retries the request if it results in either an exception
 * or an error.
 *
 * @param retries the number of retries left.
 * @param block suspending lambda function to perform the network call.
 *              Will be called each time a retry is performed.
 *
 * @return the result of the call with retry.
 */
suspend fun <T : Any> callWithRetry(
    retries: Int = 0,
    block: suspend () -> Response<T>,
): ResultWrapper<T> =
    try {
        val response = withContext(Dispatchers.IO) { block() }
        if (response.isSuccessful) {
            // A successful response without a body, such as 204, yields EmptyResponse with its
            // code.
            response.body()?.let { ResultWrapper.Success.ResponseWithData(it, response.code()) }
                ?: ResultWrapper.Success.EmptyResponse(response.code())
        } else {
            if (retries > 0) {
                delay(0)
                val errorMessage = "[NetworkUtil] Error response, retrying api call: $block"
                AppLog.getDefaultLogger()?.info(errorMessage)
                // Without this catch, a logging failure would reach the outer catch and count as a
                // failed call.
                try {
                    FirebaseCrashlytics.getInstance().log(errorMessage)
                } catch (ex: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ex)
                }
                // Each attempt uses one retry, so retries = 3 allows up to 4 calls; zero or
                // negative makes a single call.
                callWithRetry(retries - 1, block)
            } else ResultWrapper.Error(
                response.code(),
                response.message(),
                response.errorBody()?.string(),
                response.errorBody()?.contentType()
            )
        }
    } catch (e: Exception) {
        currentCoroutineContext().ensureActive()
        if (retries > 0) {
            delay(0)
            val errorMessage = "[NetworkUtil] Exception, retrying api call: $block"
            AppLog.getDefaultLogger()?.info(errorMessage)
            try {
                FirebaseCrashlytics.getInstance().log(errorMessage)
            } catch (ex: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ex)
            }
            callWithRetry(retries - 1, block)
        } else ResultWrapper.Exception(e)
    }

/**
 * Performs a network call and retries it through [callWithRetry] when it throws an exception
 * or returns an error response whose Http status code does not start with 4.
 *
 * @param retries the number of retries left.
 * @param block suspending lambda function to perform the api call.
 *              Will be called each time a retry is performed.
 */
suspend fun <T : Any> retryServerErrors(
    retries: Int,
    block: suspend () -> Response<T>,
): ResultWrapper<T> =
    try {
        // Unlike callWithRetry, the first attempt runs block on the caller's dispatcher.
        val response = block()
        if (response.isSuccessful) {
            response.body()?.let { ResultWrapper.Success.ResponseWithData(it, response.code()) }
                ?: ResultWrapper.Success.EmptyResponse(response.code())
        } else {
            // Codes starting with 4 (e.g. 404) return Error at once, while 5xx and other non-2xx
            // codes are retried.
            if (retries > 0 && !response.code().toString().startsWith('4')) {
                val errorMessage = "[NetworkUtil] Server error response, retrying api call: $block"
                AppLog.getDefaultLogger()?.info(errorMessage)
                try {
                    FirebaseCrashlytics.getInstance().log(errorMessage)
                } catch (ex: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ex)
                }
                // The remaining attempts go through callWithRetry, which retries on any error
                // status and runs block on Dispatchers.IO.
                callWithRetry(retries - 1, block)
            } else ResultWrapper.Error(response.code(), response.message(), response.errorBody()?.string())
        }
    } catch (e: Exception) {
        currentCoroutineContext().ensureActive()
        if (retries > 0) {
            val errorMessage = "[NetworkUtil] Exception, retrying api call: $block"
            AppLog.getDefaultLogger()?.info(errorMessage)
            try {
                FirebaseCrashlytics.getInstance().log(errorMessage)
            } catch (ex: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ex)
            }
            callWithRetry(retries - 1, block)
        } else ResultWrapper.Exception(e)
    }

/**
 * Performs a network call and retries the request, with accompanying delay between requests,
 * if it results in either an exception or an error, by default up to [Int.MAX_VALUE] times.
 *
 * @param maxRetries the number of maximum retries the function will try.
 *  defaults to [Int.MAX_VALUE].
 * @param retryCount the number of retries already performed.
 * @param logger for logging
 * @param shouldStopRetry lambda function to check, based on the [Response],
 *  if retries should be stopped.
 * @param block suspending lambda function to perform the network call.
 *              Will be called each time a retry is performed.
 * @return the result of the call with retry.
 */
suspend fun <T : Any> retryWithDelay(
    maxRetries: Int = Int.MAX_VALUE,
    retryCount: Int = 0,
    logger: Logger?,
    shouldStopRetry: Response<T>.() -> Boolean = { false },
    block: suspend () -> Response<T>,
): ResultWrapper<T> {
    // maxRetries 0 or less disables retries; with the default, only success or shouldStopRetry
    // ends the loop.
    val shouldRetry = maxRetries > 0 && retryCount < maxRetries
    try {
        val response = block()
        if (response.isSuccessful) {
            return response.body()?.let { ResultWrapper.Success.ResponseWithData(it, response.code()) }
                ?: ResultWrapper.Success.EmptyResponse(response.code())
        } else if (!shouldRetry || shouldStopRetry(response)) {
            return ResultWrapper.Error(response.code(), response.message(), response.errorBody()?.string())
        }
    } catch (e: Exception) {
        // Throws if this coroutine was cancelled, so a cancellation surfacing as an exception from
        // block ends the loop instead of being retried.
        currentCoroutineContext().ensureActive()
        if (!shouldRetry) return ResultWrapper.Exception(e)
    }

    // Past the end of the table the last delay is reused: retryCount 0 waits 1 second, 16 and
    // above (e.g. 20) wait 1 minute.
    val delay = retryDelays.get(minOf(retryCount, retryDelays.lastIndex))
    val delayTime = delay.toLong(DurationUnit.SECONDS)
    val errorMessage = "[NetworkUtil] Exception, retrying api call: $block; will delay for ${delayTime} seconds."
    logger?.info(errorMessage)
    try {
        FirebaseCrashlytics.getInstance().log(errorMessage)
    } catch (ex: IllegalStateException) {
        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ex)
    }
    // This delay is cancellable, so cancelling the caller also stops pending retries.
    delay(delay)

    val delayedMessage = "[NetworkUtil] Delay done, will now retry api call: $block"
    logger?.info(delayedMessage)
    try {
        FirebaseCrashlytics.getInstance().log(delayedMessage)
    } catch (ex: IllegalStateException) {
        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", ex)
    }

    // Incrementing retryCount moves along retryDelays and toward maxRetries.
    return retryWithDelay(maxRetries, retryCount + 1, logger, shouldStopRetry, block)
}

/**
 * Writes the available body from the [ResponseBody] to the given [Uri].
 *
 * @param context used for writing the file
 * @param uri the destination of the file
 * @param body the containing body of the file
 *
 * @return `true` if writing the file succeeded, `false` if an exception was thrown.
 */
@WorkerThread
suspend fun downloadFile(
    context: Context,
    uri: Uri,
    body: ResponseBody,
): Boolean {
    // use closes the stream after the write, whether the write succeeds or fails.
    return body.byteStream().use { byteStream ->
        try {
            withContext(Dispatchers.IO) {
                downloadToStream(context, uri, body, byteStream)
            }
            true
        } catch (ex: Exception) {
            // Write failures are logged and reported as false instead of thrown.
            AppLog.logException("Error downloading file: ${ex.localizedMessage}", ex)
            false
        }
    }
}

/**
 * Copies [byteStream], the content of [body], into the file at [uri].
 */
private fun downloadToStream(context: Context, uri: Uri, body: ResponseBody, byteStream: InputStream) {
    val output = context.contentResolver.openOutputStream(uri)
        ?: throw IOException("No output stream for $uri (${body.contentLength()} bytes)")
    output.use { byteStream.copyTo(it) }
}
