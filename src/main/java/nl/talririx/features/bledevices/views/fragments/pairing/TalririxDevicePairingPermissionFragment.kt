/*
 * Shows a permission notice screen and leaves it by itself once PermissionUtil reports Bluetooth
 * permissions. setBinding inflates the layout and checks the outer views, then the children of the
 * included content layout, in a fixed order. It then wraps them in a ContentSectionBinding that
 * holds a nested PermissionContentBinding. onViewCreated sets the back, open-settings and close
 * listeners and fills in the description text. onResume pops the screen off the back stack
 * whenever the permissions are held, so returning from settings after granting them closes it.
 */
package nl.talririx.features.bledevices.views.fragments.pairing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.fragment.BaseBindingFragment
import app.databinding.ContentSectionBinding
import app.databinding.PermissionContentBinding
import nl.talririx.fmcore.views.button.MultiButton
import pairing.OpenSettingsClickListener
import pairing.PairingStartCloseClickListener
import pairing.PopBackStackClickListener
import app.settings5.PermissionUtil
import rge.tech.usuarios.R

class TalririxDevicePairingPermissionFragment : BaseBindingFragment<ViewBinding>() {

  // Binds the required child views, including the included content layout; a missing one fails with its resource name.
  override fun setBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewBinding {
    val view = layoutInflater.inflate(R.layout.fragment_talririx_device_permission, null, false)
    // missingId covers the outer views and missingContentId covers the children of the include, so
    // an absent inner child is reported by its own name rather than as contentInclude.
    var missingId = R.id.backButton
    if (ViewBindings.findChildViewById<ImageView>(view, R.id.backButton) != null) {
      missingId = R.id.backClickArea
      val backClickArea = ViewBindings.findChildViewById<View>(view, R.id.backClickArea)
      if (backClickArea != null) {
        missingId = R.id.contentInclude
        val contentInclude = ViewBindings.findChildViewById<View>(view, R.id.contentInclude)
        if (contentInclude != null) {
          var missingContentId = R.id.closeButton
          val closeButton = ViewBindings.findChildViewById<MultiButton>(contentInclude, R.id.closeButton)
          if (closeButton != null) {
            missingContentId = R.id.description
            val description = ViewBindings.findChildViewById<TextView>(contentInclude, R.id.description)
            if (description != null) {
              missingContentId = R.id.devices
              // devices, dontShowCheckBox, dontShowContainer and title are checked for presence
              // only and are not passed to either binding.
              if (ViewBindings.findChildViewById<LinearLayout>(contentInclude, R.id.devices) != null) {
                missingContentId = R.id.dontShowCheckBox
                if (ViewBindings.findChildViewById<SwitchCompat>(contentInclude, R.id.dontShowCheckBox) != null) {
                  missingContentId = R.id.dontShowContainer
                  if (ViewBindings.findChildViewById<LinearLayout>(contentInclude, R.id.dontShowContainer) != null) {
                    missingContentId = R.id.openSettingsBtn
                    val openSettingsButton =
                        ViewBindings.findChildViewById<MultiButton>(contentInclude, R.id.openSettingsBtn)
                    if (openSettingsButton != null) {
                      missingContentId = R.id.title
                      if (ViewBindings.findChildViewById<TextView>(contentInclude, R.id.title) != null) {
                        // The include's root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        val content = PermissionContentBinding(
                            contentInclude as ConstraintLayout, closeButton, description, openSettingsButton)
                        return ContentSectionBinding(view as ConstraintLayout, backClickArea, content)
                      }
                    }
                  }
                }
              }
            }
          }
          // The throw here is reached only when a child of the include is missing, so control
          // never falls through to the outer message.
          val contentResourceName = contentInclude.resources.getResourceName(missingContentId)
          throw NullPointerException("Missing required view with ID: " + contentResourceName)
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  /**
   * Runs on first display and on every return to the fragment, for example coming back from system
   * settings; if the permissions are already held on the first resume, the screen closes at once.
   * Without a context, nothing is popped.
   */
  override fun onResume() {
    super.onResume()
    val context = context
    if (context != null && PermissionUtil.hasBluetoothPermissions(context)) {
      findNavController().popBackStack()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    (binding as ContentSectionBinding?)?.let {
      val content = it.section
      it.divider.setOnClickListener(
          PopBackStackClickListener(this@TalririxDevicePairingPermissionFragment))

      content.openSettingsBtn.setOnClickListener(
          OpenSettingsClickListener(view, this@TalririxDevicePairingPermissionFragment))

      content.closeButton.setOnClickListener(
          PairingStartCloseClickListener(this@TalririxDevicePairingPermissionFragment))

      // The fm_device string fills the format placeholder of permission_fm_device_notice.
      content.description.text =
          getString(R.string.permission_fm_device_notice, getString(R.string.fm_device))
    }
  }
}
