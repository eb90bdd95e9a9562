package nl.talririx.views

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.compose.animation.core.TargetedDispatcher
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.ui3.OdometerFocusClickListener
import pairing.ShowKeyboardClickListener
import rge.tech.usuarios.R
import app.text.TextChangeListener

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
    inputField.addTextChangedListener(TextChangeListener(TargetedDispatcher(this, 1), 0))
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
