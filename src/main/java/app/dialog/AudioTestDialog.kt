/*
 * Builds a settings dialog for audio tests. Its toggles, spinners, seek bar and button each read
 * their starting value from AudioTestManager and write every change straight back to it. The
 * spinner listeners extend PositionSelectedListener, so they receive only the chosen position, map
 * it through their adapter to an enum value and store that value. After a content-type, usage or
 * stream-type change, refreshVolumeLabel rebuilds AudioAttributes from the stored content type and
 * usage. It then shows the stream the platform would use to control their volume.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.AudioAttributes
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import androidx.viewbinding.ViewBinding
import app.databinding.SettingsScrollBinding
import nl.talririx.fmcore.managers.test.AudioTestManager
import nl.talririx.fmcore.managers.test.AudioTestManager.AudioManagerMode
import nl.talririx.fmcore.managers.test.AudioTestManager.ContentType
import nl.talririx.fmcore.managers.test.AudioTestManager.StreamType
import nl.talririx.fmcore.managers.test.AudioTestManager.Usage
import nl.talririx.views.nightmode.NightmodeSpinner
import rge.tech.usuarios.R
import ui.dialog.BindingDialog
import android.widget.TextView

/**
 * The binding is cast to SettingsScrollBinding, so passing any other ViewBinding throws
 * ClassCastException at construction.
 */
