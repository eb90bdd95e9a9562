// Stand-in for the Insider SDK's user identifiers (vendor SDK not served by Maven).
package com.useinsider.insider;

public final class InsiderIdentifiers {
    public InsiderIdentifiers addEmail(String email) {
        return this;
    }

    public InsiderIdentifiers addUserID(String userId) {
        return this;
    }
}
