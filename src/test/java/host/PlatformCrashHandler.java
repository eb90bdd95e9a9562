package host;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The host's part of Android's runtime for uncaught exceptions: Android installs a default handler
 * that logs "FATAL EXCEPTION" and ends the app's process; Crashlytics passes each crash on to it, and
 * with none installed it exits the JVM, which would end the whole test run without a trace. Here the
 * crash is logged the same way and the run goes on (surefire installs this listener).
 */
public class PlatformCrashHandler extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, exception) -> {
                System.err.println("FATAL EXCEPTION: " + thread.getName());
                exception.printStackTrace();
            });
        }
    }
}
