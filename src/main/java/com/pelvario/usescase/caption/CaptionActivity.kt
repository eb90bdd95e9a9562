/*
 * Shows the caption screen from its data-bound layout and gives the binding the view model and app
 * context. The view model closes the screen through a callback that calls finish().
 */
package com.pelvario.usescase.caption

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.pelvario.R
import com.pelvario.databinding.CaptionActivityBinding
import com.pelvario.usescase.globals.BaseActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class CaptionActivity : BaseActivity() {
    private lateinit var binding: CaptionActivityBinding

    val viewModel: CaptionViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.caption_activity)

        // Set before the binding gets the view model, so the layout can never call a missing close
        // action.
        viewModel.closeAction = { finish() }

        binding.setAppContext(getAppContext())
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }
}
