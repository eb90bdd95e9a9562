/*
 * Combines a country flag, a list button and a text field, and keeps an optional button's style in
 * step with the chosen country and the typed text. The layout is inflated first. Then the child
 * views are looked up, and the styled attributes set the divider, padding, which text field shows,
 * the label, forced colors and capitals. Setting countryCode updates the flag, reports the code
 * through onCountrySelected and restyles validatedButton through styleButton, which also records
 * whether the next style is showing.
 */
package nl.talririx.views

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeView
import nl.talririx.views.nightmode.NightmodeTextInputLayout
import rge.tech.usuarios.R
import app.di2.StyleableIds
import app.core.coroutines.ViewUtils

class SelectCountryWithEditTextView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    var countryCode = 0
        set(value) {
            // Assigning the current value again does nothing, so the callback and the restyle run
            // only on a real change.
            if (value != field) {
                field = value
                flagText.text = UserCountries.getFlag(field)

                onCountrySelected.invoke(field)

                validatedButton?.let {
                    // The validator's result is passed as skip: true gives the skip style and
                    // label, false gives the next style.
                    styleButton(it.second.invoke(editText.text.toString(), countryCode), it.first)
                }
            }
        }
    var countryCodes: List<Int>? = null

    var onCountrySelected: (Int) -> Unit = {}
    /**
     * Holds the button to restyle and a validator that takes the edit text and the country code.
     */
    var validatedButton: Pair<MultiButton, (String, Int) -> Boolean>? = null
    private var selected = false

    /** True while the validated button shows the next label, i.e. the text passes its validator. */
    val isValid: Boolean
        get() = selected
    var skipLabelRes = R.string.action_skip
    var nextLabelRes = R.string.action_next
    private var dividerVisible = true
    private var paddingPixels = 0
    var labelText: String? = null

    /**
     * Must stay above the findViewById properties, because initializers run in source order and
     * those lookups need the inflated children.
     */
    init {
        inflate(context, R.layout.view_select_country_with_edit_text, this)
    }

    val editText: EditText = findViewById(R.id.editText)
    val inputLayout: NightmodeTextInputLayout = findViewById(R.id.editTextInputLayout)
    val flagText: TextView = findViewById(R.id.countryFlagText)
    val openListButton: View = findViewById(R.id.openCountryListButton)

    init {
        val disabledEditText: EditText = findViewById(R.id.disabledEditText)
        val divider: NightmodeView = findViewById(R.id.topDivider)
        val editTextContainer: NightmodeConstraintLayout = findViewById(R.id.selectCountyEditTextContainer)

        context.obtainStyledAttributes(attrs, StyleableIds.selectCountryAttrs, 0, 0).apply {
            try {
                val forcedDarkMode = getBoolean(5, false)
                val capitaliseText = getBoolean(0, true)
                val showDivider = getBoolean(6, true)

                // dividerVisible starts true, so the divider is only touched when the attribute
                // hides it. The same start-value check applies to the padding below.
                if (showDivider != dividerVisible) {
                    dividerVisible = showDivider
                    ViewUtils.setVisible(divider, dividerVisible, false)
                }

                val paddingSize = getDimensionPixelSize(1, 0)

                if (paddingSize != paddingPixels) {
                    paddingPixels = paddingSize
                    editTextContainer.setPadding(paddingPixels, 0, paddingPixels, 0)
                }

                val editTextEnabled = getBoolean(4, true)
                if (editTextEnabled) {
                    editText.visibility = View.VISIBLE
                    disabledEditText.visibility = View.GONE
                } else {
                    editText.visibility = View.GONE
                    disabledEditText.visibility = View.VISIBLE
                }

                // The label is empty when attribute 3 is false, the string from resource attribute
                // 2 when that is present, and null otherwise. Null leaves the input layout's label
                // as it is.
                val editTextLabel = if (!getBoolean(3, true)) {
                    ""
                } else if (getResourceId(2, -1) != -1) {
                    context.getString(getResourceId(2, -1))
                } else {
                    null
                }

                if (editTextLabel != labelText) {
                    labelText = editTextLabel

                    labelText?.let {
                        inputLayout.setLabel(it)
                    }
                }

                if (forcedDarkMode) {
                    editTextContainer.setDayBackgroundColor(R.color.nightmodeWhite)
                    editTextContainer.setNightBackgroundColor(R.color.nightmodeBlack)
                }

                if (capitaliseText) {
                    // Replaces any existing input filters with a single AllCaps filter.
                    editText.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
                }
            } finally {
                recycle()
            }
        }
    }

    fun styleButton(skip: Boolean, button: MultiButton?) {
        // A null button returns without changing selected, so isValid keeps its last value.
        if (button == null) {
            return
        }

        if (skip) {
            selected = false
            button.setTextAppearance(R.style.NightmodeButtonTextOnly)

            // A skipLabelRes of -1 gives an empty label; nextLabelRes has no such case.
            val text = if (skipLabelRes == -1) {
                ""
            } else {
                button.context.getString(skipLabelRes)
            }

            button.setButtonText(text)
        } else {
            selected = true
            button.setTextAppearance(R.style.MultiButtonBlue)
            button.setButtonText(button.context.getString(nextLabelRes))
        }
    }
}
