/*
 * Callback receiving a logged-in flag and a UserAccountFM account together.
 */
package account.callbacks;

import nl.talririx.models.data.account.UserAccountFM;

public interface AccountListener {
    void accountChanged(boolean loggedIn, UserAccountFM account);
}
