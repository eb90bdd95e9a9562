package nl.talririx.controllers.activities.wdw

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.wdw.CloseActivityClickListener
import app.wdw.DialEmergencyClickListener
import app.wdw.NoOpClickListener
import rge.tech.usuarios.R

/**
 * Fullscreen alert that WdwService starts when the user drives the wrong way: the emergency
 * number can be dialled from it, and it closes on its close button. Taps elsewhere do nothing.
 */
class WdwAlertActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wdw_alert)
        findViewById<View>(R.id.wdwAlertRoot).setOnClickListener(NoOpClickListener())
        findViewById<View>(R.id.wdwDialEmergencyButton).setOnClickListener(DialEmergencyClickListener(this))
        findViewById<View>(R.id.wdwCloseButton).setOnClickListener(CloseActivityClickListener(this))
    }

    companion object {
        /** Read by the click listeners, so that the class is initialized before they act. */
        @JvmField
        var initFlag = 0
    }
}
