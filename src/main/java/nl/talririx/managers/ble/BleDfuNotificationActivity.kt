package nl.talririx.managers.ble

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import nl.talririx.launcher.presentation.LauncherActivity

/**
 * Opened from the firmware-update notification: brings the app forward, starting it through the
 * launcher when it has no task yet.
 */
class BleDfuNotificationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isTaskRoot) {
            startActivity(Intent(this, LauncherActivity::class.java).apply {
                intent.extras?.let { putExtras(it) }
            })
        }
        finish()
    }
}
