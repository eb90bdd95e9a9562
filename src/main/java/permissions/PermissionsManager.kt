package permissions

import android.content.Context

/** Checks the app's runtime permissions. */
interface PermissionsManager {
    fun check(context: Context, permission: String): Boolean
}
