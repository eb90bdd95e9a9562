package nl.talririx.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.ui3.OdometerFocusClickListener
import pairing.ShowKeyboardClickListener
import rge.tech.usuarios.R
import app.text.TextChangeListener
import app.core.coroutines.ViewUtils
import app.core.coroutines.dpToPixels
import nl.talririx.fmcore.views.nightmode.NightmodeTextView

/**
 * Input view for entering an odometer value.
 */
@StabilityInferred(parameters = 0)
class OdometerEditText(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

  val value: MutableLiveData<Int> = MutableLiveData(DEFAULT_VALUE)

  val digitContainer: LinearLayout

  val cursor: ImageView

  val inputField: EditText

  companion object {
    const val DEFAULT_VALUE = 0
  }

  init {
    inflate(context, R.layout.view_odometer, this)
    digitContainer = findViewById(R.id.odometerViewContainer)
    cursor = findViewById(R.id.cursor)
    inputField = findViewById(R.id.invisibleEditText)
    cursor.setOnClickListener(ShowKeyboardClickListener(this))
    digitContainer.setOnClickListener(OdometerFocusClickListener(this))
    inputField.addTextChangedListener(TextChangeListener({ text: String -> onInputChanged(text) }, 0))
  }

  /**
   * Adds a digit view when text grew by one character and removes the last one when it shrank by one;
   * the cursor shows while fewer than 7 characters are entered.
   */
  private fun onInputChanged(text: String) {
    ViewUtils.setVisible(cursor, text.length < 7, false)
    // While the stored count is null, no digit view is touched, but the count is still recorded.
    value.value?.let {
      if (text.length > it) {
        val tv = NightmodeTextView(context, null)
        tv.text = text.last().toString()
        tv.textSize = 32f
        tv.gravity = Gravity.CENTER
        tv.setTypeface(tv.typeface, Typeface.BOLD)
        tv.setDayTextColor(R.color.primaryColorTint)
        tv.setNightTextColor(R.color.nightmodeBlack)
        tv.setDayBackground(ContextCompat.getDrawable(tv.context, R.drawable.bg_odometer_number_day))
        tv.setNightBackground(ContextCompat.getDrawable(tv.context, R.drawable.bg_odometer_number_night))
        // Each digit cell is 40 by 60 dp with a 2 dp margin on each side.
        val params = LayoutParams(dpToPixels(40), dpToPixels(60))
        params.marginStart = dpToPixels(2)
        params.marginEnd = dpToPixels(2)
        tv.layoutParams = params
        digitContainer.addView(tv)
      } else if (text.length < it) {
        digitContainer.removeViewAt(digitContainer.childCount - 1)
      }
    }
    value.value = text.length
  }

  /**
   * Set the autofilled value for the odometer view.
   */
  fun setOdometerText(odometer: String) {
    // Resets the value and digit views before the digits are replayed.
    value.value = DEFAULT_VALUE
    digitContainer.removeAllViews()
    var text = ""
    // Characters are fed one at a time, so the text listener sees each prefix ("1", "12", "123")
    // as if typed. An empty string only resets; the input field keeps its old text.
    odometer.forEach {
      text += it
      inputField.setText(text)
      inputField.setSelection((inputField.length()))
    }
  }

}
