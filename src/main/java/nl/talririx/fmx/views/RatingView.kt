/*
 * Inflates a rating layout with yes and no buttons, their backgrounds and two non-touchable like
 * animations, and binds them at construction. As with the compass view, a missing child throws and
 * names its id. A draw listener built with this view is registered on the view tree observer only
 * while the view is attached. Hiding the view puts the buttons back to their default look, so the
 * next time it is shown it starts fresh. ratingState is an int for outside code and starts at
 * DEFAULT_STATE.
 */
package nl.talririx.fmx.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.RatingViewBinding
import app.ui.views.RatingViewDrawListener
import rge.tech.usuarios.R
import app.core.coroutines.dpToPixels
import viewutils.resetTransform
import viewutils.setWidth

class RatingView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

	private val binding: RatingViewBinding = run {
		val view = LayoutInflater.from(context).inflate(R.layout.view_fmx_rating, this, false)
		addView(view)
		// Id of the required child that is looked up next, reported when it is missing
		var missingId = R.id.noAnimation
		val noAnimation = ViewBindings.findChildViewById<FMXLikeButton>(view, R.id.noAnimation)
		if (noAnimation != null) {
			missingId = R.id.noBackground
			val noBackground = ViewBindings.findChildViewById<View>(view, R.id.noBackground)
			if (noBackground != null) {
				missingId = R.id.noButton
				val noButton = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.noButton)
				if (noButton != null) {
					val root = view as ConstraintLayout
					missingId = R.id.statusBarSpacing
					// statusBarSpacing and title are only checked for presence and are not passed
					// to the binding, but a missing one still throws.
					if (ViewBindings.findChildViewById<StatusBarSpacingView>(view, R.id.statusBarSpacing) != null) {
						missingId = R.id.title
						if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
							missingId = R.id.yesAnimation
							val yesAnimation = ViewBindings.findChildViewById<FMXLikeButton>(view, R.id.yesAnimation)
							if (yesAnimation != null) {
								missingId = R.id.yesBackground
								val yesBackground = ViewBindings.findChildViewById<View>(view, R.id.yesBackground)
								if (yesBackground != null) {
									missingId = R.id.yesButton
									val yesButton = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.yesButton)
									if (yesButton != null) {
										return@run RatingViewBinding(
											root,
											noAnimation,
											noBackground,
											noButton,
											yesAnimation,
											yesBackground,
											yesButton
										)
									}
								}
							}
						}
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	/**
	 * One instance is kept so that the removal on detach unregisters the same listener that was
	 * added on attach.
	 */
	private val drawListener = RatingViewDrawListener(this)

	companion object {
		const val DEFAULT_STATE = 0
	}

	var ratingState = DEFAULT_STATE

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		viewTreeObserver.addOnDrawListener(drawListener)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// Pairs with the add on attach, so the listener receives draw callbacks only while this
		// view is attached.
		viewTreeObserver.removeOnDrawListener(drawListener)
	}

	override fun setVisibility(visibility: Int) {
		super.setVisibility(visibility)
		// Runs for both INVISIBLE and GONE, after super has already applied the change.
		if (visibility != VISIBLE) {

			val yesButton = binding.yesButton
			val noButton = binding.noButton

			// Undoes any transform, restores each button's width to 148 dp converted to pixels,
			// and makes the buttons and backgrounds fully opaque.
			yesButton.resetTransform()
			noButton.resetTransform()
			yesButton.setWidth(148.dpToPixels())
			noButton.setWidth(148.dpToPixels())
			yesButton.alpha = 1f
			noButton.alpha = 1f
			binding.yesBackground.alpha = 1f
			binding.noBackground.alpha = 1f

			// Clears the liked state of both animations, so neither appears selected when the view
			// is shown again.
			binding.yesAnimation.isLiked = false
			binding.noAnimation.isLiked = false
		}
	}
}
