/*
 * Keeps the signed-in user's profile for display as a StateFlow of ProfileState, plus a separate
 * flow for a picture. Construction starts a load: loadProfile reads the current user from
 * AccountManager and, inside viewModelScope, picks the membership tier and copies the user's
 * fields into a new ProfileState. Uploading a picture hands it to the user object and reloads the
 * profile from that call's callback, so the state follows the stored picture. With no signed-in
 * user, loading leaves the state unchanged.
 */
package app.profile

import android.app.Application
import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.ViewModel
import app.account2.AccountManager
import app.dash.DashActiveCheck
import app.menu.MenuItemState
import app.settings5.AppPreferences
import app.settings5.PreferenceKeys
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.databases.DestinationRepository
import nl.talririx.fmcore.data.enums.UserCountries
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Profile data of the signed-in user as shown on the profile screen.
 */
data class ProfileState(
    val picture: Bitmap? = null,
    val proType: MenuItemState = MenuItemState.START,
    val email: String? = null,
    val username: String? = null,
    val birthday : Date? = null,
    val gender : Int = 0,
    val country : Int? = null
)

/**
 * Holds the profile screen state of the signed-in user.
 */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    val application: Application,
    val database: DestinationRepository,
): ViewModel() {
    /**
     * Only this class writes the state; readers get the read-only view below.
     */
    private val _profileState = MutableStateFlow(ProfileState())
    val profileState = _profileState.asStateFlow()

    /** The profile state as the profile screen reads it. */
    val readonlyProfileState: StateFlow<ProfileState> get() = profileState

    /**
     * Written through updatePicture and separate from the picture inside ProfileState, which
     * loadProfile fills.
     */
    private val _pictureState = MutableStateFlow<Bitmap?>(null)
    val picture = _pictureState

    /**
     * Because the load runs in a launched coroutine, collectors may first see the default
     * ProfileState.
     */
    init {
        loadProfile()
    }

    fun uploadProfilePicture(imageBitmap: ImageBitmap) {
        val user = AccountManager.getInstance(application).user

        // With no user, nothing is uploaded and the state is not reloaded.
        user?.let {
            // The callback ignores both of its arguments and reloads whatever the user object now
            // holds.
            it.setProfilePicture(imageBitmap.asAndroidBitmap()) { _, _ -> loadProfile() }
        }
    }

    fun updatePicture(bitmap: Bitmap?) {
        _pictureState.value = bitmap
    }

    fun loadProfile() {
        val user = AccountManager.getInstance(application).user
        if (user != null) {

            // The state is set in viewModelScope once DashActiveCheck returns, without holding the
            // calling thread, including the call made from init.
            viewModelScope.launch {
            val flowtje = DashActiveCheck(application).check()

            // The order sets priority: an active dash check beats Pro Plus, and Pro Plus beats
            // plain Pro, e.g. a "plus" tier with PRO_PURCHASED set still gives PRO_PLUS.
            val profileType = if (flowtje) {
                MenuItemState.DASH
            } else if (PreferenceKeys.proSubscriptionTier.getString(application) == "plus") {
                MenuItemState.PRO_PLUS
            } else if (AppPreferences.getBooleanPref(application, AppPreferences.PRO_PURCHASED) || PreferenceKeys.proSubscriptionActive.getBoolean(application) || AppPreferences.getBooleanPref(application, AppPreferences.PRO_GRANTED)) {
                MenuItemState.PRO
            } else {
                MenuItemState.START
            }


            // The whole state is replaced; a null country code leaves country null without calling
            // fromCountryCode.
            _profileState.value = ProfileState(
                picture = user.getProfilePicture(),
                proType = profileType,
                email = user.email,
                username = user.getFirstName(),
                birthday = user.getBirthday(),
                gender = user.getGender(),
                country = user.getCountryCode()?.let { UserCountries.fromCountryCode(it) }
            )
            }
        }
    }
}
