package app.dialog3

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import nl.talririx.fmcore.views.button.MultiButton
import rge.tech.usuarios.R

/**
 * Bottom sheet explaining why the Bluetooth permissions are needed. Confirming hands the sheet to
 * [onConfirm], which asks for the permission and closes it; cancelling closes it and runs
 * [onCancel].
 */
class PermissionRequestDialog(
    activity: Activity,
    private val onConfirm: (BottomSheetDialog) -> Unit,
    private val onCancel: () -> Any?
) : BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme) {

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.permission_content, null, false)
        setContentView(view)
        view.findViewById<TextView>(R.id.title)
            .setText(R.string.dot_onboarding_title_connect_dot_failure_bluetooth_permissions)
        view.findViewById<TextView>(R.id.description)
            .setText(R.string.dot_onboarding_tip_connect_dot_failure_bluetooth_permissions)
        view.findViewById<MultiButton>(R.id.openSettingsBtn).apply {
            setButtonText(context.getString(R.string.action_continue))
            setOnClickListener { onConfirm(this@PermissionRequestDialog) }
        }
        view.findViewById<MultiButton>(R.id.closeButton).apply {
            setButtonText(context.getString(R.string.action_cancel))
            setOnClickListener {
                dismiss()
                onCancel()
            }
        }
    }
}
