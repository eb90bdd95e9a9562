/*
 * Shows one LBA item in a full-screen dialog: its logo, title and subtitle, an ad label hidden for
 * informative items, and its text content with an optional link button. create() inflates the
 * layout, checks the required views and sets both binding and lba before returning. onCreate
 * cancels when lba was never set. It renders LBATextContent only and logs any other content type
 * as an error.
 */
package app.dialog

import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.graphics.ColorUtils
import androidx.viewbinding.ViewBindings
import app.databinding.DialogLbaBinding
import app.log2.AppLog
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.lba.model.LBA
import nl.talririx.lba.model.LBAImageType
import nl.talririx.lba.model.LBATextContent
import nl.talririx.lba.repository.LBAImageRepository
import rge.tech.usuarios.R
import rge.tech.usuarios.R.id as ViewIds
import ui.dialog.BindingDialog

class LbaDialog(context: Context, theme: Int) : BindingDialog<DialogLbaBinding>(context, theme) {

	/**
	 * Must be set before the dialog is shown; create() assigns it right after building the dialog.
	 */
	lateinit var lba: LBA

	override fun onCreate(savedInstanceState: Bundle?) {
		// Android accepts window features only before content is set, so this call precedes
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE)
		super.onCreate(savedInstanceState)

		// Without an item there is nothing to show, so the dialog cancels and skips all view
		// setup.
		if(!::lba.isInitialized) { cancel(); return }

		window?.apply {
			// A black scrim with alpha 0xE1, which is 225 of 255 (about 88% opaque).
			setBackgroundDrawable(ColorDrawable(ColorUtils.setAlphaComponent(0xFF000000.toInt(), 0xE1)))
			setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			setGravity(Gravity.CENTER)
		}

		// binding is nullable; when it is null, every view update in this block is skipped.
		binding?.apply {
			val imageRepo = LBAImageRepository.getInstance(context)

			lbaLogo.setImageDrawable(imageRepo.getDrawable(lba, LBAImageType.LOGO))
			lbaTitle.text = lba.title
			lbaSubtitle.text = lba.subtitle
			lbaAdLabel.visibility = if (lba.informative) View.GONE else View.VISIBLE
			lbaCloseButton.setOnClickListener { cancel() }
		}

		when (val lbaContent = lba.getLBAContent()) {
			is LBATextContent -> lbaContent.apply {

				binding?.apply {
					lbaTextContentText.text = lbaContent.text
					lbaTextContentUrl.apply {
						// The link button shows only when both its text and its URL are non-empty.
						// For text "Open" and an empty URL it stays GONE, though it still gets its
						// listener.
						visibility = if (btn_text.isNullOrEmpty() || btn_url.isNullOrEmpty()) View.GONE else View.VISIBLE
						text = btn_text
						this.setOnClickListener(LinkOpenListener(this, lbaContent, this@LbaDialog))
					}
				}

			}
			else -> AppLog.logError("LBA Content not supported!")
		}

	}

	companion object {

		fun create(context: ContextWrapper, lba: LBA): LbaDialog {
			val view = LayoutInflater.from(context).inflate(R.layout.dialog_lba, null, false)

			// Looks up a view the layout must contain and fails with its resource name when it is missing
			fun <T : View> requiredView(id: Int): T =
				ViewBindings.findChildViewById<T>(view, id)
					?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

			ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
			val adLabel = requiredView<NightmodeTextView>(R.id.lbaAdLabel)
			val closeButton = requiredView<TextView>(R.id.lbaCloseButton)
			val logo = requiredView<ImageView>(R.id.lbaLogo)
			val subtitle = requiredView<NightmodeTextView>(R.id.lbaSubtitle)
			val textContentText = requiredView<NightmodeTextView>(R.id.lbaTextContentText)
			val textContentUrl = requiredView<TextView>(R.id.lbaTextContentUrl)
			val title = requiredView<NightmodeTextView>(R.id.lbaTitle)

			// The layout root must be a NightmodeConstraintLayout, otherwise this cast throws.
			val binding = DialogLbaBinding(view as NightmodeConstraintLayout, adLabel, closeButton, logo, subtitle, textContentText, textContentUrl, title)
			// Every dialog built here uses the platform light theme regardless of the caller's
			// context.
			val dialog = LbaDialog(context, android.R.style.Theme_Light)
			dialog.binding = binding
			dialog.lba = lba
			return dialog
		}

	}

}
