/*
 * Screen where the user chooses between automatic and manual notice creation. It sets the view
 * model's clickListener to start the matching creation activity from the clicked view's id, and
 * its finishAction to close this screen. It then binds the view model and a string resolver to the
 * layout.
 */
package com.pelvario.usescase.noticecreation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import bindings.NoticeCreationBinding
import com.pelvario.R
import com.pelvario.usescase.noticecreation.automatic.NoticeAutomaticCreationActivity
import com.pelvario.usescase.noticecreation.manual.NoticeManualCreationActivity
import creation.NoticeCreationViewModel
import helpers.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class NoticeCreationActivity : BaseActivity() {

    val viewModel: NoticeCreationViewModel by viewModel()
    lateinit var binding: NoticeCreationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DataBindingUtil.setContentView(this, R.layout.notice_creation_activity)

        viewModel.apply {
            // Only the two creation options start an activity; clicks on views with any other id
            // do nothing.
            clickListener = {
                when (it.id) {
                    R.id.textAutomatic -> {
                        this@NoticeCreationActivity.startActivity(NoticeAutomaticCreationActivity::class.java)
                    }
                    R.id.textManual -> {
                        this@NoticeCreationActivity.startActivity(NoticeManualCreationActivity::class.java)
                    }
                }
            }
            finishAction = { finish() }
        }

        binding.resolver = stringResolver()
        binding.viewModel = viewModel
        // Needed so LiveData bound in the layout updates with this activity's lifecycle.
        binding.lifecycleOwner = this
    }
}
