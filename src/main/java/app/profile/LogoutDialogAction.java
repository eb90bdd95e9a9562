/*
 * Handles a logout request on the profile screen. It asks the parking service whether a parking
 * session is active and shows one of two confirmation dialogs through the shared
 * ConfirmationDialogViewModel. With no session, the dialog asks the user to confirm logging out
 * and is given SignOutToOnboardingAction as its action. With an active session, the dialog warns
 * about it and is given ParkingPresenter instead, so that path never hands over the sign-out
 * action.
 */
package app.profile;

import android.content.Context;

import app.lazy.SingletonHolder;
import app.ui.dialogs.ConfirmationDialogViewModel;

import kotlin.jvm.functions.Function0;

import nl.talririx.parking.domain.model.Parking4411Session;
import nl.talririx.services.parking.Parking4411Service;

import kotlin.Unit;

import rge.tech.usuarios.R;

public final class LogoutDialogAction implements Function0 {
    public final Context context;
    public final ConfirmationDialogViewModel dialogViewModel;
    public final ProfileViewModel profileViewModel;

    public LogoutDialogAction(Context context, ConfirmationDialogViewModel confirmationDialogViewModel, ProfileViewModel profileViewModel) {
        this.context = context;
        this.dialogViewModel = confirmationDialogViewModel;
        this.profileViewModel = profileViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SingletonHolder singletonHolder = Parking4411Service.Companion;
        Context context = this.context;
        // The service comes from a singleton holder looked up by context, so each call reads the
        // session as it is now, not as it was when this action was built.
        Parking4411Session activeParkingSession = ((Parking4411Service) singletonHolder.getInstance(context)).getActiveParkingSession();
        ConfirmationDialogViewModel confirmationDialogViewModel = this.dialogViewModel;
        if (activeParkingSession == null) {
            confirmationDialogViewModel.showDialog(context.getString(R.string.log_out_confirm), null, null, context.getString(R.string.action_yes), context.getString(R.string.action_no), null, new SignOutToOnboardingAction(this.profileViewModel, context));
        } else {
            confirmationDialogViewModel.showDialog(context.getString(R.string.parking_4411_parking_action_active), context.getString(R.string.parking_4411_stop_active_action_new), null, context.getString(R.string.action_ok), context.getString(R.string.action_cancel), null, new ParkingPresenter(context));
        }
        return Unit.INSTANCE;
    }
}
