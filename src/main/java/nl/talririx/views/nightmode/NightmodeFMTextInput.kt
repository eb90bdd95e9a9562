/*
 * Builds a labelled text field from an inflated layout: a label above a NightmodeEditText, a
 * description line, a divider, start and end icons and a country button. Styled attributes set the
 * initial text, label, optional suffix, description, error message, divider and input mode, and
 * the mode decides which icons show. Focus and text listeners attached in init then drive the
 * label colour, divider colour, chain layout and end-icon action through updateLayout,
 * showClearIcon, showPasswordToggle and hideIcons. Callers change state from outside through
 * showError, resetColors, disableInput and setCountry. The end icon is a single view whose image
 * and click handler are swapped to match the current state.
 */
package nl.talririx.views.nightmode

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.config2.CountryFilter
import app.config2.ReportCache
import app.core.coroutines.dpToPixels
import app.core.coroutines.getLocalizedString
import app.databinding.InputBinding
import app.di2.StyleableIds
import nl.talririx.fmcore.data.enums.UserCountries
import rge.tech.usuarios.R

@StabilityInferred(parameters = 0)
class NightmodeFMTextInput constructor(
    context: Context,
    attrs: AttributeSet?
) :
    LinearLayout(context, attrs) {
    private val binding: InputBinding
    val editText: NightmodeEditText
    private val hintView: TextView

    /** The field's label (its hint above the text), as the destination rename dialog colours and names it. */
    val labelText: TextView get() = hintView
    /**
     * Animates the layout change when onTextChanged replaces the label text, over 200 ms on a
     * decelerating curve.
     */
    private val transition = AutoTransition().apply {
        duration = 200 // Set the duration of the transition
        interpolator = DecelerateInterpolator()
    }
    /**
     * Flipped by each tap on the password toggle; it decides both the toggle image and whether the
     * text is shown unmasked.
     */
    private var passwordVisible: Boolean = false
    private var description = ""
    private var errorMessage = ""
    private var showOptionalLabel = false
    /**
     * The label text shown in hintText; the optional suffix is appended to the displayed text but
     * never stored here, so the label can be restored without it.
     */
    private var errorText = ""
    private var startIconDrawable: Drawable? = null
    private var endIconDrawable: Drawable? = null
    val onCountrySelected: (country: Int) -> Unit = {}
    var inputMode: TextInputMode = TextInputMode.NORMAL
    var showDivider = true
    var showOptional = false
    internal val countryCodes: List<Int> =
        listOf()
    /**
     * Starts at 0, so setCountry(0) does nothing until a different code has been set.
     */
    internal var countryCode: Int = 0

    init {
        // Inflate the layout into this LinearLayout
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.view_fm_text_input_layout, this, false)
        binding = InputBinding.bind(rootView)
        editText = binding.editTextView
        hintView = binding.hintText
        addView(rootView)
        // Applies the default NORMAL mode before any attributes are read, so a view without a mode
        // attribute still has its start icon and country button hidden; the later call runs only
        // when the attribute picks a different mode.
        applyInputMode(inputMode)
        if (attrs != null) {
            val attributes = context.theme.obtainStyledAttributes(
                attrs,
                StyleableIds.nightmodeFmTextInput, DEFAULT_FLAGS, DEFAULT_FLAGS
            )
            try {
                val startIcon = attributes.getDrawable(1)
                // Only a non-null drawable that differs from the stored one is applied, so an
                // absent attribute leaves the start icon untouched.
                if (startIcon != startIconDrawable && startIcon != null) {
                    startIconDrawable = startIcon
                    binding.startIcon.run {
                        dayDrawable = startIcon
                        applyNightMode(ReportCache.isNightmode)
                    }
                }
                val endIcon = attributes.getDrawable(9)
                if (endIcon != endIconDrawable && endIcon != null) {
                    endIconDrawable = endIcon
                    binding.startIcon.run {
                        nightDrawable = endIcon
                        applyNightMode(ReportCache.isNightmode)
                    }
                }
                val value = attributes.getString(11) ?: ""
                editText.setText(value)
                // Read before the label below, so the optional flag is already known when the
                // label is first built.
                val showOptional = attributes.getBoolean(10, false)
                if (showOptionalLabel != showOptional) {
                    showOptionalLabel = showOptional
                }
                val errorText = attributes.getString(6) ?: ""
                if (this.errorText != errorText) {
                    this.errorText = errorText
                    // With showOptionalLabel true, the localized optional string is appended
                    // directly to the label; onTextChanged later rebuilds the label with a space
                    // before the suffix.
                    binding.hintText.text = if (showOptionalLabel) {
                        "$errorText${getLocalizedString(R.string.optional, context)}"
                    } else {
                        errorText
                    }
                }
                val showDivider = attributes.getBoolean(3, true) == true
                if (this.showDivider != showDivider) {
                    this.showDivider = showDivider
                }
                // Example: a mode attribute of 3 maps to COUNTRY_DROP_DOWN, so applyInputMode
                // hides the start icon, shows the country list button and sets a 16 dp start
                // margin; any value outside 1 to 4 falls back to NORMAL.
                val inputMode = when (attributes.getInt(7, 0)) {
                    1 -> TextInputMode.PASSWORD
                    2 -> TextInputMode.ICON_START
                    3 -> TextInputMode.COUNTRY_DROP_DOWN
                    4 -> TextInputMode.NORMAL_WITH_INFO
                    else -> TextInputMode.NORMAL
                }
                if (inputMode != this.inputMode) {
                    this.inputMode = inputMode
                    applyInputMode(this.inputMode)
                }
                errorMessage = attributes.getString(4) ?: ""
                description = attributes.getString(2) ?: ""
                // Both visibility flags default to true, so the description and divider stay
                // visible unless the attribute is explicitly false.
                if (!attributes.getBoolean(
                        5,
                        true
                    )
                ) {
                    binding.descriptionText.visibility = GONE
                }
                if (attributes.getBoolean(0, true) == false) {
                    binding.divider.visibility = GONE
                }
            } finally {
                attributes.recycle()
            }
        }
        // Runs after the attribute block, so a view built without attrs shows an empty
        // description.
        binding.descriptionText.text = description
        // Taps anywhere on the input row are forwarded to the edit text as a click.
        binding.inputLayout.setOnClickListener {
            editText.performClick()
        }
        // Set up focus listener
        editText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            binding.descriptionText.visibility = VISIBLE
            // Every focus change first makes the description visible. Gaining focus turns the
            // label and divider blue through updateLayout(true). Losing focus with an empty field
            // restores the grey colours and clears the description. Losing focus with text keeps
            // the current layout but returns the label to grey and gives the divider its drawable.
            if (hasFocus) {
                updateLayout(true)
            } else {
                if (editText.text.isNullOrEmpty()) {
                    updateLayout(false)
                    binding.descriptionText.text = ""
                    binding.divider.setColorResources(
                        R.color.dividerColor,
                        R.color.nightmodeDivider
                    )
                    binding.hintText.setTextColor(context.getColor(R.color.fm_gray_400))
                } else if (editText.isEnabled) {
                    // In the country and icon-start modes the end icon is left as it is when focus
                    // leaves a filled field.
                    if (inputMode !in listOf(
                            TextInputMode.COUNTRY_DROP_DOWN,
                            TextInputMode.ICON_START
                        )
                    ) {
                        binding.endIcon.visibility = View.VISIBLE
                    }
                    binding.hintText.setTextColor(context.getColor(R.color.fm_gray_400))
                    binding.divider.setColorResources(
                        R.color.dividerColor,
                        R.color.nightmodeDivider
                    )
                    binding.divider.background = ContextCompat.getDrawable(context, R.drawable.divider)
                } else {
                    binding.hintText.setTextColor(context.getColor(R.color.fm_gray_400))
                    binding.divider.background =
                        ContextCompat.getDrawable(context, R.drawable.divider)
                }
            }
        }
        // Add text change listener
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only fields with neither a start nor an end icon from attributes rebuild the
                // label on each change, animated by the transition over inputLayout.
                if (startIconDrawable == null && endIconDrawable == null) {
                    TransitionManager.beginDelayedTransition(binding.inputLayout, transition)
                    // The optional suffix shows only while the field is blank; for example, a
                    // label "Name" with showOptionalLabel reads "Name " plus the localized
                    // optional string when empty, and just "Name" after the first character is
                    // typed.
                    val hintLabel = if (showOptionalLabel && editText.text.isNullOrBlank()) {
                        "$errorText ${getLocalizedString(R.string.optional, context)}"
                    } else {
                        errorText
                    }
                    binding.hintText.text = hintLabel
                    binding.descriptionText.text = description
                }
                // The end icon depends on the mode: a clear button in NORMAL and NORMAL_WITH_INFO,
                // a visibility toggle in PASSWORD, and no change in the icon and country modes;
                // hideIcons on empty text hides the start icon and country button but does not
                // touch the end icon.
                when (inputMode) {
                    TextInputMode.NORMAL_WITH_INFO, TextInputMode.NORMAL -> {
                        if (!editText.text.isNullOrEmpty()) {
                            showClearIcon()
                        } else {
                            hideIcons()
                        }
                    }
                    TextInputMode.PASSWORD -> {
                        if (!editText.text.isNullOrEmpty()) {
                            showPasswordToggle()
                        } else {
                            hideIcons()
                        }
                    }
                    else -> {}
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Click handling for the country button is delegated to TextInputClickListener, which is
        // constructed with this input.
        binding.openCountryListButton.setOnClickListener(nightmode.text.TextInputClickListener(this))
        // When no entry of countryCodes equals CountryFilter.country, 0 is passed, which matches
        // the initial countryCode and so changes nothing.
        setCountry(countryCodes.firstOrNull { it == CountryFilter.country } ?: 0)
    }

    private fun applyInputMode(inputMode: TextInputMode) {
        // Each mode touches only the views it needs; NORMAL, PASSWORD and NORMAL_WITH_INFO go
        // through hideIcons, which also resets the start margin to 0.
        when (inputMode) {
            TextInputMode.COUNTRY_DROP_DOWN -> {
                binding.startIcon.visibility = View.GONE
                binding.openCountryListButton.visibility = View.VISIBLE
                setStartMargin(16) // 16dp start margin
            }
            TextInputMode.ICON_START -> {
                binding.startIcon.visibility = View.VISIBLE
                binding.openCountryListButton.visibility = View.GONE
                setStartMargin(0)
            }
            TextInputMode.NORMAL_WITH_INFO -> {
                hideIcons()
                binding.endIcon.apply {
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_outline_info))
                    setOnClickListener {
                        when (val hostContext = context) {
                            is FragmentActivity -> hostContext.onBackPressed()
                            is ContextWrapper -> (hostContext.baseContext as FragmentActivity).onBackPressed()
                        }
                    }
                }
            }
            TextInputMode.PASSWORD -> {
                hideIcons()
                // Masks the characters; showPasswordToggle later switches between this and the
                // visible-password variation.
                editText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            TextInputMode.NORMAL -> {
                hideIcons()
            }
        }
    }

    fun disableInput() {
        editText.isEnabled = false
        // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift when input
        // is disabled.
        binding.endIcon.visibility = View.INVISIBLE
    }

    internal fun updateLayout(focus: Boolean) {
        // Kotlin's textSize setter maps to setTextSize(float), which reads the value as scaled
        // pixels.
        binding.hintText.textSize = 16f
        // Colours change only for a focused field; with focus false, callers such as resetColors
        // and the focus listener set the colours afterwards.
        if (focus) {
            binding.hintText.setTextColor(context.getColor(R.color.fm_blue))
            binding.divider.setColorResources(R.color.fm_blue, R.color.fm_blue)
        }
        // After a layout change the end icon becomes the toggle for a filled password field or the
        // clear icon for any other filled field; otherwise the end icon is only made visible.
        if (editText.text.toString().isNotEmpty() && inputMode == TextInputMode.PASSWORD) {
            showPasswordToggle()
        } else if (editText.text.toString().isNotEmpty()) {
            showClearIcon()
        } else {
            binding.endIcon.apply {
                ContextCompat.getDrawable(context, R.drawable.icon_input_remove)
                visibility = View.VISIBLE
            }
        }
        // Constraints are cloned from the current inputLayout so only the link between hint and
        // edit text changes. The hint's bottom and the edit text's top are cleared first, so the
        // new two-way connection replaces the old constraints instead of competing with them.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.inputLayout)
        // Clear any existing constraints for the views
        constraintSet.clear(binding.hintText.id, ConstraintSet.BOTTOM)
        constraintSet.clear(editText.id, ConstraintSet.TOP)
        // Create a chain
        constraintSet.connect(
            binding.hintText.id,
            ConstraintSet.BOTTOM,
            editText.id,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            editText.id,
            ConstraintSet.TOP,
            binding.hintText.id,
            ConstraintSet.BOTTOM
        )
        // Packed vertical chain of hint and input
        constraintSet.createVerticalChain(
            ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM, intArrayOf(binding.hintText.id, editText.id), null,
            ConstraintSet.CHAIN_PACKED
        )
        // Apply the changes
        constraintSet.applyTo(binding.inputLayout)
    }

    /**
     * Leaves the end icon alone; its state is handled by the text and focus paths.
     */
    private fun hideIcons() {
        binding.startIcon.visibility = View.GONE
        binding.openCountryListButton.visibility = View.GONE
        setStartMargin(0)
    }

    fun resetColors() {
        // updateLayout(false) rebuilds the chain and end icon without touching colours; the
        // colours are then chosen here by focus, blue when focused and otherwise the default
        // divider with a grey label.
        updateLayout(false)
        binding.descriptionText.text = ""
        if (hasFocus()) {
            binding.hintText.setTextColor(context.getColor(R.color.fm_blue))
            binding.divider.setColorResources(R.color.fm_blue, R.color.fm_blue)
            return
        }
        binding.divider.setColorResources(R.color.dividerColor, R.color.nightmodeDivider)
        binding.hintText.setTextColor(context.getColor(R.color.fm_gray_400))
    }

    fun setCountry(countryCode: Int) {
        // A code equal to the current one is ignored, so the flag and onCountrySelected change
        // only on a real change of country.
        if (countryCode != this.countryCode) {
            this.countryCode = countryCode
            binding.countryFlagText.text = UserCountries.getFlag(countryCode)
            onCountrySelected.invoke(countryCode)
        }
    }

    fun showError() {
        binding.divider.apply {
            (background as? ColorDrawable)?.let {
                val colorAnim =
                    ValueAnimator.ofObject(ArgbEvaluator(), it.color, ContextCompat.getColor(context, R.color.fm_red))
                colorAnim.addUpdateListener { animator ->
                    binding.divider.setBackgroundColor(animator.animatedValue as Int)
                }
                colorAnim.start()
            }
        }
        binding.descriptionText.apply {
            setTextColor(ContextCompat.getColor(context, R.color.fm_red))
            // The errorMessage read from attributes replaces the description and is shown in red.
            text = errorMessage
        }
        binding.endIcon.apply {
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_input_error))
            visibility = View.VISIBLE
            setOnClickListener {
            }
        }
    }

    private fun setStartMargin(marginDp: Int) {
        (binding.inputLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            marginStart = marginDp.dpToPixels()
            binding.inputLayout.layoutParams = this
        }
    }

    internal fun showPasswordToggle() {
        // The image reflects passwordVisible at the time of the call; each tap flips the flag and
        // switches the input type between visible and masked password.
        binding.endIcon.apply {
            setImageDrawable(
                if (passwordVisible) {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.icon_input_watch
                    )
                } else {
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.icon_input_hide
                    )
                }
            )
            visibility = View.VISIBLE
            setOnClickListener {
                passwordVisible = !passwordVisible
                editText.inputType = if (passwordVisible) {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
        }
    }

    internal fun showClearIcon() {
        // A disabled field gets no clear icon and keeps its end icon as it was.
        if (editText.isEnabled) {
            binding.endIcon.apply {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_input_remove))
                visibility = View.VISIBLE
                setOnClickListener {
                    // Restores the label without the optional suffix before clearing; setText then
                    // fires onTextChanged, which rebuilds the label and icons for the empty text.
                    binding.hintText.text = errorText
                    editText.setText("")
                    binding.descriptionText.text = description
                }
            }
        }
    }

    companion object {
        internal const val DEFAULT_FLAGS = 0
    }
}
