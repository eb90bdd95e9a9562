/*
 * Shows a confirmation dialog with a title, a message, two action buttons and a close button,
 * built on a binding assembled by hand from an inflated layout. onCreate inflates the layout and
 * checks every required child. It then styles the two action buttons, fills in whichever texts are
 * given and attaches listeners that receive the dialog itself. Finally it sizes the window to its
 * content and lets touches outside it pass through. onTouchEvent cancels the dialog when a touch
 * ends outside the content bounds.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.databinding.FinishableScreen
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import rge.tech.usuarios.R
import rge.tech.usuarios.R.id as ViewIds
import app.talvera.onboarding.LicensePlateClickListener

class ConfirmationDialog(
	context: Context,
	private val title: String?,
	private val text: String?,
	private val firstButtonNegative: Boolean,
	private val firstButtonText: String?,
	private val secondButtonText: String?,
	private val closeButtonText: String?,
	private val onFirstButtonClick: ((dialog: ConfirmationDialog) -> Unit)?,
	private val onSecondButtonClick: ((dialog: ConfirmationDialog) -> Unit)?,
	private val onCloseClick: ((dialog: ConfirmationDialog) -> Unit)? = null): Dialog(context) {

	/**
	 * Fixed at true, so the second action button always takes the negative background.
	 */
	private val secondButtonNegative: Boolean = true
	/**
	 * Assigned in onCreate and read by onTouchEvent, so the dialog must be created before touches
	 * arrive.
	 */
	private lateinit var binding : FinishableScreen

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Inflated without a parent, so the root's own layout params are dropped; the window
		// sizing at the end decides the size instead.
		val view = layoutInflater.inflate(R.layout.dialog_confirmation_two, null, false)

		// Looks up a view the layout must contain and fails with its resource name when it is missing
		fun <T : View> requiredView(id: Int): T =
			ViewBindings.findChildViewById<T>(view, id)
				?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

		// The inflated view is passed as both of the first two arguments. Every other argument is
		// a required child, so a missing one throws before any content is set.
		binding = FinishableScreen(
			view,
			view,
			requiredView<TextView>(ViewIds.informationDialogClose),
			requiredView<TextView>(ViewIds.informationDialogConfirmOne),
			requiredView<TextView>(ViewIds.informationDialogConfirmTwo),
			requiredView<NightmodeTextView>(ViewIds.informationDialogText),
			requiredView<NightmodeTextView>(ViewIds.informationDialogTitle)
		)

		setContentView(binding.root)
		// A transparent window background leaves only the layout's own drawing visible instead of
		// the default dialog frame.
		window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

		with(binding) {

			val cancelButton = informationDialogClose
			val confirmOneButton = informationDialogConfirmOne
			val confirmTwoButton = informationDialogConfirmTwo

			if(firstButtonNegative) { confirmOneButton.background = context.getDrawable(R.drawable.button_verify_negative) }
			else { confirmOneButton.background = context.getDrawable(R.drawable.button_positive) }

			if(secondButtonNegative) { confirmTwoButton.background = context.getDrawable(R.drawable.button_verify_negative) }
			else { confirmTwoButton.background = context.getDrawable(R.drawable.button_positive) }

			// A null title or text keeps whatever the layout already shows.
			title?.also { informationDialogTitle.text = it }
			text?.also { informationDialogText.text = it }

			firstButtonText?.also { confirmOneButton.text = it }
			secondButtonText?.also { confirmTwoButton.text = it }
			closeButtonText?.also { cancelButton.text = it }

			// A null callback leaves that action button with no click listener at all.
			onFirstButtonClick?.also { btn -> confirmOneButton.setOnClickListener(LambdaArgClickListener(btn, this@ConfirmationDialog)) }
			onSecondButtonClick?.also { btn -> confirmTwoButton.setOnClickListener(LicensePlateClickListener(1, btn, this@ConfirmationDialog)) }

			// The close button always gets a listener: the caller's callback when given, otherwise
			// CancelClickListener.
			onCloseClick?.let { cancelButton.setOnClickListener(LambdaArgClickListenerAlt(onCloseClick, this@ConfirmationDialog)) } ?: cancelButton.setOnClickListener(CancelClickListener(this@ConfirmationDialog))
		}

		val params = WindowManager.LayoutParams()
		// Copying the current attributes keeps the existing window settings, so only width and
		// height change.
		params.copyFrom(this.window?.attributes)
		params.width = WindowManager.LayoutParams.WRAP_CONTENT
		params.height = WindowManager.LayoutParams.WRAP_CONTENT
		window?.apply {

			attributes = params
			// FLAG_NOT_TOUCH_MODAL sends touches outside the window to the windows behind it.
			// FLAG_WATCH_OUTSIDE_TOUCH still reports them to this dialog as outside events.
			setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
			setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)

		}

	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		if(event.action == MotionEvent.ACTION_UP) {

			// Gives the root's bounds in its parent's coordinates. For bounds (0,0,600,300), an up
			// event at (650,100) lies outside, so the dialog cancels and consumes the event.
			val content : Rect = Rect(0,0,0,0).apply { binding.root.getHitRect(this) }
			if(!content.contains(event.x.toInt(), event.y.toInt())) { cancel(); return true }

		}

		return super.onTouchEvent(event)
	}

}
