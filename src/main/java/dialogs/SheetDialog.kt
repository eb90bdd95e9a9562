package dialogs

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import rge.tech.usuarios.R

/** A bottom-sheet dialog that shows the given view (an option sheet, for instance). */
class SheetDialog(context: Context, content: View) : BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme) {
    init {
        setContentView(content)
        // An option sheet's close icon and picks close this dialog.
        (content as? app.syderel.OptionSheet)?.onDismiss = { dismiss() }
    }
}
