/*
 * Hosts the profile screen. It inflates the data-bound layout and gives the view model callbacks
 * for closing, going premium, signing up, logging out and returning to notices, then binds the
 * translator and view model to the layout. The view model reaches navigation only through these
 * lambdas.
 */
package com.pelvario.usescase.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.pelvario.R
import com.pelvario.usescase.premium.PremiumActivity
import com.pelvario.usescase.signup.signUpStep1.SignUpActivity
import databinding.ProfileActivityBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.ActivityHelper
import viewmodel.ProfileViewModel

class ProfileActivity :BaseActivity() {

    companion object{
        const val DEFAULT_CODE = 0
    }

    private lateinit var binding: ProfileActivityBinding
    private val mViewModel: ProfileViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.profile_activity)
        mViewModel.closeScreen = this::finish
        // If starting the premium screen throws, the exception message is shown in a dialog with
        // translated labels, and its positive button goes to PremiumErrorDialogListener.
        mViewModel.bePremium = {
            try{
                ActivityHelper.launch(this, PremiumActivity::class.java)
            }catch (e: Exception){
                ActivityHelper.showDialog(
                    this,
                    message = e.message,
                    positiveButtonText = translator().translate(getString(R.string.button_sign_up)),
                    negativeButtonText = translator().translate(getString(R.string.button_cancel)),
                    onPositiveButtonClick = PremiumErrorDialogListener(this))
            }
        }
        mViewModel.signUp = {
            ActivityHelper.launch(this, SignUpActivity::class.java)
        }
        mViewModel.logOut = {
            // Wipe the stored session and restart on a fresh task
            mViewModel.userPreferences().sharedPreferences.edit().clear().commit()
            ActivityHelper.launchWithFlags(this, SignUpActivity::class.java, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        mViewModel.watchMyNotices = {
            setResult(Activity.RESULT_OK)
            finish()
        }
        // Only the key's presence matters, and its value is never read.
        if(intent.hasExtra("EXTRA_BE_PREMIUM")){
            mViewModel.bePremium.invoke()
        }
        binding.setTranslator(translator())
        binding.setViewModel(mViewModel)
        binding.lifecycleOwner = this
    }

}
