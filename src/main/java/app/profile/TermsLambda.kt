/*
 * Builds no-argument click callbacks that set a flag to true, call a given action, emit a Submit
 * event, or open the terms URL.
 */
package app.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import events.UiEvent
import rge.tech.usuarios.R
import util.openUrl

object TermsLambdas {
    fun showOnClick(state: MutableState<Boolean>): () -> Unit = {
        state.value = true
    }

    fun forward(action: () -> Unit): () -> Unit = {
        action()
    }

    fun sendSubmit(onEvent: (UiEvent.Action.Submit) -> Unit): () -> Unit = {
        onEvent(UiEvent.Action.Submit)
    }

    /**
     * The URL string is read from resources on each click, not when the callback is created.
     */
    fun openTermsAndConditions(context: Context): () -> Unit = {
        val string = context.getString(R.string.url_terms_and_conditions)
        openUrl(context, string)
    }
}
