package app.di2

import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import nl.talririx.TalririxApplication

/**
 * A custom [Thread.UncaughtExceptionHandler] that reports uncaught exceptions through the
 * application and then passes them on to the previous handler.
 *
 * A CannotDeliverBroadcastException is not passed on to the previous handler.
 *
 * @param previousHandler the previous default handler for uncaught exceptions.
 * @param application the [TalririxApplication] the exception is reported for.
 */
internal class UncaughtExceptionReporter(
    private val previousHandler: Thread.UncaughtExceptionHandler?,
    private val application: TalririxApplication
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        val exceptionReporter = TalririxApplication.ExceptionReporter(application, exception)

        // Reporting is launched without waiting; the previous handler is called straight after.
        launchInScope(Dispatchers.Default) {
            exceptionReporter.report()
        }

        // Matched by simple class name, so any class with that name is held back, whatever its
        // package.
        if (exception::class.simpleName != "CannotDeliverBroadcastException") {
            previousHandler?.uncaughtException(thread, exception)
        }
    }
}
