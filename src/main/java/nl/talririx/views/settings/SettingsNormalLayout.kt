package nl.talririx.views.settings

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.SwitchCompat
import app.databinding.SettingsNormalBinding
import app.settings3.RadioGroupCheckListener
import rge.tech.usuarios.R

/**
 * A settings row: a title with a switch, or with a value (editable when [onValueChanged] is set),
 * or with a two-item radio group. The switch does not take touches itself; the row's click
 * listener decides what a tap does.
 */
class SettingsNormalLayout : SettingsLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, title: String) : super(context) {
        binding.txtPrimary.text = title
    }

    val binding: SettingsNormalBinding =
        SettingsNormalBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_settings_normal, this, false))

    @JvmField
    val switchView: SwitchCompat = binding.switchView

    @JvmField
    val radioItem1: RadioButton = binding.radioGroupItem1

    @JvmField
    val radioItem2: RadioButton = binding.radioGroupItem2

    /** The same switch as [switchView]. */
    val toggle: SwitchCompat
        get() = switchView

    /** When true the row ignores taps. */
    var suppressClick: Boolean = false
        set(value) {
            field = value
            isClickable = !value
        }

    /** Called with the new value text while the user edits it; null keeps the value read-only. */
    var onValueChanged: ((String) -> Unit)? = null
        set(value) {
            field = value
            binding.valueText.isEnabled = value != null
        }

    init {
        addView(binding.root)
        binding.valueText.isEnabled = false
        binding.valueText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (binding.valueText.hasFocus()) {
                    onValueChanged?.invoke(s?.toString().orEmpty())
                }
            }
        })
        binding.radioGroup.setOnCheckedChangeListener(RadioGroupCheckListener(this))
    }

    /** Shows [text] as the row's value instead of the switch (the export screen's name for it). */
    fun setValue(text: String?) = setValueText(text)

    /** Sets the row's title and shows [value] as its value. */
    fun setTitleAndValue(title: String, value: String?) {
        binding.txtPrimary.text = title
        setValueText(value)
    }

    /** Shows [text] as the row's value instead of the switch. */
    fun setValueText(text: String?) {
        binding.switchView.visibility = View.GONE
        binding.valueText.visibility = View.VISIBLE
        binding.valueText.setText(text)
    }
}
