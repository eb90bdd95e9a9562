/*
 * Screen for creating a notice by hand. It inflates its layout through data binding and hands the
 * view model and string resolver to the binding. The view model drives navigation through two
 * callbacks: when it reports the type is ready, the manual location screen opens for a result
 * handled by LocationResultCallback, and when it asks to finish, the activity closes.
 */
package com.pelvario.usescase.noticecreation.manual

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import callbacks.LocationResultCallback
import com.pelvario.R
import com.pelvario.utils.location.ManualLocationActivity
import databinding.NoticeManualCreationBinding
import manualcreation.NoticeManualCreationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NoticeManualCreationActivity : BaseActivity() {
    val viewModel: NoticeManualCreationViewModel by viewModel()
    lateinit var binding: NoticeManualCreationBinding

    /**
     * Registered as a field so the launcher exists before the activity starts, as the activity
     * result API requires. Results go to LocationResultCallback.
     */
    private val locationLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            LocationResultCallback(this)
        )


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.notice_manual_creation_activity)

        viewModel.setOnFinish {
            finish()
        }

        viewModel.onTypeReady = {
            locationLauncher.launch(Intent(this, ManualLocationActivity::class.java))
        }

        binding.setStringResolver(stringResolver())
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
