/*
 * Downloads one sound pack as soon as the dialog's view exists, and shows its progress, failure
 * and outcome. onAttach reads the pack from the arguments. onViewCreated styles the views from
 * that pack and calls startDownload, which passes SoundPacksUtil.downloadElbeNia a stored
 * timestamp and two callbacks. Progress updates are posted to the bar as ProgressAnimationRunnable
 * objects, and the result goes to handleDownloadResult. On failure, handleDownloadResult puts back
 * the button text that startDownload saved in idleButtonText and shows the status text as a retry
 * control.
 */
package app.dialog6

import app.analytics2.AnalyticsLogger
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.dialog.BaseViewBindingDialog
import app.databinding.ElbeNiaDownloadBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import configuration.ConfigurationManager
import app.dialog5.InformationDialog
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.models.enums.SoundPacks
import nl.talririx.views.CircleBackgroundImageView
import nl.talririx.views.SimpleProgressBar
import rge.tech.usuarios.R
import app.settings5.PreferenceKeys
import app.settings5.SoundPacksUtil
import app.core.coroutines.dpToPx

/**
 * Downloads a bought sound pack and shows its progress. On success the pack is stored as both the
 * navigation and the warnings pack. Reads ARGS_ELBENIA and ARGS_RESET_ORIENTATION from
 * arguments.
 */
class ElbeNiaBackgroundDownloadDialog : BaseViewBindingDialog() {

    /**
     * Lateinit, so reading it before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var elbeNia: SoundPacks
    var sessionIndex: Int = 0

    var lastDownloadTime: Long = 0

    /**
     * Holds the download button's text from before the first attempt. It is set only once, so a
     * retry, when the button already reads the busy text, does not overwrite it. The failure path
     * puts it back.
     */
    private var idleButtonText: CharSequence? = null

    /**
     * Applies one progress value to a SimpleProgressBar. It is posted through View.post, so the
     * update runs on the main thread whatever thread the download callback uses. The cast throws
     * if the view is not a SimpleProgressBar.
     */
    class ProgressAnimationRunnable(private val view: View, private val progress: Float, private val maxProgress: Float) : Runnable {
        override fun run() {
            val bar: SimpleProgressBar = view as SimpleProgressBar
            bar.setProgress(progress, maxProgress)
        }
    }

