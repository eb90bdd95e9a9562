package app.config

import app.progress.PrefKeys
import app.settings5.PreferenceKeys
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import standin.LocalHttp
import standin.config.ConfigServer
import testing.PaidPro

/**
 * The launch's downloads at the start: a 200 answer without a config still finishes the launch's config task, and an
 * error answer of the environmental zones back end leaves the time of the last zone download unset.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigLaunchJobTest {
    companion object {
        /**
         * Before the app starts (and fetches its config and zones), the config back end publishes a body without a
         * config, and the environmental zones back end (R.string.url_environmental_zones_api) is unavailable.
         */
        @BeforeClass
        @JvmStatic
        fun publishNoConfig() {
            ConfigServer.publish("null")
            LocalHttp.serve("http://127.0.0.1:8080/", "/environmental_zones_api/") { exchange ->
                exchange.sendResponseHeaders(503, -1)
                exchange.close()
            }
        }
    }

    @Test
    fun aConfigAnswerWithoutABodyFinishesTheTask() {
        val task = ConfigLaunchTask.FACTORY.getInstance(RuntimeEnvironment.getApplication())
        PaidPro.waitFor { task.isFinished }
    }

    /** An error answer of the config back end is no "not modified": the config's check time stays unset. */
    @Test
    fun aConfigErrorAnswerLeavesTheCheckTimeUnset() {
        val task = ConfigLaunchTask.FACTORY.getInstance(RuntimeEnvironment.getApplication())
        PaidPro.waitFor { task.isFinished }
        for (path in listOf("/config/android", "/config_dev/android")) {
            LocalHttp.serve("http://127.0.0.1:8080/", path) { exchange -> exchange.sendResponseHeaders(500, -1); exchange.close() }
        }
        try {
            var finished = false
            task.execute { finished = true }
            PaidPro.waitFor { finished }
            assertEquals(0L, PreferenceKeys.configLastCheckedIfModified.getLong(RuntimeEnvironment.getApplication()))
        } finally {
            LocalHttp.stop()
            publishNoConfig()
        }
    }

    @Test
    fun aZonesErrorAnswerLeavesTheLastDownloadUnset() {
        // The zones check ends by loading the cached zones, which logs an error while none were ever downloaded.
        PaidPro.waitFor { ShadowLog.getLogs().any { it.msg.contains("[LAUNCHTASK] error loading destinationGroups") } }
        assertEquals(0L, PrefKeys.environmentalZonesLastModified.getLong(RuntimeEnvironment.getApplication()))
    }
}
