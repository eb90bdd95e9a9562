/*
 * Reconfigures Logback from the logback.xml asset: it resets the logger context, sets the
 * package-name property for the configuration to use, then runs Joran on the stream, which use
 * closes. Any failure is swallowed, including the cast when SLF4J is not backed by Logback.
 */
package app.di2

import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.joran.JoranConfigurator
import nl.talririx.TalririxApplication
import org.slf4j.LoggerFactory

internal object InitLogbackCoroutine {
    suspend fun run(app: TalririxApplication) {
        try {
            val ctx = LoggerFactory.getILoggerFactory() as LoggerContext
            ctx.reset()
            ctx.putProperty("package-name", "com.example.app")
            val conf = JoranConfigurator()
            conf.context = ctx
            val stream = app.applicationContext.assets.open("logback.xml")
            stream.use { conf.doConfigure(it) }
        } catch (exception: Throwable) {
            // logging stays unconfigured when the configuration cannot be loaded
        }
    }
}
