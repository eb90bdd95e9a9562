package app.ui.popups

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.ComponentDialog
import androidx.compose.ui.platform.ComposeView
import app.map.routes.SpeechCommandsCallback
import app.settings5.SoundOffPopupController
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import theme3.FMXTheme

/** The side of the "sound is off" popup that its sound toggle reaches: the popup itself, with its controller. */
typealias SoundOffHost = SoundOffDialog

/**
 * The "sound is off" popup that [popupController] shows and dismisses: the speech setting's three
 * states to pick from (SpeechCommandsCallback applies the pick and restarts the popup's timer).
 */
class SoundOffDialog(
    activity: Activity,
    @JvmField val popupController: SoundOffPopupController,
) : ComponentDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val callback = SpeechCommandsCallback(this, context)
        setContentView(ComposeView(context).apply {
            setContent {
                FMXTheme(DarkThemeFlow.darkThemeFlow) {
                    SoundOffPopupComposable(context, { state: SoundOffState -> callback(state) }, { popupController.dismiss() })
                }
            }
        })
    }
}
