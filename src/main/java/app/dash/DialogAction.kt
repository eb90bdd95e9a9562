package app.dash

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.navigation3.runtime.NavBackStack
import app.reports.actions.TestMeisterViewModel
import app.settings.navigation.NavItem
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.features.onboarding.composables.OnboardingActivity
import nl.talririx.fmcore.managers.test.TestManager

/*
 * Shared no-argument callback; `kind` selects which action is run on `payload`.
 */
internal class DialogAction(private val payload: Any, private val kind: Int) : () -> Unit {
    /**
     * The payload type must match kind: Activity for 0, NavBackStack for 1, TestMeisterViewModel
     * for 2, and a one-argument function otherwise. A mismatch throws ClassCastException only when
     * the action runs.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = payload as Activity
                activity.startActivity(
                    Intent(activity, OnboardingActivity::class.java).apply {
                        // Tells OnboardingActivity which screen to open.
                        putExtra("extra_navigate_to", "navigate_to_register")
                    },
                )
            }
            1 -> (payload as NavBackStack<*>).removeLast()
            2 -> {
                val model = payload as TestMeisterViewModel
                TestManager.testEarlyWarningReport(
                    model.application.applicationContext,
                    EarlyWarningTypeEnum.ACTION_CAR,
                    Color.GREEN,
                    Color.WHITE,
                )
            }
            else -> {
                (payload as ((Any) -> Any)).invoke(NavItem.Advanced.Calendar2.SelectCalendar.INSTANCE)
            }
        }
    }
}
