/*
 * Shows a banner with icon, title and coloured background for reports that isWrongWayReport
 * accepts, and hides itself for any other report. The init block inflates the layout, builds
 * ActiveAlertBinding from four required children, hides the view through bindReport(null) and
 * applies the corner-radius attribute to the rounded child. While attached, the view holds a
 * subscription to the alerted-reports bus through an ActiveAlertUpdater, and that subscription is
 * cleared on detach.
 */
package nl.talririx.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import databinding.ActiveAlertBinding
import app.eventbus.SubscriptionManager
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import rge.tech.usuarios.R
import app.resources.StyleableAttrs
import app.ui3.ActiveAlertUpdater
import app.ui3.AlertReshowClickListener
import app.core.coroutines.dpToPx
import app.util3.isWrongWayReport

class ActiveAlertView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

  // variables
  val binding: ActiveAlertBinding

  var report: BaseReport? = null
  /**
   * Defaults to 8dp. When the view is inflated with attributes, init replaces it with the first
   * styleable attribute.
   */
  var cornerRadius = dpToPx(8)
  val subscriptions = SubscriptionManager()

  init {
    val view = LayoutInflater.from(context).inflate(R.layout.view_active_alert, this, false)
    addView(view)
    // Each lookup throws a NullPointerException naming the missing id, so a layout lacking any of
    // the four children fails at construction rather than on first use.
    val background =
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.activeAlertBackground)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.activeAlertBackground))
    val icon =
        ViewBindings.findChildViewById<ImageView>(view, R.id.activeAlertIcon)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.activeAlertIcon))
    val text =
        ViewBindings.findChildViewById<TextView>(view, R.id.activeAlertText)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.activeAlertText))
    val roundedView =
        ViewBindings.findChildViewById<RoundedView>(view, R.id.roundedView)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(R.id.roundedView))
    binding =
        ActiveAlertBinding(
            view as ConstraintLayout,
            background,
            icon,
            text,
            roundedView,
        )
    // The view stays hidden until a report is bound that passes the check in bindReport.
    bindReport(null)
    attrs?.let {
      val attributes =
          context.theme.obtainStyledAttributes(it, StyleableAttrs.attrs, 0, 0)
      try {
        val cornerRadius: Float =
            attributes.getDimension(0, dpToPx(8))
        if (this.cornerRadius != cornerRadius) {
          this.cornerRadius = cornerRadius
        }
        binding.roundedView.cornerRadius = this.cornerRadius
        binding.roundedView.invalidate()
      } finally {
        attributes.recycle()
      }
    }
  }

  // region bind views
  fun bindReport(report: BaseReport?) {
    val b = binding
    // A null report and any report that isWrongWayReport rejects both take the else branch. It
    // sets the inner root and this view to GONE, so neither takes layout space.
    if (report != null && isWrongWayReport(report)) {
      visibility = VISIBLE
      if (b != null) {
        b.icon.setImageResource(report.iconSymbol)
        b.text.text = report.reportTitleText(context)
        b.background.setBackgroundColor(
            ContextCompat.getColor(context, report.reportColor),
        )
        b.root.apply {
          // Clicks on the inner root go to AlertReshowClickListener, which is given both this view
          // and the root.
          setOnClickListener(AlertReshowClickListener(this@ActiveAlertView, this))
          visibility = VISIBLE
        }
      }
    } else {
      b?.root?.visibility = GONE
      visibility = GONE
    }
  }

  // endregion

  // region lifecycle
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    subscriptions.add(
        AppNotificationBus.getBusAlertedReports().subscribe(ActiveAlertUpdater(this)),
    )
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // This pairs with the add in onAttachedToWindow, so each attach adds a fresh subscription
    // after the previous detach cleared the old one.
    subscriptions.clear()
  }

  // endregion
}
