/*
 * Screen where the user writes a notice's description, by typing or by dictation, and sends it.
 * View model callbacks are wired to local actions. Submitting validates the text and builds a
 * NoticeRequest from the shared NoticeFormState. A created notice is tracked in analytics and
 * reopens MainActivity in a fresh task. The microphone callback starts speech recognition once the
 * record permission is granted, and the RecognitionListener methods append the results to the view
 * model's text.
 */
package com.pelvario.usescase.noticecreation.manual.description

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.databinding.DataBindingUtil
import analytics.AnalyticsTracker
import base.BaseActivity
import com.pelvario.R
import com.pelvario.domain.dto.NoticeRequest
import com.pelvario.domain.enums.GpsSource
import com.pelvario.domain.enums.NoticeType
import com.pelvario.domain.enums.WritingSource
import com.pelvario.usescase.main.MainActivity
import databinding.NoticeManualCreationDescriptionBinding
import helpers.ActivityHelper
import logging.LogUtils
import manualdescription.ManualNoticeViewModel
import noticeform.NoticeFormState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NoticeManualCreationDescriptionActivity : BaseActivity(), RecognitionListener {
    private val speechRecognizer: SpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
    val viewModel: ManualNoticeViewModel by viewModel()
    val noticeForm: NoticeFormState by inject()
    lateinit var binding: NoticeManualCreationDescriptionBinding
    /**
     * Starts as manual and is switched to MANUAL_MICROPHONE by the first recognition result;
     * submitNotice copies it into the form.
     */
    private var writingSource = WritingSource.MANUAL.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.notice_manual_creation_description_activity
        )

        viewModel.setOnFinish {
            finish()
        }

        viewModel.setOnShowAlert {
            showAlert(it)
        }

        // Validation failures from submitNotice arrive as exceptions and are shown as an alert
        // with their message, or with an empty message if they have none.
        viewModel.setOnSubmit {
            try {
                submitNotice()
            } catch (ex: Exception) {
                showAlert(ex.message ?: "")
            }
        }

        // Analytics read the form's writing source, which submitNotice set before sending. An
        // unlisted notice type is tracked as an empty string. The new-task and clear-task flags
        // empty the back stack, so the user cannot return here.
        viewModel.setOnNoticeCreated {
            AnalyticsTracker.track("Aviso", "Quien", if (viewModel.isAnonymous()) "Anonimo" else "Registrado")
            AnalyticsTracker.track("Aviso", "Como", if (noticeForm.writingSource == WritingSource.MANUAL_MICROPHONE.value) "Dictado_manual" else "Manual")
            AnalyticsTracker.track("Aviso", "Tipo", when (noticeForm.noticeType) {
                NoticeType.RADAR.value -> "Radar"
                NoticeType.WARNING.value -> "Alerta"
                NoticeType.HELICOPTER.value -> "Helicoptero"
                NoticeType.CONTROL.value -> "Control"
                else -> ""
            })
            AnalyticsTracker.track("Aviso", "Cuando", AnalyticsTracker.currentDateTime())
            ActivityHelper.navigateTo(
                this,
                MainActivity::class.java,
                hashMapOf("EXTRA_NOTICE_CREATED" to it),
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }

        viewModel.setOnStartMicrophone {
            startMicrophone()
        }

        // Each warning text replaces the whole description with the placeholder format, filled
        // with that text plus a trailing space so further input follows it. The caret is moved to
        // the end 100 ms later.
        viewModel.warningText.observe(this) {
            binding.descriptionEditText.setText(String.format(stringResolver().resolve(
                getString(
                    R.string.label_warning_type_placeholder_android
                )
            ), "${it ?: ""} "))
            Handler(Looper.getMainLooper()).postDelayed({
                binding.descriptionEditText.setSelection(binding.descriptionEditText.text?.length ?: 0)
            }, 100)
        }

        // Both the binding and the view model get the type chosen earlier in the shared form.
        binding.noticeType = noticeForm.noticeType
        viewModel.loadNoticeType(noticeForm.noticeType)

        binding.setStringResolver(stringResolver())
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)

        // Posted, so the caret is placed after onCreate returns rather than during it.
        binding.root.post {
            binding.descriptionEditText.setSelection(binding.descriptionEditText.text?.length ?: 0)
        }
    }

    @Throws(Exception::class)
    private fun submitNotice() {
        // At least 15 characters are needed. A 14-character text, or a null one counted as 0,
        // throws the localized required-description message, which the submit callback shows as an
        // alert.
        if ((viewModel.noticeText.value?.length ?: 0) < 15) {
            throw Exception(stringResolver().resolve(getString(R.string.label_description_required)))
        }

        noticeForm.description = viewModel.noticeText.value
        noticeForm.writingSource = writingSource

        // Coordinates are sent as strings, and a missing GPS source falls back to
        // GpsSource.DEFAULT.
        viewModel.sendNotice(
            NoticeRequest(
                type = noticeForm.noticeType,
                latitude = noticeForm.latitude.toString(),
                longitude = noticeForm.longitude.toString(),
                comment = noticeForm.description ?: "",
                gpsSource = noticeForm.gpsSource ?: GpsSource.DEFAULT.value,
                writingSource = noticeForm.writingSource ?: GpsSource.DEFAULT.value
            )
        )
    }

    // Speech To Text
    companion object {
        private val PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO)
        private const val REQUEST_PERMISSION_CODE = 32
    }

    /**
     * Without the record permission, this only asks for it, and onRequestPermissionsResult calls
     * back here once it is granted. With the permission, recognition starts in dictation mode with
     * final results only, and they are delivered to this activity's listener methods.
     */
    private fun startMicrophone() {
        if (!ActivityHelper.hasPermissions(this, PERMISSIONS)) {
            requestPermissions(PERMISSIONS, REQUEST_PERMISSION_CODE)
        } else {
            speechRecognizer.setRecognitionListener(this)

            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
            intent.putExtra(RecognizerIntent.EXTRA_DICTATION_MODE, true)
            intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false)
            speechRecognizer.startListening(intent)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is not checked: any result that leaves the permission granted restarts
        // listening, and a denial does nothing.
        if (ActivityHelper.hasPermissions(this, PERMISSIONS)) {
            startMicrophone()
        }
    }

    override fun onReadyForSpeech(params: Bundle?) {
        LogUtils.log("onReadyForSpeech")
    }

    override fun onBeginningOfSpeech() {
        LogUtils.log("onBeginningOfSpeech")
    }

    override fun onRmsChanged(rmsdB: Float) {
        LogUtils.log("onRmsChanged")
    }

    override fun onBufferReceived(buffer: ByteArray?) {
        LogUtils.log("onBufferReceived")
    }

    override fun onEndOfSpeech() {
        LogUtils.log("onEndOfSpeech")
    }

    override fun onError(error: Int) {
        // Only error code 9 gets a response: a dialog about the record permission. Its accept
        // button opens the app settings when ActivityHelper.shouldOpenSettings says so, and
        // otherwise asks for the permission again. All other codes are ignored.
        if (error == 9) {
            ActivityHelper.showPermissionDialog(
                this,
                message = stringResolver().resolve(getString(R.string.message_record_permission_needed)),
                positiveButtonText = stringResolver().resolve(getString(R.string.button_accept)),
                negativeButtonText = stringResolver().resolve(getString(R.string.button_cancel)),
                onPositiveClick = {
                    if (ActivityHelper.shouldOpenSettings(this, PERMISSIONS)) {
                        startActivity(ActivityHelper.getAppSettingsIntent(this))
                    } else {
                        requestPermissions(PERMISSIONS, REQUEST_PERMISSION_CODE)
                    }
                }
            )
        }
    }

    /**
     * Only the first candidate is appended, and a space is always added after it, even when there
     * are no results. For example, "Atasco " plus "en la salida" becomes "Atasco en la salida ",
     * ready for the next phrase.
     */
    override fun onResults(bundle: Bundle?) {
        bundle?.let {
            val data: ArrayList<String>? = it.getStringArrayList(
                SpeechRecognizer.RESULTS_RECOGNITION
            )
            if (data != null) {
                data.firstOrNull()?.let { result ->
                    viewModel.noticeText.value = viewModel.noticeText.value + result
                }
            }
        }
        viewModel.noticeText.value = viewModel.noticeText.value + " "

        // The caret move waits 100 ms so it comes after the text update above.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.descriptionEditText.setSelection(binding.descriptionEditText.text?.length ?: 0)
        }, 100)
        LogUtils.logWith(this,"results $bundle sera null")
        writingSource = WritingSource.MANUAL_MICROPHONE.value
    }

    override fun onPartialResults(partialResults: Bundle?) {
        LogUtils.log("onPartialResults")
    }

    override fun onEvent(eventType: Int, params: Bundle?) {
        LogUtils.log("onEvent")
    }

    override fun onDestroy() {
        // The recognizer is released before the activity is torn down.
        speechRecognizer.destroy()
        super.onDestroy()
    }

}
