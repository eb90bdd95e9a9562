/*
 * A settings section header that shows a title and, if enabled, a test-sound control. The title
 * comes from an attribute, with "%s" replaced by the app name, and an empty title hides the text
 * view. When the control is enabled, taps and long presses on the header go to
 * TestSoundClickListener and AudioTestLongClickListener. Pending work on the shared handler is
 * dropped whenever the window loses focus. A SoundOffPopupController exists only while the view is
 * attached with an Activity context.
 */
package nl.talririx.views.settings

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.databinding.SettingsHeaderBinding
import app.settings3.AudioTestLongClickListener
import app.settings3.TestSoundClickListener
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import uiutils.Dimens as DimensionUtils
import app.di2.StyleableIds
import rge.tech.usuarios.R
import app.settings5.SoundOffPopupController

class SettingsHeaderLayout(context: Context, attrs: AttributeSet) : SettingsLayout(context, attrs) {

    var testSoundPlayer: SoundOffPopupController? = null
    /**
     * Bound to the looper of the thread that builds the view. Everything posted to it is removed
     * in onWindowFocusChanged.
     */
    internal val handler: Handler = Handler()
    private val binding: SettingsHeaderBinding
    private var headerText: String? = null

    init {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.view_settings_header, this, false)
        addView(view)
        val ivTestSound = ViewBindings.findChildViewById<ImageView>(view, R.id.ivTestSound)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivTestSound))
        // The root itself is the RelativeLayout; it is passed to the binding twice, as root and as
        // contentLayout.
        val contentLayout = view as RelativeLayout
        val tvTestSoundInfo = ViewBindings.findChildViewById<TextView>(view, R.id.tvTestSoundInfo)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTestSoundInfo))
        val txt = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.txt)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.txt))
        val vTestSound = ViewBindings.findChildViewById<LinearLayout>(view, R.id.vTestSound)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vTestSound))
        binding = SettingsHeaderBinding(contentLayout, ivTestSound, contentLayout, tvTestSoundInfo, txt, vTestSound)

        // Replaces the background colour that SettingsLayout.setupLayout set.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent))

        val a = context.obtainStyledAttributes(attrs, StyleableIds.SettingsHeaderLayout, 0, 0)
        // Indexes 9 and 17 are positions in StyleableIds.SettingsHeaderLayout.
        headerText = a.getString(9)
        val showTestSound = a.getBoolean(17, false)
        a.recycle()

        if (!TextUtils.isEmpty(headerText)) {
            // Every "%s" is replaced, so "About %s" becomes "About " followed by the app name.
            if (headerText != null && headerText!!.contains("%s")) {
                headerText = headerText!!.replace("%s", getResources().getString(R.string.app_name))
            }
            binding.txt.text = headerText
        } else {
            // GONE rather than INVISIBLE, so an empty title takes no space.
            binding.txt.visibility = GONE
        }

        if (showTestSound) {
            binding.vTestSound.visibility = VISIBLE
            // Listeners are set only when showTestSound is true; otherwise the header ignores
            // taps.
            setOnClickListener(TestSoundClickListener(this, binding, context))
            setOnLongClickListener(AudioTestLongClickListener())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // With any context other than an Activity, testSoundPlayer stays null.
        if (context is Activity) {
            testSoundPlayer =
                SoundOffPopupController(context as Activity)
        }

        // The casts need both the parent and the grandparent to be ViewGroups; otherwise they
        // throw when the view is attached.
        val parentParent =
            parent as ViewGroup
        val parent = parentParent.parent as ViewGroup
        // if this is the first child of the layout, apply additional padding to show which is scrollable
        if (parentParent.indexOfChild(this) == 0 && parent is ScrollView) {
            // Only the top padding changes, to 22 converted to pixels, and only for the first
            // child of a container that sits directly in a ScrollView.
            binding.contentLayout.setPadding(
                binding.contentLayout.paddingLeft, DimensionUtils.toPixels(22),
                binding.contentLayout.paddingRight, binding.contentLayout.paddingBottom
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Released on detach, so the next attach creates a new controller.
        testSoundPlayer = null
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        // Reset the test sound label and cancel pending callbacks when the window loses focus
        if (!hasWindowFocus) {
            // Restores the label text and full opacity, whatever a test left showing.
            binding.tvTestSoundInfo.setText(context.getString(R.string.settings_test_sound))
            binding.tvTestSoundInfo.setAlpha(1f)
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null)
        }
    }

}