class AudioTestDialog constructor(context: Context, binding: ViewBinding) :
    BindingDialog<SettingsScrollBinding>(context, binding as SettingsScrollBinding) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent window background leaves only the layout's own background visible around
        // the content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding?.apply dialogBinding@{
            spinnerThird.apply {
                settingsFirst.apply {
                    setOnClickListener(TalveRaVehicleClickListener(settingsFirst, 0))
                    toggle.also { toggle ->
                        findViewById<TextView>(R.id.txtPrimary).setTypeface(null, Typeface.BOLD)
                        // The toggle starts from the stored enabled state, and TestEnabledListener
                        // writes each later change back.
                        toggle.isChecked = AudioTestManager.isEnabled(settingsFirst.context)
                        toggle.setOnCheckedChangeListener(TestEnabledListener())
                    }
                }
            }
            settingsSecond.apply {
                setOnClickListener(TalveRaNotificationClickListener(settingsSecond, 0))
                toggle.also { toggle ->
                    findViewById<TextView>(R.id.txtPrimary).setTypeface(null, Typeface.BOLD)
                    toggle.isChecked = AudioTestManager.isSpeakerPhoneOn(settingsSecond.context)
                    // The speaker-phone state is read from AudioTestManager here and written back
                    // through SpeakerPhoneListener.
                    toggle.setOnCheckedChangeListener(SpeakerPhoneListener())
                }
            }
            spinnerThird.apply {
                val streamTypeAdapter = ArrayAdapter<StreamType>(
                    context, R.layout.list_item_simple_spinner, R.id.text, StreamType.values()
                )
                adapter = streamTypeAdapter
                // The selection comes from the stored value before the listener is attached, so
                // the spinner opens on the saved stream type.
                setSelection(streamTypeAdapter.getPosition(AudioTestManager.getTestStreamType(context)))
                onItemSelectedListener = StreamTypeListener(this@AudioTestDialog, streamTypeAdapter, this)
            }
            spinnerSecond.apply {
                val contentTypeAdapter = ArrayAdapter<ContentType>(
                    context, R.layout.list_item_simple_spinner, R.id.text, ContentType.values()
                )
                adapter = contentTypeAdapter
                setSelection(contentTypeAdapter.getPosition(AudioTestManager.getTestContentType(context)))
                onItemSelectedListener = ContentTypeListener(this@AudioTestDialog, contentTypeAdapter, this)
            }
            spinnerFourth.apply {
                val usageAdapter = ArrayAdapter<Usage>(
                    context, R.layout.list_item_simple_spinner, R.id.text, Usage.values()
                )
                adapter = usageAdapter
                setSelection(usageAdapter.getPosition(AudioTestManager.getTestUsage(context)))
                onItemSelectedListener = UsageListener(this@AudioTestDialog, usageAdapter, this)
            }
            spinnerFirst.apply {
                val audioManagerModeAdapter = ArrayAdapter<AudioManagerMode>(
                    context, R.layout.list_item_simple_spinner, R.id.text, AudioManagerMode.values()
                )
                adapter = audioManagerModeAdapter
                setSelection(audioManagerModeAdapter.getPosition(AudioTestManager.getAudioManagerMode(context)))
                onItemSelectedListener = AudioModeListener(this, audioManagerModeAdapter)
            }
            button.apply {
                // Action 0 makes ClickActionListener treat this button as a MultiButton that plays
                // the test sound.
                setOnClickListener(ClickActionListener(this, 0))
            }
            seekBar.apply {
                // The stored volume is a fraction that is scaled to a percent and truncated. For
                // example, 0.456 becomes 45, and the seek bar and label both start at that value.
                val relativeVolume = (AudioTestManager.getTestRelativeVolume(context) * 100).toInt()
                textThird.text = "${relativeVolume}%"
                max = 100
                progress = relativeVolume
                setOnSeekBarChangeListener(VolumeSeekListener(this@dialogBinding))
            }
            // The stream-type spinner is hidden. textFirst shows the stream derived by
            // refreshVolumeLabel instead, and the call below fills it before any selection
            // changes.
            textFourth.visibility = View.GONE
            spinnerThird.visibility = View.GONE
            textSecond.visibility = View.VISIBLE
            textFirst.visibility = View.VISIBLE
            refreshVolumeLabel()
        }
    }

    /**
     * The stream type is not part of the attributes built here, so only the stored content type
     * and usage decide the text shown.
     */
    fun refreshVolumeLabel() {
        binding?.apply {
            textFirst.text = StreamType.streamTypeToString(
                AudioAttributes.Builder().setContentType(AudioTestManager.getTestContentType(context).contentType)
                    .setUsage(AudioTestManager.getTestUsage(context).usage)
                    .build().volumeControlStream)
        }
    }

    private class VolumeSeekListener(private val binding: SettingsScrollBinding) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Progress from 0 to 100 is stored as a fraction clamped to 0..1, and the label shows
            // the raw progress. For example, 45 is stored as 0.45f and shown as 45%.
            AudioTestManager.setTestRelativeVolume(seekBar.context, minOf(100f, maxOf(0f, progress / 100f)))
            binding.textThird.text = "${progress}%"
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
        override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
    }

    private class StreamTypeListener(
        private val dialog: AudioTestDialog, private val adapter: ArrayAdapter<StreamType>,
        private val spinner: NightmodeSpinner
    ) : PositionSelectedListener() {
        override fun onPositionSelected(position: Int) {
            // If the adapter yields null for the position, MUSIC is stored instead. The other
            // listeners fall back to UNKNOWN or MODE_NORMAL in the same way.
            AudioTestManager.setTestStreamType(
                spinner.context,
                adapter.getItem(position) ?: StreamType.MUSIC
            )
            dialog.refreshVolumeLabel()
        }
    }

    private class ContentTypeListener(
        private val dialog: AudioTestDialog, private val adapter: ArrayAdapter<ContentType>,
        private val spinner: NightmodeSpinner
    ) : PositionSelectedListener() {
        override fun onPositionSelected(position: Int) {
            AudioTestManager.setTestContentType(
                spinner.context,
                adapter.getItem(position) ?: ContentType.UNKNOWN
            )
            dialog.refreshVolumeLabel()
        }
    }

    private class UsageListener(
        private val dialog: AudioTestDialog, private val adapter: ArrayAdapter<Usage>,
        private val spinner: NightmodeSpinner
    ) : PositionSelectedListener() {
        override fun onPositionSelected(position: Int) {
            AudioTestManager.setTestUsage(
                spinner.context,
                adapter.getItem(position) ?: Usage.UNKNOWN
            )
            dialog.refreshVolumeLabel()
        }
    }

    private class AudioModeListener(private val spinner: NightmodeSpinner, private val adapter: ArrayAdapter<AudioManagerMode>) :
        PositionSelectedListener() {
        /**
         * Only the audio manager mode is stored here. The volume label does not depend on it, so
         * no refresh follows.
         */
        override fun onPositionSelected(position: Int) {
            AudioTestManager.setAudioManagerMode(
                spinner.context,
                adapter.getItem(position) ?: AudioManagerMode.MODE_NORMAL
            )
        }
    }

    /**
     * Subclasses implement only onPositionSelected, because both framework callbacks are final. A
     * cleared selection (onNothingSelected) leaves the stored value unchanged.
     */
    abstract class PositionSelectedListener : AdapterView.OnItemSelectedListener {
        final override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            onPositionSelected(position)
        }

        abstract fun onPositionSelected(position: Int)

        final override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }
}
