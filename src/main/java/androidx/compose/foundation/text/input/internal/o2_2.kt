package androidx.compose.foundation.text.input.internal

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.layout.Placeable
import app.settings5.AppPreferences
import app.progress.PrefKeys
import app.settings5.KeyboardUtils
import app.core.coroutines.ViewUtils
import nl.talririx.features.pribetra.views.activities.PribeTraActivity
import app.prefs.PrefKey
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.models.enums.SignalScreens
import settings.warnings.WarningsSettingsViewModel
import kotlin.Unit

/**
 * A one-argument callback with four kind-selected handlers. One places a Placeable through a
 * text-layout helper. One reacts to PribeTraActivity entering or leaving overview mode. One saves
 * the average-speed trajectory warning preference. One pushes a new list into MainActivity's
 * bottom sheet adapter. Target and p1 must match the types of the chosen branch.
 */
class o2_2(@JvmField val target: Any?, @JvmField val kind: Int) : kotlin.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val arg = target as Placeable
                val scope = p1 as Placeable.PlacementScope
                TextFieldTextLayoutModifierNode.a(arg, scope)
            }
            1 -> {
                val activity = target as PribeTraActivity
                val isOverviewMode = p1 as Boolean
                val toolbar = activity.pribeTraToolbar
                // The toolbar action view is shown outside overview mode and hidden inside it.
                // Nothing happens if ensureActionView returns null.
                val isVisible = !isOverviewMode
                val actionView = toolbar.ensureActionView()
                if (actionView != null) {
                    ViewUtils.setVisible(actionView, isVisible, false)
                }
                // Hides the soft keyboard for the last remembered view. This needs the weak
                // reference, its view and an InputMethodManager from the view's context. If any of
                // them is missing, hiding is skipped silently.
                val lastViewRef = KeyboardUtils.lastView
                if (lastViewRef != null) {
                    val lastView = lastViewRef.get()
                    if (lastView != null) {
                        val imm = lastView.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(lastView.windowToken, 2)
                        }
                    }
                }
                // Cleared whether or not the keyboard was hidden, so a later call will not act on
                // the same view again.
                KeyboardUtils.lastView = null
                Unit
            }
            2 -> {
                val viewModel = target as WarningsSettingsViewModel
                val enabled = p1 as Boolean
                val type = SignalScreens.AVG_SPEED_CHECKS
                val app = viewModel.app
                // Because type is fixed to AVG_SPEED_CHECKS, this when yields
                // PrefKeys.signalTraject.
                val pref: PrefKey<Boolean>? = when (type) {
                    SignalScreens.AVG_SPEED_CHECKS -> PrefKeys.signalTraject
                    else -> null
                }
                AppPreferences.putBooleanPref(app, pref, enabled)
                // The refresh runs after the preference write.
                viewModel.refreshState()
                Unit
            }
            else -> {
                val self = target as MainActivity
                val items = p1 as List<*>
                self.bottomSheetAdapter.setListItems(items)
                Unit
            }
        }
    }
}
