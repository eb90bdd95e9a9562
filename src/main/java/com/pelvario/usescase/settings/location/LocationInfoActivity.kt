/*
 * Shows a static location-information screen bound to a base view model and the activity's string
 * resolver. The view model's back action finishes the activity, returning to the screen that
 * launched it.
 */
package com.pelvario.usescase.settings.location

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import base.ViewModelBase
import com.pelvario.R
import databinding.LocationInfoBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class LocationInfoActivity : BaseActivity() {

    val viewModel: ViewModelBase by viewModel()
    lateinit var binding: LocationInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.location_info_activity)
        viewModel.run {
            onBackClick = { finish() }
        }
        binding.run {
            setStringResolver(this@LocationInfoActivity.stringResolver)
            setViewModel(this@LocationInfoActivity.viewModel)
            lifecycleOwner = this@LocationInfoActivity
        }
    }

}
