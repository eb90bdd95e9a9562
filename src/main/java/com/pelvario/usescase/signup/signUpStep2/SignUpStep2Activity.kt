/*
 * Collects and checks the email for the second sign-up step, then opens SignUpStep3Activity.
 * onCreate fills the view model's email from the shared SignUpData, sets onProceed to call
 * proceedToStep3 and binds the layout. proceedToStep3 writes a valid email back into SignUpData
 * and passes two intent extras through to the next step. An invalid email becomes an exception
 * whose message onProceed shows in a dialog.
 */
package com.pelvario.usescase.signup.signUpStep2

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.g_2
import b2.EmailValidator
import bb.BaseActivity
import com.pelvario.R
import com.pelvario.domain.enums.SignState
import com.pelvario.usescase.signup.signUpStep3.SignUpStep3Activity
import d2.ViewModelLookup
import n4.ScopeHolder
import pb.SignUpData
import sb.SignUpStep2ViewModel
import ta.SignUpStep2ActivityBinding
import ua.ActivityHelper

class SignUpStep2Activity : BaseActivity() {

    lateinit var binding: SignUpStep2ActivityBinding
    /**
     * Resolved on first use from the scope of the cast holder; SignUpStep3Activity looks up
     * SignUpData the same way.
     */
    private val signUpData: SignUpData by lazy(LazyThreadSafetyMode.NONE) {
        (g_2.b(this).a as ScopeHolder).scope().get(SignUpData::class, null, null)
    }
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelLookup.getViewModel(this, SignUpStep2ViewModel::class, null, null)
    }

    companion object {

        /**
         * A private extension inside the companion can still read the private signUpData and the
         * intent of the activity it is called on.
         */
        private fun SignUpStep2Activity.proceedToStep3() {
            if (EmailValidator.isValid(viewModel.email.value)) {
                // The email is stored only after it passes validation, so SignUpData never gets an
                // email that failed the check here.
                signUpData.email = viewModel.email.value
                val bundle = HashMap<String, Any>()
                bundle["EXTRA_SIGNING_UP"] =
                    intent.getSerializableExtra("EXTRA_SIGNING_UP") as SignState
                // An absent flag is forwarded as false.
                bundle["BACK_TO_COMMENTS"] = intent.getBooleanExtra("BACK_TO_COMMENTS", false)

                ActivityHelper.startActivity(
                    this,
                    SignUpStep3Activity::class.java,
                    bundle
                )
            } else {
                // The localized message becomes the dialog subtitle in onProceed's catch.
                throw Exception(stringResolver().resolve(getString(R.string.email_exception)))
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.sign_up_step2_activity)
        binding.apply {
            this@SignUpStep2Activity.viewModel.run {
                onProceed = {
                    try {
                        proceedToStep3()
                    } catch (e: Exception) {
                        ActivityHelper.showDialog(
                            this@SignUpStep2Activity,
                            subtitleText = e.message,
                            button1 = stringResolver().resolve(getString(R.string.button_accept))
                        )
                    }
                }

                // Prefilling the field means a user who comes back to this step sees the email
                // that was stored before.
                email.value = signUpData.email
            }

            setStringResolver(stringResolver())
            setViewModel(this@SignUpStep2Activity.viewModel)

            // Without a lifecycle owner, the layout would not refresh when the view model's values
            // change.
            setLifecycleOwner(this@SignUpStep2Activity)
        }
    }
}
