/*
 * On a long press, test users get the audio test dialog, built on a freshly inflated settings
 * binding. Others get false, which leaves the long press unconsumed.
 */
package app.settings3

import android.view.LayoutInflater
import android.view.View
import app.databinding.SettingsScrollBinding
import app.debug.DebugAccess
import app.dialog.AudioTestDialog

class AudioTestLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val context = v.context
        if (DebugAccess.isTestUser(context)) {
            val bindings = SettingsScrollBinding.inflate(LayoutInflater.from(context))
            AudioTestDialog(context, bindings).show()
            return true
        }
        return false
    }
}
