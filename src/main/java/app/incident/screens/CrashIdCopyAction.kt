/*
 * Copies a crash identifier to the system clipboard as plain text labelled "CrashID", then shows a
 * long toast confirming the copy.
 */
package app.incident.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import rge.tech.usuarios.R

fun Context.copyCrashIdToClipboard(crashID: String) {
  val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
  clipboardManager.setPrimaryClip(ClipData.newPlainText("CrashID", crashID))
  Toast.makeText(this, getString(R.string.crash_id_copied), Toast.LENGTH_LONG).show()
}
