/*
 * Shows the splash layout, connects the view model's navigation, store and string-reset hooks to
 * this activity, then starts loading the splash data in a coroutine. The view model decides what
 * happens next by calling one of these hooks. It can move on after a one-second delay, show a
 * dialog with a store URL as its message, or clear and rebind the string copies. The hooks are
 * assigned before loadSplash is launched, so they are in place when the view model calls them.
 */
package com.pelvario.usescase.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.f1_2
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import bindings.SplashBinding
import com.pelvario.R
import helpers.ActivityHelper
import kotlinx.coroutines.launch
import logging.LogUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import splashscreen.SplashViewModel
import splashscreen.StoreAcceptAction

class SplashActivity : BaseActivity() {

    private val viewModel: SplashViewModel by viewModel()
    private lateinit var binding: SplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.splash_activity)
        binding.setStringResolver(stringResolver)
        viewModel.onGoToNextScreen = this::goToNextScreen
        viewModel.onGoToStore = this::goToStore
        viewModel.onResetCopies = this::resetCopies
        viewModel.onStoreUrl = { openStoreUrl(it) }
        binding.lifecycleOwner = this

        LogUtils.log("!onCreate(savedInstanceState: Bundle?)")
        // The load is launched on the view model's scope, so it is tied to the view model's
        // lifetime rather than to this activity instance.
        viewModel.viewModelScope.launch {
            viewModel.loadSplash()
        }
    }

    private fun goToNextScreen() {
        LogUtils.log("goToNextScreen")
        if (stringResolver.size == defaultFlag) {
            stringResolver.clearCopies()
        }
        Handler(Looper.getMainLooper()).postDelayed(f1_2(this), 1000)
    }

    private fun goToStore(url: String) {
        val buttonText = getString(R.string.button_accept)
        ActivityHelper.showDialog(
            this,
            message = url,
            buttonText = stringResolver.getCopy(buttonText),
            onAccept = StoreAcceptAction(this)
        )
    }

    private fun resetCopies() {
        stringResolver.clearCopies()
        // Rebinding after clearing makes the layout read its text again from the emptied resolver.
        binding.setStringResolver(stringResolver)
    }

    companion object {
        const val defaultFlag = 0
    }
}
