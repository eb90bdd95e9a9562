/*
 * Finishes sign-up or sign-in: it takes a username and password, writes them into the shared
 * SignUpData and starts a view model request in a coroutine. onCreate sets three things on the
 * view model: onSignUp calls performSignUp, alerts go to showAlert, and onSignUpDone calls
 * signUpDone. performSignUp sets status to LOADING first. A blank username resets the status and
 * throws, and onSignUp shows the message in a dialog. The EXTRA_SIGNING_UP extra and the stored
 * provider pick one of three requests: email sign-up, provider sign-up or sign-in. signUpDone
 * shows a success or error dialog, depending on whether it gets an error string.
 */
package com.pelvario.usescase.signup.signUpStep3

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.g_2
import androidx.lifecycle.viewModelScope
import b2.AnalyticsTracker
import bb.BaseActivity
import com.pelvario.R
import com.pelvario.domain.dto.SessionRequest
import com.pelvario.domain.enums.SignInProvider
import com.pelvario.domain.enums.SignState
import com.pelvario.domain.enums.Status
import d2.ViewModelLookup
import kotlinx.coroutines.launch
import n4.ScopeHolder
import pb.SignUpData
import tb.DialogAction
import tb.SignUpStep3ViewModel
import ta.SignUpStep3ActivityBinding
import ua.ActivityHelper

class SignUpStep3Activity : BaseActivity() {

    lateinit var binding: SignUpStep3ActivityBinding
    private val signUpData: SignUpData by lazy(LazyThreadSafetyMode.NONE) {
        (g_2.b(this).a as ScopeHolder).scope().get(SignUpData::class, null, null)
    }

    private val viewModel: SignUpStep3ViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelLookup.getViewModel(this, SignUpStep3ViewModel::class, null, null)
    }

    companion object {
        val DEFAULT_FLAG = 0

        private fun SignUpStep3Activity.performSignUp() {
            viewModel.status.value = Status.LOADING
            // Trimming is only for this check: null, "" and "   " are rejected, while " bob "
            // passes and is stored untrimmed.
            if (viewModel.username.value?.trim().isNullOrEmpty()) {
                // Status is reset before throwing so the LOADING state set above does not stay on
                // after a rejected input.
                viewModel.status.value = Status.FINISHED
                throw Exception(stringResolver().resolve(getString(R.string.username_exception)))
            }
            signUpData.username = viewModel.username.value
            signUpData.password = viewModel.password.value
            // If the extra is missing, getSerializableExtra returns null, which does not equal
            // SIGN_UP, so the sign-in branch runs.
            if (intent.getSerializableExtra("EXTRA_SIGNING_UP") == SignState.SIGN_UP) {
                // The provider is stored as a string, so it is compared with the enum constant's
                // name.
                if (signUpData.provider == SignInProvider.EMAIL.name) {
                    with(viewModel) {
                        // The request is built after username and password are written, so it
                        // includes the values just entered.
                        val request: SessionRequest = AnalyticsTracker.toSessionRequest(signUpData)
                        // The request runs in viewModelScope, so performSignUp returns before it
                        // completes. The outcome arrives later through onSignUpDone.
                        viewModelScope.launch {
                            signUpWithEmail(request)
                        }
                    }
                } else {
                    with(viewModel) {
                        val request: SessionRequest = AnalyticsTracker.toSessionRequest(signUpData)
                        viewModelScope.launch {
                            signUpWithProvider(request)
                        }
                    }
                }
            } else {
                // Provider and email are cleared before the request is built, so a sign-in request
                // carries neither. They also stay cleared in the shared SignUpData afterwards.
                signUpData.provider = null
                signUpData.email = null
                with(viewModel) {
                    val request: SessionRequest = AnalyticsTracker.toSessionRequest(signUpData)
                    viewModelScope.launch {
                        signInExisting(request)
                    }
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.sign_up_step3_activity)
        with(viewModel) {
            onSignUp = {
                try {
                    performSignUp()
                } catch (e: Exception) {
                    with(stringResolver()) {
                        ActivityHelper.showDialog(
                            this@SignUpStep3Activity,
                            subtitleText = e.message,
                            button1 = resolve(getString(R.string.button_accept))
                        )
                    }
                }
            }

            // Alerts raised by the view model are shown through the activity's showAlert.
            setAlertHandler(::showAlert)

            onSignUpDone = ::signUpDone
            // Prefills the username from SignUpData, so a value stored earlier shows up again.
            viewModel.username.value = signUpData.username
        }
        binding.run {
            setStringResolver(stringResolver())

            setViewModel(viewModel)
            setLifecycleOwner(this@SignUpStep3Activity)
        }
    }

    /**
     * A null error means success: the dialog uses the image layout, both titles and the success
     * subtitle. An error such as "Timeout" gives dialog_alert with no titles and "Timeout" as the
     * subtitle. Both cases use the accept button and a DialogAction built with that error.
     */
    private fun signUpDone(error: String?) {
        ActivityHelper.showDialog(
            this,
            dialogId = if (error == null) {
                R.layout.dialog_alert_image_text
            } else {
                R.layout.dialog_alert
            },
            titleText = if (error == null) stringResolver().resolve(getString(R.string.hands_wave)) else null,
            title2Text = if (error == null) stringResolver().resolve(getString(R.string.label_signup_ok_title)) else null,
            subtitleText = error?.let { error } ?: stringResolver().resolve(
            getString(R.string.label_signup_ok_subtitle)
        ),
            button2 = stringResolver().resolve(getString(R.string.button_accept)),
            clickCallback = DialogAction(error, this),
            viewModel = stringResolver()
        )
    }
}
