/*
 * A settings row with a label, an editable value and a unit, built from a layout inflated into the
 * SettingsLayout base. XML attributes supply the texts and whether the value is decimal. Every
 * text change is reported through onValueChanged, which callers replace after construction. Focus
 * and click listeners link the label and the row to the edit field, so a tap anywhere on the row
 * can focus it or show the keyboard.
 */
package nl.talririx.views.settings

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.EditTextPanelBinding
import input.DecimalInputFilter
import app.settings3.EditTextFocusListener
import app.settings3.RequestFocusClickListener
import app.settings3.ShowKeyboardClickListener
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.fmcore.views.nightmode.NightmodeView
import nl.talririx.views.nightmode.NightmodeEditText
import app.di2.StyleableIds
import rge.tech.usuarios.R
import app.core.coroutines.ViewUtils

class SettingsEditTextWithoutButtonLayout(
    context: Context, attrs: AttributeSet
) : SettingsLayout(context, attrs) {

    /**
     * Defaults to a no-op, so edits made before a caller assigns it are dropped.
     */
    var onValueChanged: (String) -> Unit = {}
    @JvmField val binding: EditTextPanelBinding
    lateinit var editTextView: NightmodeEditText
    private var parseAsDecimal: Boolean = false

    init {
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // a child of this row.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.view_settings_edittext_without_button, this, false)
        addView(view)
        // Each lookup throws with the resource name if the layout lacks that id, so construction
        // fails at once instead of at first use.
        val editText = ViewBindings.findChildViewById<NightmodeEditText>(view, R.id.editText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.editText))
        val textView = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.textView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView))
        val topDividerView = ViewBindings.findChildViewById<NightmodeView>(view, R.id.topDividerView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.topDividerView))
        val unitTextView = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.unitTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.unitTextView))
        // The cast requires the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        binding = EditTextPanelBinding(view as ConstraintLayout, editText, textView, topDividerView, unitTextView)
        editTextView = editText

        val a = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.SettingsEditTextWithoutButtonLayout,
            0, 0
        )
        try {
            // Attribute indexes follow StyleableIds.SettingsEditTextWithoutButtonLayout: 0 hint, 1
            // initial text, 2 unit, 3 label, 4 decimal flag. A missing string becomes "".
            binding.textView.text = a.getString(3) ?: ""
            // Set before the TextWatcher is added, so the initial value does not reach
            // onValueChanged.
            editTextView.setText(a.getString(1) ?: "")
            editTextView.hint = a.getString(0) ?: ""
            binding.unitTextView.text = a.getString(2) ?: ""

            parseAsDecimal = a.getBoolean(4, false)
        } finally {
            a.recycle()
        }

        // Set decimal value if needed
        if (parseAsDecimal) {
            // The keyboard accepts digits and both separators, and DecimalInputFilter with
            // arguments 3 and 2 limits the text further.
            editTextView.keyListener = DigitsKeyListener.getInstance("0123456789.,")
            editTextView.filters = arrayOf<InputFilter>(DecimalInputFilter(3, 2))
        }

        // Add text changed listener
        editTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(charSequence: Editable?) {
                if (parseAsDecimal) {
                    // Convert commas to dots when requested
                    var valueAsDouble = 0.0
                    try {
                        // Both separators are accepted, so "12,5" is reported as "12.5". Text that
                        // does not parse, including an empty field, is reported as "0.0".
                        valueAsDouble = charSequence.toString().replace(',', '.').toDouble()
                    } catch (ignored: NumberFormatException) { }
                    onValueChanged.invoke(valueAsDouble.toString())
                } else {
                    // Non-decimal rows pass the raw text through unchanged, an empty string
                    // included.
                    onValueChanged.invoke(charSequence.toString())
                }
            }

            // The interface requires these two callbacks; all the work happens in
            // afterTextChanged.
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) { }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) { }
        })

        // Add focus listener
        editTextView.setOnFocusChangeListener(EditTextFocusListener(editTextView, context, this))


        // Add a click handler
        binding.textView.setOnClickListener(RequestFocusClickListener(this))

        // Add a click handler to the root view to show keyboard when pressing a random location
        setOnClickListener(ShowKeyboardClickListener(this))

        // Hide top divider
        ViewUtils.setVisible(binding.topDividerView, false, false)
    }
}
