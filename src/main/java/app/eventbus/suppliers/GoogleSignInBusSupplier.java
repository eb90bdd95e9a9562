/*
 * Function0 whose result is picked by the id fixed at construction: id 0 returns
 * GoogleSignInBus.createBusGoogleSignIn(), and any other id builds a new PrivacyViewModel on each
 * invoke.
 */
package app.eventbus.suppliers;

import nl.talririx.models.eventbuses.GoogleSignInBus;

import privacy.viewmodels.PrivacyViewModel;

public final class GoogleSignInBusSupplier implements kotlin.jvm.functions.Function0 {
    public final int id;

    public GoogleSignInBusSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return GoogleSignInBus.createBusGoogleSignIn();
            default:
                return new PrivacyViewModel();
        }
    }
}
