/*
 * Inflates a compass layout into this ConstraintLayout and binds its icon and four direction
 * labels when the view is constructed. Each required child is looked up in turn, and the first one
 * that is missing makes construction throw with that child's resource name. compassState is a
 * coroutine Job slot for outside code; this class never starts or cancels it.
 */
package nl.talririx.fmx.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Job
import app.databinding.CompassButtonBinding
import rge.tech.usuarios.R

class CompassButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

	private val binding: CompassButtonBinding = run {
		// Inflated without attaching and then added explicitly, so the layout becomes this view's
		// single child; the cast in the return below requires that layout's root to be a
		// ConstraintLayout.
		val view = LayoutInflater.from(context).inflate(R.layout.view_fmx_compass, this, false)
		addView(view)
		// Id of the required child that is looked up next, reported when it is missing
		var missingId = R.id.compassIcon
		val compassIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.compassIcon)
		if (compassIcon != null) {
			missingId = R.id.east
			val east = ViewBindings.findChildViewById<TextView>(view, R.id.east)
			if (east != null) {
				missingId = R.id.north
				val north = ViewBindings.findChildViewById<TextView>(view, R.id.north)
				if (north != null) {
					missingId = R.id.south
					val south = ViewBindings.findChildViewById<TextView>(view, R.id.south)
					if (south != null) {
						missingId = R.id.west
						val west = ViewBindings.findChildViewById<TextView>(view, R.id.west)
						if (west != null) {
							return@run CompassButtonBinding(view as ConstraintLayout, compassIcon, east, north, south, west)
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null, and missingId still names that child; for
		// example, if north is absent, missingId was set to north just before its lookup.
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	/**
	 * Stays null until outside code assigns it.
	 */
	var compassState: Job? = null
}
