/*
 * Shows a screen in the activation flow where the user agrees to the privacy terms before
 * continuing. setBinding builds the binding from the inflated layout. onViewCreated styles the
 * description so that tapping its marked part opens the privacy policy, and it hands the checkbox
 * and continue button to listener classes. The fragment also watches the vehicle profiles: once a
 * profile with isTalveRaProfile is seen, it opens TalveRaMainActivity and finishes the host
 * activity. onResume repeats that check for users with the entitlement.
 */
package nl.talririx.features.talvera.activation

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.base.fragment.BaseBindingFragment
import app.databinding.TalveRaAcceptPrivacyPolicyBinding
import app.core.coroutines.applyHashtagSpans
import app.talvera.support.TalveRaHelper
import language.LanguageManager
import nl.talririx.features.talvera.main.TalveRaMainActivity
import nl.talririx.fmcore.utils.span.SimpleColorSpan
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeImageView
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.views.nightmode.NightmodeCheckBox
import app.talvera.repository.VehicleProfileRepository
import rge.tech.usuarios.R
import app.text.CallbackSpan

class TalveRaAcceptPrivacyPolicyFragment : BaseBindingFragment<TalveRaAcceptPrivacyPolicyBinding>() {
    /**
     * Public mutable flag. It is set in onViewCreated from whether the user is in the trial.
     */
    var termsAccepted = false
    /**
     * Public mutable flag that no code in this class writes.
     */
    var privacyAccepted = false

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): TalveRaAcceptPrivacyPolicyBinding {
        // The layout is inflated without a parent. Its root is then cast to
        // NightmodeConstraintLayout, and any other root type throws ClassCastException.
        val view = inflater.inflate(R.layout.fragment_trip_logging_accept_privacy_policy, null, false)

        // Returns Nothing, so each failed lookup below throws a NullPointerException that names
        // the missing view's resource.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val acceptCheckBox = ViewBindings.findChildViewById<NightmodeCheckBox>(view, R.id.acceptCheckBox)
            ?: missingView(R.id.acceptCheckBox)
        val acceptFirstText = ViewBindings.findChildViewById<TextView>(view, R.id.acceptFirstText)
            ?: missingView(R.id.acceptFirstText)
        val layout = view as NightmodeConstraintLayout
        // Only the presence of these views is checked. The found views are not stored.
        ViewBindings.findChildViewById<NightmodeImageView>(view, R.id.activateTalveRaIcon)
            ?: missingView(R.id.activateTalveRaIcon)
        ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.activateTalveRaTitle)
            ?: missingView(R.id.activateTalveRaTitle)
        val continueButton = ViewBindings.findChildViewById<MultiButton>(view, R.id.continueButton)
            ?: missingView(R.id.continueButton)
        val talveRaAcceptTermsDescription =
            ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.talveRaAcceptTermsDescription)
                ?: missingView(R.id.talveRaAcceptTermsDescription)
        // Arguments are positional, so their order must match the constructor parameters of
        // TalveRaAcceptPrivacyPolicyBinding.
        return TalveRaAcceptPrivacyPolicyBinding(
            layout,
            acceptCheckBox,
            acceptFirstText,
            continueButton,
            talveRaAcceptTermsDescription,
            continueButton,
            acceptFirstText
        )
    }

    /**
     * The page title is empty.
     */
    override fun getPageTitle(): String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        binding?.apply {
            // Without a link movement method, the clickable span in this text would not react to
            // taps.
            talveRaAcceptTermsDescription.movementMethod = LinkMovementMethod.getInstance()
            // The three spans (colour, bold, and a callback that opens the policy) go to
            // applyHashtagSpans. If that throws, the plain string is shown without styling or a
            // tap target, so the screen still renders.
            talveRaAcceptTermsDescription.text = try {
                getString(R.string.trip_logging_privacy_description).applyHashtagSpans(
                    listOf(
                        SimpleColorSpan(ContextCompat.getColor(context, R.color.button_light_blue)),
                        StyleSpan(Typeface.BOLD),
                        CallbackSpan
                        {
                            showPrivacyPolicy()
                        }
                    )
                )
            } catch (e: Exception) {
                getString(R.string.trip_logging_privacy_description)
            }
            // Links should not be highlighted when tapped
            talveRaAcceptTermsDescription.highlightColor = Color.TRANSPARENT

            // The listener gets the whole binding, so it can reach views beyond the checkbox.
            acceptCheckBox.setOnCheckedChangeListener(ActivationCheckedChangeListener(this))
        }

        // This is recomputed every time the view is created, so returning to the screen reflects
        // the current trial state.
        termsAccepted = TalveRaHelper.isInTalveRaTrial(requireContext())

        // Observing with viewLifecycleOwner ties the subscription to the view, so it stops when
        // the view is destroyed. Null emissions and profiles without isTalveRaProfile are ignored.
        VehicleProfileRepository.getInstance(requireContext()).vehicleProfiles.observe(viewLifecycleOwner) {
            // Only end activation when a trip logging profile is set
            if (it != null && it.isTalveRaProfile) {
                // The activity can be null while the fragment is detached. In that case no
                // navigation happens.
                activity?.let { activity ->
                    activity.startActivity(Intent(activity, TalveRaMainActivity::class.java))
                    // Finishing removes the activation screen, so back from the main screen does
                    // not return here.
                    activity.finish()
                }
            }
        }

        binding?.apply {
            // The continue button only gets a listener if an activity is attached at this moment.
            // Otherwise the button does nothing.
            activity?.let { activity ->
                this.continueButton.setOnClickListener(
                    AcceptPrivacyPolicyClickListener(this, this@TalveRaAcceptPrivacyPolicyFragment, activity)
                )
            }
        }
    }

    /** Opens the privacy policy in the app's language. */
    fun showPrivacyPolicy() {
        // Returns without action when the fragment is not attached. The URL string resource is
        // formatted with the language code from LanguageManager.resolveFallbackLocale.
        val context = context ?: return
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.url_privacy_policy, LanguageManager.resolveFallbackLocale(context).languageCode())),
            ),
        )
    }

    /**
     * Reads the current profile value once, without observing. This covers a profile that was
     * already set while the screen was not showing, but only for users with the entitlement.
     */
    override fun onResume() {
        super.onResume()

        activity?.let { activity ->
            if (TalveRaHelper.hasTalveRaEntitlement(activity)) {
                VehicleProfileRepository.getInstance(activity).vehicleProfiles.value?.also { vProfile ->
                    if (vProfile.isTalveRaProfile) {
                        activity.startActivity(Intent(activity, TalveRaMainActivity::class.java))
                        activity.finish()
                    }
                }
            }
        }
    }
}
