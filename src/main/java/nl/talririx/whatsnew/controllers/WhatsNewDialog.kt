/*
 * Shows one WhatsNewItem in a full-screen dialog: a localized title, subtitle and description
 * rendered as Markdown, an optional call-to-action button that opens a link, a day image with an
 * optional night variant, and optional confetti. onCreate sets the theme, onCreateView inflates
 * the binding, and onViewCreated fills the views, sends the "opened" event and goes edge-to-edge.
 * The two Picasso targets share doneLoading, so the loader is swapped for the image only once
 * every needed bitmap has arrived. The night-mode subscription set up at the end of setupView is
 * released in onDestroyView, and isFromContinue keeps a call-to-action dismissal from also
 * counting as a close.
 */
package nl.talririx.whatsnew.controllers

import org.commonmark.node.StrongEmphasis
import app.analytics.trackEvent
import app.config2.ReportCache
import locale.LocaleResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.github.jinatonic.confetti.CommonConfetti
import databinding.WhatsNewDialogBinding
import dagger.hilt.android.EntryPointAccessors
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonSpansFactory
import language.Language
import app.logging.LogTags as Loggers
import app.log2.AppLog
import app.logtype.LogType
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import nl.talririx.whatsnew.models.WhatsNewItem
import io.noties.markwon.core.CorePlugin
import rge.tech.usuarios.R
import app.whatsnewconfig.AppConfigType
import app.whatsnew3.WhatsNewImageManager

class WhatsNewDialog : DialogFragment() {
    /**
     * Must be set before the dialog is shown, because setupView reads it once. When it is null,
     * the button is hidden, the subtitle is gone and the title and description are left unset.
     */
    var whatsNewItem: WhatsNewItem? = null
    private lateinit var binding: WhatsNewDialogBinding
    /**
     * Shared by both image targets. The first bitmap to arrive sets it to true, and the second one
     * then reveals the image.
     */
    private var doneLoading: Boolean = false
    /**
     * Set only by the call-to-action click, so that dismiss skips the "closed" event for that
     * path.
     */
    private var isFromContinue: Boolean = false
    /**
     * Unsubscribes from the night-mode bus. setupNightmodeBus calls it before subscribing again,
     * and onDestroyView calls it and then clears it.
     */
    private var disposeNightmodeBus: (() -> Unit)? = null

    /**
     * The subscription callback touches binding.root and the dialog window, so it is released
     * before the view goes away.
     */
    override fun onDestroyView() {
        disposeNightmodeBus?.invoke()
        disposeNightmodeBus = null
        super.onDestroyView()
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        // Style 0 is DialogFragment.STYLE_NORMAL; the look comes entirely from the transparent
        // theme.
        setStyle(0, R.style.TransparentCustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own inflater with no parent. binding must exist before
        // onViewCreated, which reads it through setupView.
        binding = WhatsNewDialogBinding.inflate(getLayoutInflater())
        return binding.root
    }

    /**
     * The super call runs first, then the "closed" event is sent unless the call-to-action started
     * the dismissal. When the fragment has no context, nothing is sent.
     */
    override fun dismiss() {
        super.dismiss()
        if (!isFromContinue) {
            context?.let { context -> trackEvent(context, "dynamic_whatsnew_closed", mapOf(getAnalyticsID())) }
        }
    }

    override fun onStart() {
        super.onStart()

        // For logging/debugging purposes
        val logType = LogType.WHATS_NEW
        // logType is fixed to WHATS_NEW, so this always yields whatsNewLogger; the other branches
        // only make the when exhaustive. The logger may be null, hence the safe call below.
        val logger =
            when (logType) {
                LogType.DEFAULT -> Loggers.defaultLogger
                LogType.NAVIGATION -> Loggers.navigationLogger
                LogType.CITS -> Loggers.citsLogger
                LogType.WDW -> Loggers.wdwLogger
                LogType.DATA_USAGE -> Loggers.dataUsageLogger
                LogType.NOTIFICATION -> Loggers.notificationLogger
                LogType.TALRIRIX_DEVICE -> Loggers.deviceLogger
                LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
                LogType.PARKING -> Loggers.parkingLogger
                LogType.WHATS_NEW -> Loggers.whatsNewLogger
                LogType.MEMORY -> Loggers.memoryLogger
                LogType.AUTOSTART -> Loggers.autostartLogger
                LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
            }
        val message = "[WhatsNewDialog] Whats new dialog shown for item ${whatsNewItem?.id}"
        logger?.info(message)
        try {
            // FirebaseCrashlytics.getInstance throws IllegalStateException when Firebase is not
            // initialized, so that case is caught and logged instead.
            FirebaseCrashlytics.getInstance().log(message)
        } catch (ex: IllegalStateException) {
            AppLog.logError("Exception logging to firebase crashlytics", ex)
        }
    }

    override fun onViewCreated(view: View, b: Bundle?) {
        super.onViewCreated(view, b)
        setupView()
        // The event uses getAnalyticsID, whose value depends on whatsNewItem rather than on
        // setupView.
        trackEvent(view.context, "dynamic_whatsnew_opened", mapOf(getAnalyticsID()))
        makeDialogFullscreen()
    }

    /**
     * Stores the bitmap as the night variant and lets the image view choose between day and night
     * from ReportCache.isReported.
     */
    private val nightModeTarget =
        object : Target {
            override fun onBitmapLoaded(
                bitmap: Bitmap,
                from: Picasso.LoadedFrom,
            ) {
                binding.image.nightBitmap = bitmap
                binding.image.applyNightMode(ReportCache.isReported)
                if (doneLoading) doneLoadingImage()
                doneLoading = true
            }

            // A failed load leaves the views unchanged, so the loader stays as it was.
            override fun onBitmapFailed(
                e: Exception,
                errorDrawable: Drawable?,
            ) {}

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            }
        }

