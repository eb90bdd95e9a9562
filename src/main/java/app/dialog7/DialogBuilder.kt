/*
 * Builds and shows a styled dialog from panel_layout. Builder collects the title, message, custom
 * view and button specs, and the DialogBuilder constructor turns them into views in one pass. The
 * init block inflates and binds the layout and makes the window transparent and full width. It
 * then fills the title, message, custom view and buttons in that order, and posts a width update
 * that runs after the first layout. Buttons are matched by kind and list order to three fixed
 * slots (actionButton, closeButton, footerButton), so at most three specs are shown. The Builder's
 * context decides whether a dialog can be made at all.
 */
package app.dialog7

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import app.binding.PanelLayoutBinding
import app.core.coroutines.dpToPixels
import nl.talririx.fmcore.data.enums.CustomViewWidth
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeImageView
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import rge.tech.usuarios.R

/**
 * The app's dialog: an optional custom view, a title, a message and up to three buttons (the
 * positive one, the negative one and one more), laid out by panel_layout. Built through [Builder].
 */
class DialogBuilder(context: Context, builder: Builder) : Dialog(context) {

    /**
     * topMargin (dp) and customViewWidth place the custom view; hasTitle and hasSubtitle tell
     * whether a title and a message are shown.
     */
    class Config(
        val topMargin: Int,
        val customViewWidth: CustomViewWidth,
        val hasTitle: Boolean,
        val hasSubtitle: Boolean,
    )

    /**
     * Picks the slot. The first POSITIVE spec and the first NEGATIVE spec each get their own slot.
     * OTHER specs, and any later POSITIVE or NEGATIVE specs, fill what is left.
     */
    enum class ButtonKind { POSITIVE, NEGATIVE, OTHER }

    /**
     * One button as the Builder queued it. textResourceId is looked up with getString only when
     * the button is shown, and onClick receives this dialog.
     */
    class ButtonSpec(
        val textResourceId: Int,
        val kind: ButtonKind,
        val isAccentButton: Boolean,
        val dismissOnClick: Boolean,
        val toDialogEnd: Boolean,
        val onClick: (DialogBuilder) -> Unit,
    )

    /**
     * hasSubtitle uses the same test as showMessage. A custom message counts only while
     * customMessageEnabled is true, so a set customMessage with the flag off and no messageText
     * gives false.
     */
    val config = Config(
        topMargin = builder.customViewTopMargin,
        customViewWidth = builder.customViewWidth,
        hasTitle = builder.titleText != null,
        hasSubtitle = builder.messageText != null || (builder.customMessageEnabled && builder.customMessage != null),
    )

    /**
     * Inflated with a null parent, so the root gets its layout params from setContentView; bind
     * then reads the child views by id.
     */
    val binding: PanelLayoutBinding = bind(LayoutInflater.from(context).inflate(R.layout.panel_layout, null, false))

    init {
        /**
         * The panel is attached to the dialog's window first, so the window calls below size a
         * window that already holds it.
         */
        setContentView(binding.root)
        /**
         * A transparent window background leaves only the panel's own drawing visible.
         * MATCH_PARENT width with WRAP_CONTENT height lets the panel span the screen while keeping
         * its own height.
         */
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        showTitle(builder)
        showMessage(builder)
        showCustomView(builder)
        showButtons(builder)
        // Widths are known only after layout, so the custom view is sized afterwards.
        binding.root.post { LayoutWidthUpdater(this).invoke() }
    }