    /**
     * Looks up each required child in a fixed order. Before each lookup, missingId is set to the
     * id being checked, so leaving any nested level early leaves that view's id for the exception.
     */
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_sound_pack_background_download, container, false)

        // Every view of the layout must be present; report the first missing one
        var missingId = R.id.elbeNiaBackgroundImageDownload
        val backgroundImage = ViewBindings.findChildViewById<ImageView>(view, R.id.elbeNiaBackgroundImageDownload)
        if (backgroundImage != null) {
            missingId = R.id.elbeNiaDialogDownloadBackgroundCircle
            val circle = ViewBindings.findChildViewById<CircleBackgroundImageView>(
                view,
                R.id.elbeNiaDialogDownloadBackgroundCircle
            )
            if (circle != null) {
                missingId = R.id.elbeNiaDialogDownloadButton
                val downloadButton = ViewBindings.findChildViewById<TextView>(view, R.id.elbeNiaDialogDownloadButton)
                if (downloadButton != null) {
                    missingId = R.id.elbeNiaDialogDownloadCardView
                    val cardView = ViewBindings.findChildViewById<CardView>(view, R.id.elbeNiaDialogDownloadCardView)
                    if (cardView != null) {
                        missingId = R.id.elbeNiaDialogDownloadClose
                        val closeButton = ViewBindings.findChildViewById<FrameLayout>(view, R.id.elbeNiaDialogDownloadClose)
                        if (closeButton != null) {
                            missingId = R.id.elbeNiaDialogDownloadDescription
                            val description = ViewBindings.findChildViewById<TextView>(
                                view,
                                R.id.elbeNiaDialogDownloadDescription
                            )
                            if (description != null) {
                                missingId = R.id.elbeNiaDialogDownloadProgressBar
                                val progressBar = ViewBindings.findChildViewById<SimpleProgressBar>(
                                    view,
                                    R.id.elbeNiaDialogDownloadProgressBar
                                )
                                if (progressBar != null) {
                                    missingId = R.id.elbeNiaDialogDownloadRootView
                                    val rootView = ViewBindings.findChildViewById<ConstraintLayout>(
                                        view,
                                        R.id.elbeNiaDialogDownloadRootView
                                    )
                                    if (rootView != null) {
                                        missingId = R.id.elbeNiaDialogDownloadStatusText
                                        val statusText = ViewBindings.findChildViewById<TextView>(
                                            view,
                                            R.id.elbeNiaDialogDownloadStatusText
                                        )
                                        if (statusText != null) {
                                            missingId = R.id.elbeNiaDialogDownloadText
                                            // This text view must exist, but it is not passed to
                                            // the binding.
                                            if (ViewBindings.findChildViewById<TextView>(
                                                    view,
                                                    R.id.elbeNiaDialogDownloadText
                                                ) != null
                                            ) {
                                                missingId = R.id.elbeNiaDialogDownloadTitle
                                                val title = ViewBindings.findChildViewById<TextView>(
                                                    view,
                                                    R.id.elbeNiaDialogDownloadTitle
                                                )
                                                if (title != null) {
                                                    // The inflated root must itself be a
                                                    // ConstraintLayout; otherwise this cast throws
                                                    // instead of reporting a missing view.
                                                    return ElbeNiaDownloadBinding(
                                                        view as ConstraintLayout, backgroundImage, circle,
                                                        downloadButton, cardView, closeButton, description,
                                                        progressBar, rootView, statusText, title
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:id/name form, so the message names the layout
        // entry exactly.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read in onAttach so elbeNia is set before onViewCreated. A missing argument makes the
        // cast throw.
        elbeNia = arguments?.getSerializable("ARGS_ELBENIA") as SoundPacks
        // Defaults to true only when arguments is null; if a bundle exists but lacks the key,
        // getBoolean returns false.
        resetOrientation = arguments?.getBoolean("ARGS_RESET_ORIENTATION") ?: true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as ElbeNiaDownloadBinding

        val context = view.context
        val cardView = binding.cardView
        val backgroundImage = binding.backgroundImage

        backgroundImage.setImageDrawable(elbeNia.getBackground(context))
        binding.title.text = elbeNia.getShortName(context)
        // The download button only dismisses the dialog; its text color comes from the pack's
        // button color.
        binding.downloadButton?.let {
            it.setTextColor(ContextCompat.getColor(context, elbeNia.getButtonColor()))
            it.setOnClickListener {
                dismiss()
            }
        }
        // Three packs have their own description; every other pack gets the generic text formatted
        // with its short name.
        binding.description.text = when (elbeNia) {
            SoundPacks.BRABO -> getString(R.string.sound_pack_dialog_description_brabo)
            SoundPacks.OLAV_MOL -> getString(R.string.sound_pack_dialog_description_olav_mol)
            SoundPacks.ENZO_KNOL -> getString(R.string.sound_pack_dialog_description_enzo_knol)
            else -> getString(R.string.sound_pack_dialog_description, elbeNia.getShortName(context))
        }

        // Five packs choose a tinted circle. The when is a statement, so any other pack keeps the
        // layout's own circle background and alpha.
        binding.circle.apply {
            when (elbeNia) {
                SoundPacks.DEFAULT, SoundPacks.JE_BROER, SoundPacks.BRABO -> {
                    background = ContextCompat.getDrawable(context, R.drawable.white_circle_bg)
                    alpha = 0.1f
                }
                SoundPacks.ENZO_KNOL, SoundPacks.OLAV_MOL -> {
                    background = ContextCompat.getDrawable(context, R.drawable.black_circle_bg)
                    alpha = 0.5f
                }
            }
        }

        // Pushes the card below the top filler plus 16 dp. With a 48 px filler and 16.dpToPx()
        // giving 32, topMargin becomes 80 px. The params are assigned back so the new margin takes
        // effect.
        val layoutParams = cardView.layoutParams as ViewGroup.MarginLayoutParams
        val topFiller = view.context.resources.getDimension(R.dimen.top_filler_height).toInt()
        layoutParams.topMargin = topFiller + 16.dpToPx().toInt()
        cardView.layoutParams = layoutParams

        // Cancels rather than dismisses, unlike the download button.
        binding.closeButton.setOnClickListener {
            dialog?.cancel()
        }
        val rootView = binding.rootView
        // Uses the pack's own background when it has one. Otherwise it builds a top-left to
        // bottom-right gradient from the pack's two gradient colors, rounds its corners by 10 dp
        // and insets it by 16 dp on every side.
        rootView.background = if (elbeNia.getBackground(context) != null) {
            elbeNia.getBackground(context)
        } else {
            GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(
                    ContextCompat.getColor(context, elbeNia.getGradientsRes().first),
                    ContextCompat.getColor(context, elbeNia.getGradientsRes().second)
                )
            ).apply {
                cornerRadius = 10.dpToPx()
            }.run {
                InsetDrawable(this, 16.dpToPx().toInt())
            }
        }

        // Hidden until a download fails; clicking it then retries through startDownload.
        val statusText = binding.statusText
        statusText.setOnClickListener {
            startDownload()
        }
        statusText.visibility = View.GONE

        // The download starts as soon as the view is ready, without waiting for a click.
        startDownload()
    }

    /**
     * Puts the views into the busy state and starts a download. The status text calls it again
     * after a failure. Without a context, no download starts and the views stay busy.
     */
    fun startDownload() {
        val binding = binding as ElbeNiaDownloadBinding

        if (idleButtonText == null) idleButtonText = binding.downloadButton.text
        binding.downloadButton.text = getString(R.string.busy_dotted)
        // Progress restarts at 0 of 1, so a retry does not show the previous attempt's value.
        binding.progressBar.apply {
            setProgress(0.0f, 1.0f)
            visibility = View.VISIBLE
        }
        binding.statusText.visibility = View.GONE
        context?.let { context ->
            SoundPacksUtil.downloadElbeNia(
                elbeNia, context, (this.context?.let { currentContext ->
                    if (SoundPacksUtil.isDownloaded(
                            currentContext,
                            elbeNia
                        )
                    ) {
                        // For a pack already on the device, the value passed on is the timestamp
                        // stored in the elbeNiaLastCheckedIfModified map under modifiedSinceKey().
                        // A pack not yet downloaded, an absent key or a null parse all give 0L.
                        val lastChecked = PreferenceKeys.elbeNiaLastCheckedIfModified
                        // Falls back to the JSON of the key's default value, so an unset
                        // preference still parses into a map.
                        PreferenceManager.getDefaultSharedPreferences(currentContext).getString(
                            lastChecked.key,
                            Gson().toJson(lastChecked.defaultValue)
                        ).run {
                            // The boxed Long in the type token makes Gson build Long values; with
                            // a raw map, Gson would read the numbers as Double.
                            Gson().fromJson<HashMap<String, Long>>(
                                this,
                                TypeToken.getParameterized(
                                    HashMap::class.java,
                                    String::class.java,
                                    Long::class.javaObjectType
                                ).type
                            )
                        }?.get(modifiedSinceKey())
                    } else {
                        null
                    }
                }
                    ?: 0L),
                { success: Boolean ->
                    handleDownloadResult(elbeNia, success)
                }) { progress, max ->
                binding.progressBar.post(ProgressAnimationRunnable(binding.progressBar, progress, max))
            }
        }
    }

    /**
     * Receives the download outcome. On success it writes local as JSON to the navigation and
     * spoken-warnings preferences, then notifies ConfigurationManager. On failure it shows the
     * retry state and an error dialog. Both paths log an analytics event, and nothing happens if
     * the fragment has no context.
     */
    fun handleDownloadResult(local: SoundPacks?, success: Boolean) {
        context?.let { context ->
            if (success) {
                // Store the downloaded elbenia
                val navigationKey = PreferenceKeys.navigationInstructionElbeNia
                // Writes only when the stored JSON differs from local's JSON; an unset key is
                // compared as the JSON of its default value.
                if (PreferenceManager.getDefaultSharedPreferences(context)
                        .getString(navigationKey.key, Gson().toJson(navigationKey.defaultValue)) != Gson().toJson(local)
                ) {
                    navigationKey.putString(context, Gson().toJson(local))
                }
                val warningsKey = PreferenceKeys.spokenWarningsElbeNia
                if (PreferenceManager.getDefaultSharedPreferences(context)
                        .getString(warningsKey.key, Gson().toJson(warningsKey.defaultValue)) != Gson().toJson(local)
                ) {
                    warningsKey.putString(context, Gson().toJson(local))
                }
                // Called on every success, even when neither preference changed.
                ConfigurationManager.navigationInstructionsElbeNiaChanged()
            } else {
                val binding = binding as ElbeNiaDownloadBinding
                // Hides the bar and reveals the status text as the retry control.
                binding.downloadButton.text = idleButtonText
                binding.progressBar.visibility = View.GONE
                binding.statusText.visibility = View.VISIBLE
                val informationDialog = InformationDialog(
                    context,
                    R.string.common_oops,
                    R.string.sound_pack_download_dialog_error
                )
                informationDialog.show()
            }

            // The pack is logged from the elbeNia field, not from local, and whatsnew is always
            // sent as true.
            AnalyticsLogger.logEventWithParams(
                context, "elbenia_download",
                StringParam("status", if (success) "success" else "failed"),
                StringParam("elbenia", "${elbeNia.iapIdentifier}"),
                StringParam("whatsnew", "true"),
            )
        }
    }

    /**
     * Builds the map key from the pack's short name: a short name X gives X_modified_since. With
     * no context, the template yields null_modified_since.
     */
    fun modifiedSinceKey() = "${context?.let { elbeNia.getShortName(it) }}_modified_since"
}