    private val dayTimeTarget =
        object : Target {
            override fun onBitmapLoaded(
                bitmap: Bitmap,
                from: Picasso.LoadedFrom,
            ) {
                // With a dark image present, this waits for the night bitmap through doneLoading.
                // Without one, the bitmap is shown directly and the loader is hidden at once.
                if (whatsNewItem?.image?.dark != null) {
                    binding.image.dayBitmap = bitmap
                    binding.image.applyNightMode(ReportCache.isReported)
                    if (doneLoading) doneLoadingImage()
                } else {
                    binding.image.setImageBitmap(bitmap)
                    doneLoadingImage()
                }
                doneLoading = true
            }

            override fun onBitmapFailed(
                e: Exception,
                errorDrawable: Drawable?,
            ) {
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            }
        }

    private fun doneLoadingImage() {
        binding.image.visibility = View.VISIBLE
        binding.loader.visibility = View.GONE
    }

    private fun setupNightmodeBus() {
        disposeNightmodeBus?.invoke()
        val subscription =
            NightmodeBus.getBusNightmodeActive()
                .subscribe { nightModeActive -> onNightModeStatusChanged(nightModeActive) }
        disposeNightmodeBus = { subscription.unsubscribe() }
    }

    /**
     * Builds the analytics pair "id" to flurryTag, or to an empty string when the item or the tag
     * is null. For example, tag "promo1" gives ("id", "promo1") for mapOf.
     */
    private fun getAnalyticsID() = (whatsNewItem?.flurryTag ?: "").let { "id" to it }

