package onboarding.navigation

import android.Manifest
import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.permissions.PermissionChecker
import auth.TwoFactorMetadata
import onboarding.login.OnboardingLoginRegisterViewModel
import onboarding2.SignInMetadata
import onboarding2.SignInType

/**
 * On failure, raises the error flag for the codes 923 and 103.
 *
 * On success, navigation moves to SMS verification when MFA metadata is present,
 * calls [onLocationGranted] when fine location is already allowed,
 * and otherwise opens the location screen.
 */
class PermissionResultHandler(
    private val context: Context,
    private val permissionState: State<Int>,
    private val navController: NavHostController,
    private val onLocationGranted: () -> Unit,
    private val viewModel: OnboardingLoginRegisterViewModel,
) : (Boolean, TwoFactorMetadata?) -> Unit {
    /**
     * On failure, only the error flag is touched; loading and navigation are left as they are.
     */
    override fun invoke(
        isGranted: Boolean,
        mfaMetadata: TwoFactorMetadata?
    ) {
        // permissionState is read at call time, so the code checked is the one current when the
        // result arrives. A success also clears the flag here.
        viewModel.setShowLoginErrorDialog(
            !isGranted && (permissionState.value == 923 || permissionState.value == 103)
        )

        if (isGranted) {
            val locationAllowed =
                    PermissionChecker.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)

            // Order matters: MFA metadata wins even when fine location is already allowed.
            when {
                // MFA metadata present: verify by SMS
                mfaMetadata != null -> {
                    navController.navigate(
                        OnboardingDestinations.SmsVerification(
                            metadata = SignInMetadata(
                                phoneNumber = mfaMetadata.phone,
                                signInType = SignInType.Standard
                            )
                        )
                    )
                }

                // Location already allowed
                locationAllowed -> {
                    onLocationGranted()
                }

                // Otherwise, continue to location setup screen
                else -> {
                    navController.navigate(OnboardingDestinations.Location) {
                        // popUpTo is not inclusive, so the start destination stays beneath the
                        // location screen and every entry above it is removed.
                        popUpTo(navController.graph.startDestinationId)
                    }
                }
            }

            // Reset both flags after a successful outcome
            viewModel.setLoading(false)
            viewModel.setShowLoginErrorDialog(false)
        }
    }
}
