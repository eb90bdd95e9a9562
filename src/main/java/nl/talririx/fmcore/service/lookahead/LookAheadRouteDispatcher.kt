/*
 * Dispatches a one-argument callback by opcode to one of three actions: passing a route event to
 * EventsAheadService, driving the HUD background progress bar, or handing a DotOnboardingSound to
 * a stored function. The progress branch keeps at most one running animator in the activity's
 * animator field. It cancels the previous animator before resetting the bar or starting a new one,
 * so overlapping updates never animate at the same time.
 */
package nl.talririx.fmcore.service.lookahead

import android.animation.ValueAnimator
import android.view.View
import app.animation2.DotOnboardingSound
import app.hud2.HudAnimatorUpdateListener
import app.util3.getReportSubtitle
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.models.eventbuses.RouteEvent

/**
 * Single-argument callback whose behaviour is selected by [opcode].
 */
@Suppress("UNCHECKED_CAST")
internal class LookAheadRouteDispatcher(
    private val target: Any,
    private val opcode: Int,
) : (Any?) -> Any? {
    override fun invoke(arg1: Any?): Any? =
        when (opcode) {
            0 -> EventsAheadService.onRouteEvent(target as EventsAheadService, arg1 as RouteEvent)
            1 -> {
                val activity = target as HUDActivity
                val progress = arg1 as Float?
                val binding = activity.binding
                val progressBar = binding.backgroundProgress
                // A null progress resets the bar to zero against the view model's maxPercent and
                // hides it.
                if (progress == null) {
                    activity.animator?.cancel()
                    progressBar.setProgress(0.0f, activity.viewModel.maxPercent)
                    progressBar.visibility = View.GONE
                } else {
                    activity.animator?.cancel()
                    // Animate from the bar's current progress to the new value.
                    val animator = ValueAnimator.ofFloat(progressBar.progress, progress)
                    // Each update animates over 250 ms from the bar's current value, for example
                    // 40 to 70, with HudAnimatorUpdateListener applying each frame.
                    animator.duration = 250L
                    animator.addUpdateListener(HudAnimatorUpdateListener(binding, activity))
                    animator.start()
                    activity.animator = animator
                    progressBar.visibility = View.VISIBLE
                }
                // Once a report is confirmed, every progress update also refreshes the headline
                // with that report's subtitle for the last known location.
                if (activity.viewModel.reportConfirmed) {
                    val report = activity.viewModel.currentReport.value as BaseReport?
                    if (report != null) {
                        activity.setHeadline(getReportSubtitle(activity, activity.viewModel.lastLocation, report))
                    }
                }
                Unit
            }
            else -> {
                (target as (DotOnboardingSound) -> Any?).invoke(arg1 as DotOnboardingSound)
                Unit
            }
        }
}
