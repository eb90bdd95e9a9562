/*
 * Runs one of two actions bound to a Context when invoked; ReportsAheadViewStyle uses kind 0 to
 * fill its icon bitmap lazily.
 */
package app.reports

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import rge.tech.usuarios.R

// 0: bitmap of the reports-ahead icon, other kinds: opens the support URL
internal class ReportAheadLazyProvider(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Null when the drawable can't be resolved; otherwise it is rasterised at its intrinsic
        // size.
        0 -> ContextCompat.getDrawable(context, R.drawable.ic_user_reports_ahead)?.let { drawable -> drawable.toBitmap() }
        else -> {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-activity context.
            val viewIntent = Intent(
                "android.intent.action.VIEW",
                Uri.parse(context.getString(R.string.url_dot_support))
            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(viewIntent)
        }
    }
}
