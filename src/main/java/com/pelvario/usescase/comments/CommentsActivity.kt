/*
 * Shows the comments for a notice passed in the intent and lets the user post and report comments.
 * onCreate stores the notice in the view model, then calls loadComments. It observes the comment
 * list and the keyboard flag. Then it installs the callbacks the view model calls for closing,
 * ads, comment actions, dialog clicks, alerts and a guest sign-up prompt. The binding is set up
 * last.
 */
package com.pelvario.usescase.comments

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.EditorInfo

import androidx.databinding.DataBindingUtil

import com.pelvario.R
import com.pelvario.ads.updateAdsCounter
import com.pelvario.databinding.CommentsActivityBinding
import com.pelvario.databinding.DialogReportBinding
import com.pelvario.dialogs.ReportDialog
import com.pelvario.domain.dto.Comment
import com.pelvario.domain.enums.Status
import com.pelvario.extensions.observe
import com.pelvario.usescase.globals.BaseActivity
import com.pelvario.usescase.globals.GlobalListAdapter
import com.pelvario.utils.hideKeyboard
import com.pelvario.utils.showAlertDialog

import f5.a_2

import org.koin.androidx.viewmodel.ext.android.viewModel

import x4.d_2

class CommentsActivity : BaseActivity() {
    private lateinit var binding: CommentsActivityBinding

    /**
     * Set by commentsActionsHandler and read when the report button is clicked. As a lateinit,
     * reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var selectedComment: Comment
    var interstitialAd: a_2? = null
    private lateinit var dialogReport: Dialog
    private lateinit var bindingDialog: DialogReportBinding

    val viewModel: CommentsViewModel by viewModel()

    override fun onBackPressed() {
        // While the keyboard flag is true, Back only clears the flag. A second press leaves the
        // screen.
        if (viewModel.showKeyboard.value == true) {
            viewModel.showKeyboard.value = false
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.comments_activity)

        viewModel.notice.value = intent.getParcelableExtra("EXTRA_NOTICE")

        viewModel.loadComments()

        observe(this, viewModel.comments) {
            (binding.commentList.adapter as GlobalListAdapter<Comment, *>).submitList(it ?: emptyList())
            binding.commentList.i0(viewModel.comments.value?.size ?: 0)
        }

        observe(this, viewModel.showKeyboard) {
            if (it == true) {
                // Runs 100 ms later on the main thread, then installs the editor listener and
                // focuses the field.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.editComment.setOnEditorActionListener { textView, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            viewModel.sendComment(textView)
                            binding.editComment.setOnEditorActionListener(null)
                            return@setOnEditorActionListener true
                        }

                        return@setOnEditorActionListener false
                    }
                    binding.editComment.requestFocus()
                }, 100)
            } else {
                binding.editComment.clearFocus()
            }
        }

        viewModel.closeAction = {
            binding.editComment.hideKeyboard()
            finish()
        }

        viewModel.askForAdsAction = {
            if (viewModel.repository.adsCounter == 3) {
                viewModel.status.value = Status.LOADING

                a_2.a(
                    this,
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    d_2(d_2.a_2()),
                    AdLoadCallback(this)
                )

                interstitialAd?.b(AdShowCallback(this))
            }

            updateAdsCounter(viewModel.repository, false)
        }

        viewModel.commentsActionsHandler = { comment ->
            selectedComment = comment

            binding.root.hideKeyboard()

            ReportDialog(
                getAppContext(),
                ReportAction(this),
                showReport = true
            ).show(supportFragmentManager, "DIALOG_REPORT")
        }

        viewModel.clickHandler = { v ->
            when (v.id) {
                R.id.textCancel -> {
                    dialogReport.cancel()
                }
                R.id.textReport -> {
                    // Sends the typed description with the comment chosen in
                    // commentsActionsHandler, then closes the dialog.
                    viewModel.reportComment(
                        bindingDialog.editDescription.text.toString(),
                        selectedComment
                    )
                    dialogReport.cancel()
                }
            }
        }

        viewModel.alertHandler = {
            showAlert(it)
        }

        viewModel.signUpAlertAction = {
            showAlertDialog(
                R.layout.dialog_alert_image_text,
                getAppContext().translate(getString(R.string.header_image_guest_exception)),
                getAppContext().translate(getString(R.string.label_title_guest_exception)),
                getAppContext().translate(getString(R.string.label_content_guest_exception)),
                getAppContext().translate(getString(R.string.button_sign_up)),
                getAppContext().translate(getString(R.string.button_cancel)),
                SignUpDialogAction(this),
                {}
            )
        }

        // Assigned after every callback is in place, so the layout only sees a fully wired view
        // model.
        binding.setAppContext(getAppContext())
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }
}
