/*
 * Shows a contact form whose reason comes from the launching intent, then checks it and sends it
 * through ContactViewModel. onCreate wires the view model's callbacks before binding it. onSend
 * runs submit, which throws when a field is missing and otherwise sets status to LOADING and calls
 * sendContact in the view model's coroutine scope. onContactDone opens a thank-you dialog whose
 * image depends on the reason, and validation errors reach the user as messages.
 */
package com.pelvario.usescase.contact

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import com.pelvario.R
import com.pelvario.domain.enums.ContactReason
import com.pelvario.domain.enums.Status
import contactmodel.ContactDialogAction
import contactmodel.ContactViewModel
import databinding.ContactActivityBinding
import extensions.showImageDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactActivity: BaseActivity() {
   
   companion object {
      private fun submit(activity: ContactActivity) {
         // Each of name, email and message is checked, and a null or empty result from any of them
         // stops the send with the localized required-fields text.
         if (activity.viewModel.name.d().isNullOrEmpty() ||
             activity.viewModel.email.d().isNullOrEmpty() ||
             activity.viewModel.message.d().isNullOrEmpty())
            throw Exception(activity.getString(R.string.all_fields_required))
         
         val viewModel = activity.viewModel
         // Status is set before launching, so the UI shows loading before sendContact starts.
         viewModel.status.j(Status.LOADING)
         viewModel.viewModelScope.launch {
            viewModel.sendContact(activity)
         }
      }
   }
   
   private val viewModel: ContactViewModel by viewModel()
   private lateinit var binding: ContactActivityBinding
   
   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      binding = DataBindingUtil.setContentView(this, R.layout.contact_activity)
   
      viewModel.setOnBack(this::finish)
      
      // The launching intent must carry this key with a ContactReason, as WriteUsActivity does;
      // otherwise this cast throws.
      val reason = intent.extras?.get("EXTRA_CONTACT_REASON") as ContactReason
      viewModel.contactReason.j(reason)
      // A thrown error, such as an empty email, is shown through showMessage instead of ending the
      // activity.
      viewModel.onSend = {
         try {
            submit(this)
         } catch (e: Exception) {
            showMessage(e.message ?: "")
         }
      }
      viewModel.onContactDone = {
         contactDone()
      }
      
      binding.setUiHelper(uiHelper)
      binding.setViewModel(viewModel)
      binding.lifecycleOwner = this
   }
   
   private fun contactDone() {
      // CONTACT, or a reason not yet set, falls back to the mail image.
      val image = getString(when (viewModel.contactReason.value) {
         ContactReason.SUGGESTION -> R.string.image_ok
         ContactReason.ISSUE      -> R.string.image_fire
         else                     -> R.string.image_mail
      })
      
      showImageDialog(
         view = R.layout.dialog_alert_image_text,
         image = image,
         title = getString(R.string.label_contact_alert_thanks),
         subText = getString(R.string.label_contact_alert_subText),
         btnDone = getString(R.string.button_accept),
         doneOnClick = ContactDialogAction(this)
      )
   }
}
