/*
 * Shows a two-step consent dialog that asks the user to share extra trip information. The view
 * model's stepFlow decides which text group is visible and which listeners the two buttons carry.
 * handleAction advances from DEFAULT to EXTRA_INFORMATION and then records consent, while
 * handleDismiss stores a maybe-later flag and records refusal. Consent goes to a preference and to
 * the current account user, and the host hears of it through consentCallback. Each choice is
 * logged as a privacy_whatsnew event tagged with its screen.
 */
package app.privacy.dialogs

import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import app.account2.AccountManager
import app.analytics2.logEventWithParams
import app.core.coroutines.dpToPixels
import app.core.coroutines.setBottomMargin
import app.core.coroutines.toBoldHashtagSpannable
import app.databinding.GroupedInfoBinding
import app.lifecycle.observer.FlowObserver
import app.progress.ContextUtils
import app.settings5.PreferenceKeys
import java.util.regex.Pattern
import nl.talririx.fmcore.data.model.StringParam
import privacy.consent.ConsentResult
import privacy.viewmodels.ImproveFmViewModel
import privacy.viewmodels.ImproveFmViewModel.Step
import rge.tech.usuarios.R

class ImproveFmDialog : DialogFragment() {
    /**
     * Built directly on first access instead of through a ViewModelProvider, so a recreated
     * fragment gets a fresh instance.
     */
    val viewModel by lazy { ImproveFmViewModel() }

    /**
     * Set by the host. It receives ACCEPTED from handleAction on the second step, and DENIED only
     * from handleDismiss on the second step.
     */
    var consentCallback: ((ConsentResult) -> Unit)? = null

