package app.feature.payment;

import account.callbacks.AccountListener;
import nl.talririx.models.data.account.UserAccountFM;

/**
 * Account listener that ignores every change.
 */
public final class NoOpAccountListener implements AccountListener {

    /**
     * Both arguments are ignored, so either may be null without effect.
     */
    @Override
    public final void accountChanged(boolean flag, UserAccountFM userAccountFM) {
        // intentionally empty
    }
}