    private fun setupView() {
        with(this.binding) {
            val button = continueBottom
            val descriptionTxt = description
            val titleTxt = title
            val subtitleTxt = subtitle
            context?.run {
                // Colours are resolved through the context of the whatsNewConfig obtained from the
                // Hilt entry point, not through the fragment context.
                val whatsNewConfig = EntryPointAccessors.fromApplication(this, AppConfigType::class.java).whatsNewConfig()
                // The description is rendered with core Markdown only.
                val descriptionMarkdown =
                    Markwon.builderNoCore(this)
                        .usePlugin(CorePlugin.create())
                        .build()
                // The title gets core Markdown plus a span that colours bold text.
                val titleMarkdown =
                    Markwon.builderNoCore(this)
                        .usePlugins(
                            listOf(
                                CorePlugin.create(),
                                object : AbstractMarkwonPlugin() {
                                    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                                        // Bold parts of the title are drawn in primaryColor, the
                                        // same colour as the subtitle.
                                        builder.appendFactory(StrongEmphasis::class.java) { _, _ ->
                                            ForegroundColorSpan(ContextCompat.getColor(whatsNewConfig.context, R.color.primaryColor))
                                        }
                                        // The super call keeps the default behaviour after the
                                        // extra factory has been appended.
                                        super.configureSpansFactory(builder)
                                    }
                                },
                            ),
                        ).build()
                subtitleTxt.setTextColor(ContextCompat.getColor(whatsNewConfig.context, R.color.primaryColor))
                // Each text below is looked up by the user's language code, then English, and then
                // falls back to an empty string. For example, a map with only an "en" entry shown
                // to a user with code "nl" gives the English text.
                val userSettings = LocaleResolver.resolveLocale(this)
                whatsNewItem?.subtitle?.let { subtitle ->
                    val subTitleTxt =
                        subtitle[userSettings.code]
                            ?: subtitle[Language.ENGLISH.code]
                            ?: ""
                    subtitleTxt.visibility = View.VISIBLE
                    subtitleTxt.text = subTitleTxt
                } ?: run {
                    subtitleTxt.visibility = View.GONE
                }
                whatsNewItem?.title?.let { title ->
                    val titleString =
                        title[userSettings.code]
                            ?: title[Language.ENGLISH.code]
                            ?: ""
                    // The plain text is set first and then replaced by the rendered Markdown in
                    // the next line.
                    titleTxt.text = titleString
                    titleMarkdown.setMarkdown(titleTxt, titleString)
                }
                whatsNewItem?.description?.let { description ->
                    val descriptionString =
                        description[userSettings.code]
                            ?: description[Language.ENGLISH.code]
                            ?: ""
                    descriptionTxt.text = descriptionString
                    descriptionMarkdown.setMarkdown(descriptionTxt, descriptionString)
                }
                whatsNewItem?.callToAction?.let { callToAction ->
                    val callToActionString =
                        callToAction.label[userSettings.code]
                            ?: callToAction.label[Language.ENGLISH.code]
                            ?: ""
                    button.text = callToActionString
                    // The flag is set before dismiss so that the "closed" event is skipped. The
                    // link is opened with ACTION_VIEW, and the "cta_tapped" event is sent after
                    // dismissing.
                    button.setOnClickListener { view ->
                        isFromContinue = true
                        val browserIntent =
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(callToAction.link),
                            )
                        this@WhatsNewDialog.startActivity(browserIntent)
                        dismiss()
                        trackEvent(view.context, "dynamic_whatsnew_cta_tapped", mapOf(getAnalyticsID()))
                    }
                } ?: run {
                    // Without a call-to-action, the button is hidden altogether.
                    button.visibility = View.GONE
                }

                closeButton.setOnClickListener {
                    dismiss()
                }

                // Both loads start together. Whichever finishes second hides the loader, so their
                // order does not matter.
                loadDarkImage(this)
                loadLightImage(this)

                whatsNewItem?.apply {
                    if (confetti) {
                        // A single burst of confetti in primaryColor, shown only when the item
                        // asks for it.
                        CommonConfetti.rainingConfetti(
                            binding.confettiLayout,
                            intArrayOf(ContextCompat.getColor(requireContext(), R.color.primaryColor)),
                        ).oneShot()
                    }
                }
            }
        }
        // Subscribed after the views are filled, because the callback uses binding.root.
        setupNightmodeBus()
    }

    private fun loadDarkImage(context: Context) {
        // Cache strategy for dark image
        val imagesDarkFile = whatsNewItem?.let { WhatsNewImageManager.getInstance(context).getImageFiles(it) }?.dark
        if (imagesDarkFile != null && imagesDarkFile.exists()) {
            "dark image of ${whatsNewItem?.id} loaded from cache".apply {
                AppLog.logger?.info(this)
                try {
                    FirebaseCrashlytics.getInstance().log(this)
                } catch (ex: IllegalStateException) {
                    AppLog.logError("Exception logging to firebase crashlytics", ex)
                }
            }
            Picasso.get().load(imagesDarkFile).into(nightModeTarget)
        } else {
            // When the item has no dark image, no night load is started, and the day target shows
            // its bitmap on its own.
            whatsNewItem?.image?.dark?.let { image ->
                "dark image of ${whatsNewItem?.id} loaded from web".apply {
                    AppLog.logger?.info(this)
                    try {
                        FirebaseCrashlytics.getInstance().log(this)
                    } catch (ex: IllegalStateException) {
                        AppLog.logError("Exception logging to firebase crashlytics", ex)
                    }
                }
                Picasso.get()
                    .load(image.getCorrectImage(context))
                    .into(nightModeTarget)
            }
        }
    }

    private fun loadLightImage(context: Context) {
        // Cache strategy for light image
        val imagesLightFile = whatsNewItem?.let { WhatsNewImageManager.getInstance(context).getImageFiles(it) }?.light
        if (imagesLightFile != null && imagesLightFile.exists()) {
            "light image of ${whatsNewItem?.id} loaded from cache".apply {
                AppLog.logger?.info(this)
                try {
                    FirebaseCrashlytics.getInstance().log(this)
                } catch (ex: IllegalStateException) {
                    AppLog.logError("Exception logging to firebase crashlytics", ex)
                }
            }
            // The cached light file is preferred in the same way as the dark one.
            Picasso.get().load(imagesLightFile).into(dayTimeTarget)
        } else {
            "light image of ${whatsNewItem?.id} loaded from web".apply {
                AppLog.logger?.info(this)
                try {
                    FirebaseCrashlytics.getInstance().log(this)
                } catch (ex: IllegalStateException) {
                    AppLog.logError("Exception logging to firebase crashlytics", ex)
                }
            }
            // The light image is always requested. Its address is null when the item has no light
            // image.
            Picasso.get()
                .load(whatsNewItem?.image?.light?.getCorrectImage(context))
                .into(dayTimeTarget)
        }
    }

    private fun makeDialogFullscreen() {
        dialog?.window?.run {
            // Together with setDecorFitsSystemWindows(false), this lets the content draw behind
            // the status and navigation bars.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }
    }

    private fun onNightModeStatusChanged(nightModeActive: Boolean) {
        val isNight = nightModeActive
        dialog?.window?.run {
            // Status bar icons are dark when night mode is off and light when it is on.
            WindowInsetsControllerCompat(this, binding.root).isAppearanceLightStatusBars = !isNight
        }
    }
}