    private fun showTitle(builder: Builder) {
        val title = builder.titleText
        // Visibility is set before the null check, so a dialog without a title has the view GONE
        // rather than showing the layout's own text.
        binding.titleText.visibility = if (title == null) View.GONE else View.VISIBLE
        if (title == null) return
        binding.titleText.text = title
        // titleSize is in sp. Bold keeps the view's current typeface and only adds Typeface.BOLD.
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize)
        if (builder.titleIsBold) {
            binding.titleText.setTypeface(binding.titleText.typeface, Typeface.BOLD)
        }
        (binding.titleText.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // titleMarginTop is in dp and is converted to pixels by dpToPixels. The params are
            // assigned back so the view lays out again. When the params are not margin params, the
            // margin is skipped.
            it.topMargin = builder.titleMarginTop.dpToPixels()
            binding.titleText.layoutParams = it
        }
    }

    /**
     * A custom message wins over messageText only while customMessageEnabled is true and
     * customMessage is set. Its text size and line height change only for positive values;
     * otherwise the layout's values stay.
     */
    private fun showMessage(builder: Builder) {
        val customMessage = builder.customMessage
        if (builder.customMessageEnabled && customMessage != null) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = customMessage
            if (builder.customMessageTextSize > 0) {
                binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.customMessageTextSize.toFloat())
            }
            // The line height is given in sp and turned into whole pixels with the scaled density,
            // so 20 sp at a scaled density of 2.0 becomes 40 px.
            if (builder.customMessageLineHeight > 0f) {
                binding.subtitleText.lineHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    builder.customMessageLineHeight,
                    context.resources.displayMetrics,
                ).toInt()
            }
            // Returns so that the messageText branch below cannot overwrite the custom message.
            return
        }
        val message = builder.messageText
        // With no message the view is GONE and its text is set to null.
        binding.subtitleText.visibility = if (message == null) View.GONE else View.VISIBLE
        binding.subtitleText.text = message
    }

    /**
     * The view is first detached from any earlier parent, because ViewGroup.addView throws when
     * the child already has one, as when the same view is passed to a second dialog.
     */
    private fun showCustomView(builder: Builder) {
        val customView = builder.customView ?: return
        (customView.parent as? ViewGroup)?.removeView(customView)
        binding.linearContainer.addView(customView)
    }

    /**
     * Example: addPositiveButton(A), setNegativeButton(B), addButton(C) puts A in actionButton, B
     * in closeButton and C in footerButton. With setPrimaryButton(A, toDialogEnd = true) instead,
     * A moves to footerButton and C to actionButton. Without a positive spec, the first OTHER spec
     * takes actionButton and the second one takes footerButton. Slots without a spec keep the
     * layout's visibility.
     */
    private fun showButtons(builder: Builder) {
        val positive = builder.buttons.firstOrNull { it.kind == ButtonKind.POSITIVE }
        val negative = builder.buttons.firstOrNull { it.kind == ButtonKind.NEGATIVE }
        // Every spec other than the chosen positive and negative ones, in list order, including
        // any later POSITIVE or NEGATIVE spec.
        val others = builder.buttons.filter { it !== positive && it !== negative }
        // A primary button sent to the end of the dialog goes below the negative one.
        if (positive != null && positive.toDialogEnd) {
            showButton(binding.footerButton, positive)
            negative?.let { showButton(binding.closeButton, it) }
            others.firstOrNull()?.let { showButton(binding.actionButton, it) }
        } else {
            val first = positive ?: others.firstOrNull()
            first?.let { showButton(binding.actionButton, it) }
            negative?.let { showButton(binding.closeButton, it) }
            others.firstOrNull { it !== first }?.let { showButton(binding.footerButton, it) }
        }
    }

    /**
     * Each filled slot is made visible. isSelected carries the accent flag, so the button's
     * selected state can mark it. The listener wraps the spec's callback to pass this dialog,
     * along with dismissOnClick.
     */
    private fun showButton(button: MultiButton, spec: ButtonSpec) {
        button.visibility = View.VISIBLE
        button.setButtonText(context.getString(spec.textResourceId))
        button.isSelected = spec.isAccentButton
        button.setOnClickListener(
            DialogButtonClickListener({ spec.onClick(this) }, this, spec.dismissOnClick, false, button),
        )
    }

    /**
     * Builds the binding by hand from the inflated root. The root must be a CoordinatorLayout or
     * the cast throws, and the arguments follow the order of PanelLayoutBinding's constructor.
     */
    private fun bind(view: View): PanelLayoutBinding = PanelLayoutBinding(
        view as CoordinatorLayout,
        view.findViewById<MultiButton>(R.id.closeButton),
        view.findViewById<ConstraintLayout>(R.id.contentLayout),
        view.findViewById<NightmodeConstraintLayout>(R.id.nightModeLayout),
        view.findViewById<NightmodeImageView>(R.id.iconImage),
        view.findViewById<View>(R.id.divider),
        view.findViewById<LinearLayout>(R.id.linearContainer),
        view.findViewById<NightmodeTextView>(R.id.titleText),
        view.findViewById<NightmodeTextView>(R.id.subtitleText),
        view.findViewById<MultiButton>(R.id.actionButton),
        view.findViewById<NestedScrollView>(R.id.scrollView),
        view.findViewById<NightmodeLinearLayout>(R.id.nightModeContainer),
        view.findViewById<View>(R.id.bottomDivider),
        view.findViewById<MultiButton>(R.id.footerButton),
    )

    /**
     * Collects what the dialog shows. Without a context, create and show return null.
     */
    class Builder(val context: Context?) {
        // Read only by showTitle; null hides the title.
        var titleText: Spannable? = null
        var titleIsBold: Boolean = false
        // In sp.
        var titleSize: Float = 20f
        // In dp.
        var titleMarginTop: Int = 0

        // Used only when the custom message is not both enabled and set.
        var messageText: CharSequence? = null
        var customMessageEnabled: Boolean = false
        var customMessage: Spannable? = null
        // In sp; 0 keeps the layout's line height.
        var customMessageLineHeight: Float = 0f
        // In sp; 0 keeps the layout's text size.
        var customMessageTextSize: Int = 0

        // setCustomView(view, …) below sets it; the property's own setter keeps another JVM name.
        @set:JvmName("assignCustomView")
        var customView: View? = null
        // In dp. It is carried into Config together with customViewWidth for the width update
        // after layout.
        var customViewTopMargin: Int = 0
        var customViewWidth: CustomViewWidth = CustomViewWidth.MATCH_DIALOG

        // Order matters, because showButtons takes the first spec of each kind.
        val buttons = ArrayList<ButtonSpec>()

        /** Callers name the resource either titleResourceId or title. */
        fun setTitle(titleResourceId: Int = 0, title: Int = titleResourceId) {
            // Without a context the title becomes null and is hidden.
            titleText = context?.let { SpannableString.valueOf(it.getString(title)) }
        }

        fun setMessage(messageResourceId: Int) {
            // Without a context the message becomes null and is hidden unless a custom message is
            // enabled.
            messageText = context?.getString(messageResourceId)
        }

        fun setMessage(message: CharSequence?) {
            messageText = message
        }

        // Takes a string resource id, as setMessage(Int) does.
        fun setDescription(description: Int) = setMessage(description)

        @JvmOverloads
        fun setCustomView(view: View, topMargin: Int = 0, customViewWidth: CustomViewWidth = CustomViewWidth.MATCH_DIALOG) {
            customView = view
            customViewTopMargin = topMargin
            this.customViewWidth = customViewWidth
        }

        fun setContent(content: View, contentTopMargin: Int = 0) = setCustomView(content, contentTopMargin)

        fun setContentView(view: View) = setCustomView(view)

        // cancellable becomes dismissOnClick, and the callback does not receive the dialog.
        fun setPositiveButton(textResourceId: Int, cancellable: Boolean = true, customAa: () -> Unit = {}) {
            buttons += ButtonSpec(textResourceId, ButtonKind.POSITIVE, true, cancellable, false) { customAa() }
        }

        fun setNegativeButton(textResourceId: Int) {
            // The negative button's callback does nothing; its click is left to the listener with
            // dismissOnClick set.
            buttons += ButtonSpec(textResourceId, ButtonKind.NEGATIVE, false, true, false) {}
        }

        fun addPositiveButton(textResourceId: Int, onClick: (DialogBuilder) -> Unit = {}) {
            buttons += ButtonSpec(textResourceId, ButtonKind.POSITIVE, true, true, false, onClick)
        }

        fun addNegativeButton(textResourceId: Int) = setNegativeButton(textResourceId)

        fun addButton(
            textResourceId: Int,
            isAccentButton: Boolean = false,
            dismissOnClick: Boolean = true,
            onClickListener: (DialogBuilder) -> Unit = {},
        ) {
            // An accent button counts as POSITIVE. When another positive spec comes earlier in the
            // list, this one goes to the remaining slots instead.
            val kind = if (isAccentButton) ButtonKind.POSITIVE else ButtonKind.OTHER
            buttons += ButtonSpec(textResourceId, kind, isAccentButton, dismissOnClick, false, onClickListener)
        }

        // toDialogEnd moves this button to footerButton, below the negative one.
        fun setPrimaryButton(buttonText: Int, toDialogEnd: Boolean = false, onPrimaryButtonClicked: (DialogBuilder) -> Unit = {}) {
            buttons += ButtonSpec(buttonText, ButtonKind.POSITIVE, true, true, toDialogEnd, onPrimaryButtonClicked)
        }

        fun setSecondaryButton(buttonText: Int) = setNegativeButton(buttonText)

        // Throws IllegalArgumentException when the Builder has no context, while create returns
        // null instead and show creates the dialog and then shows it.
        fun build(): DialogBuilder = DialogBuilder(requireNotNull(context), this)

        fun create(): DialogBuilder? = context?.let { DialogBuilder(it, this) }

        fun show(): DialogBuilder? = create()?.also { it.show() }
    }
}
