package nl.talririx.earlywarning.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import rge.tech.usuarios.R

/** The marker of the warning that the early-warning dot moves and turns toward. */
class EarlyWarningTargetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        setImageResource(R.drawable.ic_ew_exclamation)
    }
}
