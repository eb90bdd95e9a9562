package nl.talririx.features.pribetra.views.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.databinding.PribeTraBinding
import app.pribetra.PribeTraListViewModel
import app.obvitra.BackClickListener
import app.obvitra.PribeTraToolbarAction
import nl.talririx.controllers.activities.base.BaseViewBindingActionBarActivity
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.views.CenteredActionToolbar
import rge.tech.usuarios.R

class PribeTraActivity : BaseViewBindingActionBarActivity<PribeTraBinding>() {
    val viewModel by viewModels<PribeTraListViewModel>()

    /**
     * The toolbar comes from the binding, so it can't be reached before the binding is inflated.
     */
    override val actionBarToolbar: CenteredActionToolbar
        get() = pribeTraToolbar

    val pribeTraToolbar: CenteredActionToolbar
        get() = (binding as PribeTraBinding).pribeTraToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set supported toolbar actionbar
        setSupportActionBar((binding as PribeTraBinding).pribeTraToolbar)

        // Presets navigation action
        pribeTraToolbar.apply {
            // Set on back click listener
            setNavigationOnClickListener(BackClickListener(this@PribeTraActivity))

            // Set toolbar action
            actionStyle = PribeTraToolbarAction(this, this@PribeTraActivity)
            // If no action view exists, no listener is attached.
            ensureActionView()?.apply {
                listener = actionStyle
            }

            // Get user country
            val retentionDays = viewModel.retentionDaysData.value
            val userCountry = UserCountries.getValues(retentionDays ?: 0)
            val countryCode = userCountry.countryCode.uppercase()
            ensureActionView()?.apply {
                binding.textView.text = countryCode
            }
        }

        // Set this content to edge edge view
        setupEdgeToEdge(this, binding.pribeTraToolbar)

        // Observe live data
        viewModel.retentionDaysData.observe(this, ::setUserCountryCode)
        // While fetching, the toolbar action is disabled so it can't start another request.
        viewModel.fetchingLiveData.observe(this, ::toggleProgress)

        // Set status bar color
        window.statusBarColor = ContextCompat.getColor(this, R.color.primaryColor)
    }

    /**
     * Shows the upper-cased code of the selected country in the toolbar action.
     *
     * @param retentionDays value passed to [UserCountries.getValues]
     */
    private fun setUserCountryCode(retentionDays : Int?) {
        val userCountry = UserCountries.getValues(retentionDays ?: 0)
        pribeTraToolbar.ensureActionView()?.apply {
            binding.textView.text = userCountry.countryCode.uppercase()
        }
    }

    /**
     * Disables the toolbar action while data is being fetched.
     *
     * @param show whether fetching is in progress
     */
    private fun toggleProgress(show : Boolean?) {
        // A null value counts as not fetching, which leaves the action enabled.
        pribeTraToolbar.ensureActionView()?.isEnabled = show != true
    }

    // Inflates the layout and binds its required toolbar
    override fun inflateBinding(): PribeTraBinding {
        // Inflated without a parent; the root must be a ConstraintLayout or the cast below throws.
        val view = layoutInflater.inflate(R.layout.activity_flits_history, null, false)
        val toolbar = ViewBindings.findChildViewById<CenteredActionToolbar>(view, R.id.pribeTraToolbar)
        // A layout without the toolbar fails at once and names the missing ID.
        if (toolbar == null) {
            val resourceName = view.resources.getResourceName(R.id.pribeTraToolbar)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return PribeTraBinding(view as ConstraintLayout, toolbar)
    }
}
