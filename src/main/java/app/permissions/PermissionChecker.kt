package app.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.prefs.PrefKey

/**
 * Runtime permissions: checks, and requests whose results come back through the activities'
 * onRequestPermissionsResult (BaseActivity forwards them here).
 */
object PermissionChecker {

    private const val REQUEST_CODE = 4100

    /** The permissions asked for at least once, kept across launches. */
    private val requestedPermissions = PrefKey("pref_requested_permissions", hashSetOf<String>())

    /** Runtime permissions that exist only from an API level on; older levels grant them with the install. */
    private val minimumSdk = mapOf(
        Manifest.permission.ACCESS_BACKGROUND_LOCATION to Build.VERSION_CODES.Q,
        Manifest.permission.ACTIVITY_RECOGNITION to Build.VERSION_CODES.Q,
        Manifest.permission.BLUETOOTH_SCAN to Build.VERSION_CODES.S,
        Manifest.permission.BLUETOOTH_CONNECT to Build.VERSION_CODES.S,
        Manifest.permission.POST_NOTIFICATIONS to Build.VERSION_CODES.TIRAMISU,
    )

    /** Called with each permission's result, keyed by permission, for every request made from anywhere. */
    val listeners: MutableMap<String, (Boolean) -> Unit> = mutableMapOf()

    private val pendingCallbacks = mutableMapOf<Int, (String, Boolean) -> Unit>()
    private var nextRequestCode = REQUEST_CODE

    /** True while a system permission dialog asked for here has not answered yet. */
    @JvmStatic
    var isRequestPending = false
        private set

    fun check(context: Context, permission: String): Boolean = hasPermission(context, permission)

    fun hasPermission(context: Context, permission: String): Boolean =
        !shouldCheck(context, permission) ||
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun isGranted(context: Context, permission: String): Boolean = hasPermission(context, permission)

    fun isDenied(context: Context, permission: String): Boolean = !hasPermission(context, permission)

    /** Whether the permission is a runtime permission on this device's API level. */
    fun shouldCheck(context: Context, permission: String): Boolean =
        Build.VERSION.SDK_INT >= (minimumSdk[permission] ?: Build.VERSION_CODES.M)

    fun hasRequested(context: Context, permission: String): Boolean =
        permission in requestedPermissions.getStringSet(context)

    /**
     * Asks for the permissions that are not held yet; callback gets (permission, granted) for each
     * one, at once for those already held.
     */
    fun requestPermissions(activity: Activity, permissions: Array<String>, callback: (String, Boolean) -> Unit) {
        val missing = permissions.filter { !hasPermission(activity, it) }
        permissions.filter { it !in missing }.forEach { callback(it, true) }
        if (missing.isEmpty()) return

        requestedPermissions.putStringSet(activity, requestedPermissions.getStringSet(activity) + missing)
        val requestCode = nextRequestCode++
        pendingCallbacks[requestCode] = callback
        isRequestPending = true
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
    }

    fun request(activity: Activity, permissions: Array<String>, callback: (String, Boolean) -> Unit) =
        requestPermissions(activity, permissions, callback)

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val callback = pendingCallbacks.remove(requestCode)
        isRequestPending = pendingCallbacks.isNotEmpty()
        permissions.forEachIndexed { index, permission ->
            val granted = grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED
            callback?.invoke(permission, granted)
            listeners[permission]?.invoke(granted)
        }
    }
}
