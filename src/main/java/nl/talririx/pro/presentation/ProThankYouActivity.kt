/*
 * Shows the thank-you screen after a plan purchase: it maps the plan key from the launching intent
 * to a ProType and hands that plan, with the activity, to the Compose content.
 */
package nl.talririx.pro.presentation

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import nl.talririx.controllers.activities.base.BaseComponentActivity
import telvemex.ProThankYouActivityContent
import rge.tech.usuarios.R
import pro.ProType
import app.util3.overrideTransition

class ProThankYouActivity : BaseComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT))
        overrideTransition(this, R.anim.slide_in_bottom, R.anim.slide_out_bottom)
        super.onCreate(savedInstanceState)

        // A missing or unknown key gives Start, so the screen still renders; TelveMexActivity
        // passes the bought plan's key here.
        val proType = when (intent.getStringExtra("proType")) {
            ProType.Pro.key() -> ProType.Pro
            ProType.ProPlus.key() -> ProType.ProPlus
            else -> ProType.Start
        }

        setContent {
            ProThankYouActivityContent(this@ProThankYouActivity, proType)
        }
    }
}
