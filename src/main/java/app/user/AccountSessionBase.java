/*
 * Base for account sessions: subclasses supply the user account, while logging out and privacy
 * acceptance go through the current Parse user.
 */
package app.user;

import android.content.Context;

import app.account2.AccountManager;
import app.progress.PrefKeys;

import com.parse.ParseUser;

import java.util.HashMap;

import nl.talririx.models.data.account.UserAccountFM;

public abstract class AccountSessionBase {
    public abstract UserAccountFM getUserAccount();

    public void logOut() {
        ParseUser.logOut();
    }

    public final void acceptPrivacy() {
        // Casts this to AccountManager for its context, so a subclass of any other type fails here
        // with ClassCastException; with no current user or the preference false, nothing is
        // written.
        if (ParseUser.getCurrentUser() != null && PrefKeys.newPolicyAccepted.getBoolean(((AccountManager) this).context)) {
            // Marks both the stored privacy date and the fixed terms version as accepted on the user.
            HashMap hashMap = new HashMap();
            Context context = ((AccountManager) this).context;
            hashMap.put(String.valueOf(PrefKeys.savedConfigPrivacyDate.getString(context)), true);
            hashMap.put("terms-16-10-2019", true);
            ParseUser.getCurrentUser().put("accepted_privacy", hashMap);
            ParseUser.getCurrentUser().saveInBackground();
        }
    }

    public void onCleared() {
    }
}
