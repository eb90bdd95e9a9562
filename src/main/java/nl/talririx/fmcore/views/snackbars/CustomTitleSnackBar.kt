package nl.talririx.fmcore.views.snackbars

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import rge.tech.usuarios.databinding.ViewSnackbarTitleBinding
import app.resources.StyleableAttrs
import app.core.coroutines.launchInScope
import kotlin.time.Duration.Companion.seconds

class CustomTitleSnackBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    //STATICS
    companion object {
        private const val DEFAULT_STYLE = 0
        // The hide delay counts from when the snackbar is shown.
        private val HIDE_DELAY = 3.seconds
    }

    //PRIVATE
    private val binding = ViewSnackbarTitleBinding.inflate(LayoutInflater.from(context), this, true)

    private var updateJob: Job? = null

    //PUBLIC
    var title: String? = ""
        set(newValue) {
            field = newValue
            // Null is shown as empty text.
            binding.snackbarTitle.text = newValue ?: ""
        }

    var description: String? = ""
        set(newValue) {
            field = newValue
            binding.snackbarDesc.text = newValue ?: ""
            // Null or blank hides the description row, leaving only the title.
            binding.snackbarDesc.visibility = if(newValue.isNullOrBlank()) View.GONE else View.VISIBLE
        }

    //INIT
    init {
        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs,
                StyleableAttrs.CustomTitleSnackBar,
                DEFAULT_STYLE,
                0
            ).use {
                title = it.getString(2)
                description = it.getString(1)
            }
        }

        //Hidden until shown
        if (!isInEditMode) {
            alpha = 0f
            visibility = View.GONE
        }

        //Set values so these are put on the textviews
        title = title
        // Runs the setters so the description's visibility is set even when no attrs were given.
        description = description
        invalidate()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView !== this || visibility != View.VISIBLE) return

        //Update job
        updateJob?.cancel()
        // Runs on Main because it touches visibility. 3 s after being shown it sets GONE;
        // alpha is left as it is.
        updateJob = launchInScope(Dispatchers.Main) {
            delay(HIDE_DELAY)

            this@CustomTitleSnackBar.visibility = View.GONE
        }
    }
}
