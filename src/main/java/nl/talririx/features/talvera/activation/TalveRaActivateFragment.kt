/*
 * Shows one onboarding page: a day and a night icon, a title and a description, all given as
 * resource ids. Those ids are stored in the fragment's arguments and read back through getters in
 * onViewCreated, after setBinding has built the view. Any touch on the page's root runs the
 * onClick lambda.
 */
package nl.talririx.features.talvera.activation

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBindings
import app.base.fragment.BaseBindingFragment
import app.databinding.TalveRaActivateFragmentBinding
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeImageView
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import rge.tech.usuarios.R

/**
 * One onboarding page, created through newInstance. Its ids are kept in the arguments, so a page
 * restored through the no-arg constructor shows them too.
 */
class TalveRaActivateFragment : BaseBindingFragment<TalveRaActivateFragmentBinding>() {
    /**
     * Each getter reads the arguments again on every access. requireArguments throws
     * IllegalStateException if none were set, and getInt returns 0 for a missing key.
     */
    private val dayIconId: Int get() = requireArguments().getInt("dayIconId")
    private val nightIconId: Int get() = requireArguments().getInt("nightIconId")
    private val titleId: Int get() = requireArguments().getInt("titleId")
    private val descriptionId: Int get() = requireArguments().getInt("descriptionId")
    /**
     * The lambda lives only in this instance and is not saved in arguments; a restored page stops
     * its pager's slideshow.
     */
    private var onClick: () -> Unit = { (parentFragment as? TalveRaActivateViewPagerFragment)?.cancelAutoAdvance() }

    companion object {
        /**
         * Use this instead of the bare constructor so the arguments are filled. onClick is
         * assigned after construction and replaces the default lambda.
         */
        fun newInstance(@DrawableRes dayIconId: Int, @DrawableRes nightIconId: Int, @StringRes titleId: Int, @StringRes descriptionId: Int, onClick: () -> Unit): TalveRaActivateFragment {
            return TalveRaActivateFragment().apply {
                arguments = Bundle().apply {
                    putInt("dayIconId", dayIconId)
                    putInt("nightIconId", nightIconId)
                    putInt("titleId", titleId)
                    putInt("descriptionId", descriptionId)
                }
                this.onClick = onClick
            }
        }
    }

    /**
     * The inflated root must be a NightmodeConstraintLayout, or the cast below throws
     * ClassCastException.
     */
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): TalveRaActivateFragmentBinding {
        val view = inflater.inflate(R.layout.fragment_trip_logging_activate, null, false)
        val layout = view as NightmodeConstraintLayout

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val description = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.activateTalveRaDescription)
            ?: missingView(R.id.activateTalveRaDescription)
        val icon = ViewBindings.findChildViewById<NightmodeImageView>(view, R.id.activateTalveRaIcon)
            ?: missingView(R.id.activateTalveRaIcon)
        val title = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.activateTalveRaTitle)
            ?: missingView(R.id.activateTalveRaTitle)
        // Arguments are positional and must match the constructor of
        // TalveRaActivateFragmentBinding. The layout view is passed both as the root and for the
        // next parameter.
        return TalveRaActivateFragmentBinding(layout, layout, description, icon, title)
    }

    override fun getPageTitle(): String = ""

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The listener fires for every touch event of a gesture, such as down, move and up,
            // not once per tap. Returning true consumes those events at the root.
            layout.setOnTouchListener { _, _ ->
                onClick.invoke()
                true
            }

            // Both drawables are given to the icon view.
            activateTalveRaIcon.setDayDrawable(dayIconId)
            activateTalveRaIcon.setNightDrawable(nightIconId)

            // A title or description id of 0, which is what a missing argument reads as, makes
            // setText throw Resources.NotFoundException.
            activateTalveRaTitle.setText(titleId)
            activateTalveRaDescription.setText(descriptionId)
        }
    }
}
