/*
 * Declares the account operations: a synchronous logged-in check, a stream of the logged-in user,
 * several login variants, and saving and fetching a trip history device type. Every method except
 * the first two takes a Continuation and returns Object. This follows the Kotlin coroutine
 * convention: the call either returns its value directly or returns a suspension marker and later
 * resumes the continuation with a Result.
 */
package account2;

import flow.transform.ObservableFlow;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import nl.talririx.features.talvera.model.TripHistoryDeviceType;
import nl.talririx.models.data.account.UserAccountFM;

public interface AccountRepository {

    boolean isUserLoggedIn();
    ObservableFlow<UserAccountFM> observeLoggedInUser();

    Object loginGoogleTwoFactor_BWLJW6A(
            String userName,
            String password,
            String mfaToken,
            Continuation<? super Result<Unit>> continuation
    );

    Object loginTwoFactor_BWLJW6A(
            String userName,
            String password,
            String mfaToken,
            Continuation<? super Result<Unit>> continuation
    );

    Object loginGoogle_0E7RQCE(String userName,
                              String password,
                              Continuation<? super Result<Unit>> continuation);

    Object login_0E7RQCE(String userName,
                        String password,
                        Continuation<? super Result<Unit>> continuation);

    Object loginWithGoogleSignInCredentials_gIAlu_s(
            String idToken,
            Continuation<? super Result<Unit>> continuation
    );

    Object saveTripHistoryDevice_gIAlu_s(
            TripHistoryDeviceType tripHistoryDeviceType,
            Continuation<? super Result<Unit>> continuation
    );

    /**
     * Unlike the other calls, the Result here wraps a TripHistoryDeviceType value rather than
     * Unit.
     */
    Object fetchTripHistoryDevice_IoAF18A(
            Continuation<? super Result<? extends TripHistoryDeviceType>> continuation
    );
}
