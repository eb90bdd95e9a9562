/*
 * Keeps a list of permission rows, each with a title, a description and an allowed or not allowed
 * label, in a state flow that the screen observes. The list is rebuilt from the current grants at
 * creation and on each resume, and each rebuild replaces the previous list whole. A row tap either
 * starts the system permission request or opens this app's page in the system settings. The other
 * methods open the privacy web pages and write the consent preferences.
 */
package app.settings.extra

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.compose.ui.text.AnnotatedString
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.callbacks2.CitsServiceImpl
import app.progress.PrefKeys
import app.settings5.PreferenceKeys
import app.account2.AccountManager
import app.core.coroutines.getLocalizedContext
import app.core.coroutines.openUrl
import app.permissions.PermissionChecker
import app.settings5.openCustomTab
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import language.LanguageManager
import rge.tech.usuarios.R

/**
 * Privacy settings ViewModel (PrivacyViewModel).
 * Lists the permissions used by the app together with their current status.
 */
class PrivacyViewModel @Inject constructor(
    @JvmField
    val application: Application
) : ViewModel() {

    /**
     * A single screen row: the resource fields pick its texts, permissionString is what a tap asks
     * for, errorText is an extra warning or null, and formatArgs are values for a string's
     * placeholders, here only the app name on the nearby devices row.
     */
    data class PermissionItem(
        @StringRes val title: Int,
        @StringRes val description: Int,
        @StringRes val allowed: Int,
        val permissionString: String,
        @StringRes val errorText: Int? = null,
        val formatArgs: Array<Any> = emptyArray()
    )

    /**
     * Starts empty and is only replaced by refreshPermissions; callers see it read-only through
     * uiState.
     */
    private val _uiState = MutableStateFlow<List<PermissionItem>>(emptyList())
    val uiState = _uiState.asStateFlow()

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below _uiState; above
     * it, refreshPermissions would write to an uninitialized field.
     */
    init {
        refreshPermissions(application)
    }

    fun openRightToBeForgotten(activity: Activity?) {
        val accessToken = AccountManager.getInstance(application).user?.accessToken
        // A signed-in user's access token is put into the URL; with no user or no token, the URL
        // without a token is used.
        val rightToBeForgottenUrl = if (accessToken != null) {
            application.getString(R.string.url_right_to_be_forgotten_with_token, accessToken)
                .toUri()
        } else {
            application.getString(R.string.url_right_to_be_forgotten_without_token)
                .toUri()
        }
        // With a null activity no tab is opened and the call does nothing.
        activity?.openCustomTab(url = rightToBeForgottenUrl)
    }

    fun openPrivacyPolicy() {
        // The URL template takes the language code of the fallback locale, and the template is
        // read through the localized context.
        application.openUrl(
            application.getLocalizedContext().getString(
                R.string.url_privacy_policy,
                LanguageManager.resolveFallbackLocale(application).language
            )
        )
    }

    fun setFcdEnabled(enabled: Boolean) {
        PrefKeys.fcdEnabled.putBoolean2(application, enabled)
    }

    /**
     * The consent to share trip information is stored, copied into the signed-in user's profile and
     * sent with the C-ITS registration (which is refreshed also without a user).
     */
    fun setSentExtraInformation(enabled: Boolean) {
        PreferenceKeys.sentExtraInformation.putBoolean2(application, enabled)
        AccountManager.getInstance(application).user?.setShareTripInformation(enabled)
        CitsServiceImpl.FACTORY.getInstance(application).updateRegistration()
    }

    /** A tap inside a description's link opens the privacy policy; elsewhere nothing happens. */
    fun onLinkClicked(text: AnnotatedString, offset: Int) {
        // Querying the range offset..offset returns the annotations that cover the tapped
        // character, so only a tap on the tagged span opens the policy.
        if (text.getStringAnnotations("link_tag", offset, offset).firstOrNull() != null) {
            openPrivacyPolicy()
        }
    }

    /** Permissions are read again on every resume, since the user may change them in system settings. */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) refreshPermissions(application)
    }

    /**
     * Asks for the item's permission when the system dialog may still be shown (no rationale needed
     * and never asked before); otherwise opens this app's page in the system settings.
     */
    fun onPrivacyItemClick(activity: Activity?, item: PermissionItem) {
        // Without an activity neither the request nor the settings page can be started, so the tap
        // is ignored.
        if (activity == null) return
        val permission = item.permissionString
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) &&
            !PermissionChecker.hasRequested(activity, permission)) {
            PermissionChecker.requestPermissions(activity, arrayOf(permission), ActivityDismissCallback(this, activity))
        } else {
            // The package URI makes the settings open this app's own details page, where the
            // permission can be changed by hand.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(Uri.fromParts("package", activity.packageName, null))
            activity.startActivity(intent)
        }
    }

    fun refreshPermissions(context: Context) {
        // The location grants are read once up front because both the location row's label and its
        // warning depend on them.
        val coarseIsGranted = PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Before API 33 notifications need no runtime permission, so they count as granted.
        val notificationsIsGranted =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                PermissionChecker.hasPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            else true
        val fineLocationIsGranted = PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val backgroundLocationIsGranted =
            PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // The order of checks matters: missing fine location wins, so fine denied with background
        // granted still gives privacy_error_location_exact, and only with both granted is there no
        // warning.
        val locationErrorMessage = when {
            !fineLocationIsGranted -> R.string.privacy_error_location_exact
            !backgroundLocationIsGranted -> R.string.privacy_error_location_always
            else -> null
        }

        val listItem = mutableListOf<PermissionItem>()
        // Rows keep this order: calendar, then nearby devices from API 31 on, then location,
        // microphone and phone.
        listItem.add(
            PermissionItem(
                R.string.calendar,
                R.string.privacy_description_calendar,
                if (PermissionChecker.hasPermission(context, Manifest.permission.READ_CALENDAR)) R.string.privacy_allowed else R.string.privacy_not_allowed,
                Manifest.permission.READ_CALENDAR
            )
        )

        // The nearby devices permission only exists from API level 31 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listItem.add(
                PermissionItem(
                    R.string.privacy_title_nearby_devices,
                    R.string.privacy_description_nearby_devices,
                    if (PermissionChecker.hasPermission(context, Manifest.permission.BLUETOOTH_CONNECT)) R.string.privacy_allowed else R.string.privacy_not_allowed,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    formatArgs = arrayOf(application.getString(R.string.app_name))
                )
            )
        }

        listItem.add(
            PermissionItem(
                R.string.privacy_title_location,
                R.string.privacy_description_location,
                if (coarseIsGranted || fineLocationIsGranted || backgroundLocationIsGranted) R.string.privacy_allowed else R.string.privacy_not_allowed,
                Manifest.permission.ACCESS_FINE_LOCATION,
                errorText = locationErrorMessage
            )
        )
        listItem.add(
            PermissionItem(
                R.string.privacy_title_microphone,
                R.string.privacy_description_microphone,
                if (PermissionChecker.hasPermission(context, Manifest.permission.RECORD_AUDIO)) R.string.privacy_allowed else R.string.privacy_not_allowed,
                Manifest.permission.RECORD_AUDIO
            )
        )
        listItem.add(
            PermissionItem(
                R.string.privacy_title_phone,
                R.string.privacy_description_phone,
                if (PermissionChecker.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) R.string.privacy_allowed else R.string.privacy_not_allowed,
                Manifest.permission.READ_PHONE_STATE
            )
        )
        // Assigning a new list object emits it to collectors, and the previous list is dropped.
        _uiState.value = listItem
    }
}
