// Stand-in for the Insider SDK's current-user handle (vendor SDK not served by Maven); plain
// stand-in, nothing is sent anywhere.
package com.useinsider.insider;

public final class InsiderUser {
    InsiderUser() {
    }

    public void login(InsiderIdentifiers identifiers) {
    }

    public void logout() {
    }

    public InsiderUser setPushOptin(boolean optin) {
        return this;
    }

    public InsiderUser setCustomAttributeWithString(String key, String value) {
        return this;
    }
}
