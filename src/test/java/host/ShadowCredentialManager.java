package host;

import android.content.Context;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.account.AccountServer;

/**
 * The host's Credential Manager (Android's credential service) with Google's accounts on the phone; Google's sign-in is
 * not rebuilt. A request for a Google ID token is answered with the token the account back end's stand-in issues for
 * the Google account a test's own call put on the phone ({@link #googleAccount}); without one there is no credential.
 */
@Implements(value = CredentialManager.class, minSdk = 34)
public class ShadowCredentialManager {
    /** The Google account on the phone (its e-mail), or null. */
    public static String googleAccount;

    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                 Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        String type = GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL;
        String account = googleAccount;
        boolean google = false;
        for (CredentialOption option : request.getCredentialOptions()) google |= option.getType().equals(type);
        if (!google || account == null) {
            executor.execute(() -> callback.onError(new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL)));
            return;
        }
        GoogleIdTokenCredential token = new GoogleIdTokenCredential.Builder()
                .setId(account).setIdToken(AccountServer.get().issueGoogleIdToken(account)).build();
        executor.execute(() -> callback.onResult(new GetCredentialResponse(new Credential(type, token.getData()))));
    }
}
