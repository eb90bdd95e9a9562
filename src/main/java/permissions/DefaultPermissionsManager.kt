/*
 * Answers whether the app holds a given runtime permission: true only when ContextCompat reports
 * PERMISSION_GRANTED for it.
 */
package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object DefaultPermissionsManager : PermissionsManager {
    override fun check(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
