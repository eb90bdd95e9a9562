/*
 * Fades a night-mode button's label in, suspends two seconds, then fades it out and hides it when
 * the fade-out ends or is cancelled.
 */
package nightmode.text

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import kotlinx.coroutines.delay
import nl.talririx.views.nightmode.NightmodeSpeechCommandsButton

suspend fun createFadeInAnimationCoroutine(button: NightmodeSpeechCommandsButton) {
    // Fade in the text
    button.label?.apply {

        if (this.visibility != View.VISIBLE) {
            // Alpha is reset only when the label was hidden, so one still showing fades up from
            // its current alpha.
            this.alpha = 0f
        }

        visibility = View.VISIBLE
        animate()?.alpha(1f)
    }

    // Wait some seconds
    delay(2000)

    // Fade out the text
    button.label?.animate()?.apply {
        // Animate
        val anim = this.alpha(0f)

        // Create listener
        anim?.setListener(object : AnimatorListenerAdapter() {
            // End and cancel both hide the label and detach the listener, since the view's
            // animator is reused by later animate() calls.
            override fun onAnimationEnd(animation: Animator) {
                // Invisible text
                button.label?.visibility = View.GONE
                button.label?.alpha = 0f

                // Remove listener
                anim.setListener(null)

            }

            override fun onAnimationCancel(animation: Animator) {
                // Invisible text
                button.label?.visibility = View.GONE
                button.label?.alpha = 0f

                // Remove listener
                anim.setListener(null)
            }
        })
    }
}
