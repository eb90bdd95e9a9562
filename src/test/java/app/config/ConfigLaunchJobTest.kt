package app.config

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.config.ConfigServer
import testing.PaidPro

/** The app config's download at the start: a 200 answer without a config still finishes the launch's config task. */
@RunWith(RobolectricTestRunner::class)
class ConfigLaunchJobTest {
    companion object {
        /** Before the app starts (and fetches its config), the config back end publishes a body without a config. */
        @BeforeClass
        @JvmStatic
        fun publishNoConfig() = ConfigServer.publish("null")
    }

    @Test
    fun aConfigAnswerWithoutABodyFinishesTheTask() {
        val task = ConfigLaunchTask.FACTORY.getInstance(RuntimeEnvironment.getApplication())
        PaidPro.waitFor { task.isFinished }
    }
}
