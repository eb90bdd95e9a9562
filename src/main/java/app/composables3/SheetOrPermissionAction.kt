/*
 * Defines a no-argument action whose behaviour is chosen by kind. Kind 0 opens the filter sheet in
 * the given coroutine scope, and any other value runs the permission flow. The three untyped
 * fields are cast differently for each kind, so a kind that does not match its arguments throws
 * ClassCastException when invoked.
 */
package app.composables3

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import app.settings.extra.ActivityDismissCallback as PermissionRequestCallback
import app.settings.extra.PrivacyViewModel
import app.permissions.PermissionChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class SheetOrPermissionAction(
  private val first: Any?,
  private val second: Any?,
  private val kind: Int,
  private val third: Any?,
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      // Opens the filter bottom sheet
      0 -> {
        val scope = first as CoroutineScope
        val sheetState = second as SheetState
        @Suppress("UNCHECKED_CAST")
        val showFilterSheet = third as MutableState<Boolean>
        // The show step suspends for its delay and for the expansion, so it must run in a launched
        // coroutine.
        scope.launch { ShowFilterSheetCoroutine(sheetState, showFilterSheet) }
      }
      // Asks for the permission, or sends the user to the app settings
      else -> {
            val viewModel = first as PrivacyViewModel
            val activity = second as Activity?
            val permission = (third as PrivacyViewModel.PermissionItem).permissionString
            // With no activity the action does nothing.
            if (activity != null) {
                // Requests directly only when no rationale is due and the permission was not asked
                // before; in every other case the app details settings screen is opened.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) &&
                    !PermissionChecker.hasRequested(activity, permission)) {
                    PermissionChecker.requestPermissions(activity, arrayOf(permission), PermissionRequestCallback(viewModel, activity))
                }
                else {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val packageName = activity.packageName
                    intent.setData(Uri.fromParts("package", packageName, null))
                    activity.startActivity(intent)
                }
            }
      }
    }
  }
}
