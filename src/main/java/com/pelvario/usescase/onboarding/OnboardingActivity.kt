/*
 * Runs the onboarding pager screen. It wires the view model's click, login-done and alert
 * callbacks to this activity, and keeps the terms-accepted flag in both shared preferences and the
 * observed value. Page swiping is enabled only once terms are accepted. Setup runs in a fixed
 * order: callbacks and the observer first, then the adapter, the tab mediator and the page
 * callback, and the binding variables last.
 */
package com.pelvario.usescase.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import bindings.OnboardingActivityBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.pelvario.R
import com.pelvario.usescase.onboarding.permissions.PermissionsActivity
import com.pelvario.utils.webview.WebViewActivity
import extensions.observe
import intro.OnboardingPageCallback
import intro.OnboardingPagerAdapter
import intro.OnboardingTabStrategy
import intro.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.ActivityHelper

class OnboardingActivity : BaseActivity() {

    val viewModel: OnboardingViewModel by viewModel()

    lateinit var binding: OnboardingActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.onboarding_activity)

        // Dispatches each click routed through the view model by view id; ids not listed here do
        // nothing.
        viewModel.onClick = {
            when (it.id) {
                R.id.imageCheck -> {
                    // A null flag counts as not accepted, so the first tap turns acceptance on.
                    // Each tap flips the stored preference and the observed value together, so
                    // false becomes true in both.
                    val checkStatus = viewModel.termsAccepted.value ?: false
                    val preferences = viewModel.getPreferences()

                    preferences.sharedPreferences.edit {
                        putBoolean("PREF_TERMS_ACCEPT", !checkStatus)
                    }

                    viewModel.termsAccepted.j(!checkStatus)
                }
                // The guest and continue buttons both take the same view model path.
                R.id.buttonGuest -> viewModel.onContinue()
                R.id.textCheckPrivacy -> {
                    // Opens the web view on the privacy URL stored under PREF_PRIVACY_POLITICS; a
                    // missing entry becomes a blank string rather than null.
                    val extras = hashMapOf(
                        "EXTRA_URL" to (viewModel.getPreferences().sharedPreferences.getString(
                            "PREF_PRIVACY_POLITICS", ""
                        ) ?: "")
                    )

                    ActivityHelper.startActivityWithExtras(this, WebViewActivity::class.java, extras)
                }
                R.id.buttonContinue -> viewModel.onContinue()
            }
        }

        // Swiping between pages stays off until terms are accepted; a null value is treated as
        // false.
        observe(viewModel.termsAccepted) {
            binding.viewPager.isUserInputEnabled = it ?: false
        }

        // Clears the task when starting the permissions screen, so back navigation does not return
        // to onboarding.
        viewModel.onLoginDone = {
            ActivityHelper.startActivityWithFlags(
                this, PermissionsActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }

        viewModel.onShowAlert = {
            showAlert(it)
        }

        val viewPager = binding.viewPager
        val pagerAdapter = OnboardingPagerAdapter(this)

        binding.pageCount = 5
        viewPager.adapter = pagerAdapter

        val tabLayout = binding.tabLayout
        // The adapter must already be set on the pager, because the mediator builds its tabs from
        // the adapter's pages when it is attached.
        val tabMediator = TabLayoutMediator(tabLayout, binding.viewPager, OnboardingTabStrategy)
        tabMediator.attach()

        binding.viewPager.registerOnPageChangeCallback(OnboardingPageCallback(this))

        if (intent.getBooleanExtra("EXTRA_GO_TO_LAST_STEP", false)) {
            // Jumps to the final page by index: if the adapter reports 5 items, currentItem
            // becomes 4. With no adapter, the fallback of 1 gives page 0.
            binding.viewPager.currentItem = (binding.viewPager.adapter?.itemCount ?: 1) - 1
        }

        // Binding variables and the lifecycle owner are set last, so observed data in the layout
        // updates only while this activity is active.
        binding.handlers = handlers
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