    /**
     * Assigned in onCreateView, and handleDismiss and applyConsent read it, so neither may run
     * before the view exists.
     */
    private lateinit var binding: GroupedInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransparentCustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GroupedInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Phones are locked to portrait while the dialog is started. onStop resets the activity to
        // unspecified, replacing whatever orientation it had requested before.
        if (ContextUtils.isPhone(requireContext())) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onStop() {
        super.onStop()

        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // Lets the window draw behind the system bars, which is why firstButton's bottom
            // margin is adjusted below.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        // Observes stepFlow only between ON_START and ON_STOP of the view lifecycle. Each emission
        // rewires both buttons, replacing the listeners set later in this method.
        FlowObserver(
            viewLifecycleOwner.lifecycle,
            viewModel.stepFlow,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP
        ) { step ->
            binding.apply {
                when (step) {
                    Step.DEFAULT -> {
                        firstGroup.visibility = View.VISIBLE
                        secondGroup.visibility = View.GONE
                        divider.visibility = View.GONE

                        secondButton.setText(getString(R.string.more_information))
                        firstButton.setOnClickListener(SecondaryDefaultClick(this@ImproveFmDialog))
                        secondButton.setOnClickListener(PrimaryDefaultClickAlt(this@ImproveFmDialog))
                    }
                    Step.EXTRA_INFORMATION -> {
                        firstGroup.visibility = View.GONE
                        secondGroup.visibility = View.VISIBLE
                        divider.visibility = View.VISIBLE

                        secondButton.setText(getString(R.string.yes_i_agree))
                        firstButton.setOnClickListener(SecondaryExtraInfoClick(this@ImproveFmDialog))
                        secondButton.setOnClickListener(PrimaryExtraInfoClick(this@ImproveFmDialog))
                    }
                }
            }
        }

        binding.apply {
            // From API 30 the button margin follows the system gesture inset, and older versions
            // get a fixed 60 dp bottom margin.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ViewCompat.setOnApplyWindowInsetsListener(firstButton, InsetsMarginListener())
            } else {
                firstButton.setBottomMargin(60.dpToPixels())
            }

            // Initial listeners, which are replaced whenever the step observer runs.
            firstButton.setOnClickListener(ClickDispatcher(this@ImproveFmDialog, 0))
            secondButton.setOnClickListener(PrimaryDefaultClick(this@ImproveFmDialog))
            icon.setOnClickListener(PrivacyBackClickListener(this@ImproveFmDialog))

            firstText.text = getString(R.string.help_improve_fm_extra_info).toBoldHashtagSpannable()

            // Builds the second text word by word. A word containing # switches bold on and one
            // containing _ switches underline on, and each stays on through the word ending with
            // that marker. Markers are stripped, so "a #b c# d" shows b and c in bold.
            val spanArray = getString(R.string.help_improve_fm_extra_info_2).split(Pattern.compile(" "))
            var previousPartBoolean = false
            var previousPartUnderscore = false
            val stringBuilder = SpannableStringBuilder()
            for (spanString in spanArray) {
                if (spanString.contains("#")) {
                    previousPartBoolean = true
                }
                if (spanString.contains("_")) {
                    previousPartUnderscore = true
                }

                // With both markers active, the word gets an UnderlineSpan and a bold StyleSpan
                // over its whole length.
                if (previousPartBoolean && previousPartUnderscore) {
                    val spanStringReplaced = spanString.replace("#", "").replace("_", "")
                    val s = SpannableString(spanStringReplaced)
                    s.setSpan(UnderlineSpan(), 0, spanStringReplaced.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    s.setSpan(StyleSpan(Typeface.BOLD), 0, spanStringReplaced.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    stringBuilder.append(s)
                } else if (previousPartBoolean) {
                    val spanStringReplaced = spanString.replace("#", "")
                    stringBuilder.append(spanStringReplaced, StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } else if (previousPartUnderscore) {
                    val spanStringReplaced = spanString.replace("_", "")
                    stringBuilder.append(spanStringReplaced, UnderlineSpan(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    stringBuilder.append(spanString)
                }
                // The space is appended unstyled after every word, including the last, so spans
                // cover words but not the gaps between them.
                stringBuilder.append(" ")
                // Flags are cleared only after the word is appended, so the word carrying the
                // closing marker is still styled.
                if (spanString.endsWith("#")) {
                    previousPartBoolean = false
                }
                if (spanString.endsWith("_")) {
                    previousPartUnderscore = false
                }
            }
            secondText.text = SpannableString.valueOf(stringBuilder)

            thirdText.text = getString(R.string.help_improve_fm_extra_info_3).toBoldHashtagSpannable()

            // Tapping the title opens the privacy policy page.
            titleText.setOnClickListener(PrivacyPolicyClickListener(this@ImproveFmDialog, this))
        }
    }

    /**
     * The step argument, not viewModel.step, picks the branch. DEFAULT only moves forward and
     * logs, while EXTRA_INFORMATION reports acceptance, persists it and closes the dialog.
     */
    fun handleAction(step: Step) {
        when (step) {
            Step.DEFAULT -> {
                viewModel.setStep(Step.EXTRA_INFORMATION)
                context?.let { ctx ->
                    ctx.logEventWithParams(
                        "privacy_whatsnew",
                        StringParam("screen", "screen one"),
                        StringParam("action", "more info")
                    )
                }
            }
            Step.EXTRA_INFORMATION -> {
                consentCallback?.invoke(ConsentResult.ACCEPTED)
                applyConsent(true)
                dismiss()

                // The analytics event is skipped if context is null at this point.
                context?.let { ctx ->
                    ctx.logEventWithParams(
                        "privacy_whatsnew",
                        StringParam("screen", "screen two"),
                        StringParam("action", "accepted")
                    )
                }
            }
        }
    }

    /**
     * Handles maybe later from either step: it sets helpImproveFmMaybeLater, stores refusal and
     * dismisses. The callback gets DENIED only from EXTRA_INFORMATION and only while context is
     * non-null.
     */
    fun handleDismiss(step: Step) {
        PreferenceKeys.helpImproveFmMaybeLater.putBoolean(binding.root.context, true)

        applyConsent(false)

        dismiss()

        context?.let { ctx ->
            when (step) {
                Step.DEFAULT -> {
                    ctx.logEventWithParams(
                        "privacy_whatsnew",
                        StringParam("screen", "screen one"),
                        StringParam("action", "maybe later")
                    )
                }
                Step.EXTRA_INFORMATION -> {
                    consentCallback?.invoke(ConsentResult.DENIED)

                    ctx.logEventWithParams(
                        "privacy_whatsnew",
                        StringParam("screen", "screen two"),
                        StringParam("action", "maybe later")
                    )
                }
            }
        }


    }

    /**
     * Writes the choice to the sentExtraInformation preference and, when an account user exists,
     * to its share-trip setting, so with no user only the preference changes.
     */
    private fun applyConsent(consent: Boolean) {
        PreferenceKeys.sentExtraInformation.putBoolean(binding.root.context, consent)
        val user = AccountManager.getInstance(binding.root.context).user
        user?.setShareTripInformation(consent)
    }
}
