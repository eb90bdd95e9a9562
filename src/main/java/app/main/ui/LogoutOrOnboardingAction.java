/*
 * Action that checks whether accountState holds a user account. If it does, it asks the user to
 * confirm logging out; if not, it opens onboarding.
 */
package app.main.ui;

import android.content.Intent;

import app.account2.AccountManager;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.dialog4.MessageDialog;
import rge.tech.usuarios.R;

import nl.talririx.features.onboarding.composables.OnboardingActivity;
import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.models.data.account.UserAccountFM;

public final class LogoutOrOnboardingAction implements Function0 {
    public final MainActivity activity;
    public final State accountState;

    public LogoutOrOnboardingAction(MainActivity mainActivity, State state) {
        this.activity = mainActivity;
        this.accountState = state;
    }

    @Override
    public final Object invoke() {
        int i = MainActivity.TAG_NONE;
        // A non-null UserAccountFM is taken to mean someone is signed in.
        if (((UserAccountFM) this.accountState.getValue()) != null) {
            MainActivity mainActivity = this.activity;
            // Shows a yes/no MessageDialog with the logout-confirm text. The callback supplied
            // here calls logOut on the AccountManager instance obtained for this activity.
            new MessageDialog(mainActivity, mainActivity.getString(R.string.log_out_confirm), null, false, mainActivity.getString(R.string.action_yes), mainActivity.getString(R.string.action_no), (kotlin.jvm.functions.Function1<MessageDialog, Unit>) dialog -> { AccountManager.Companion.getInstance(mainActivity).logOut(); return Unit.INSTANCE; }, 392).show();
        } else {
            MainActivity mainActivity2 = this.activity;
            // With no account, an explicit Intent from this activity starts OnboardingActivity.
            mainActivity2.startActivity(new Intent(mainActivity2, OnboardingActivity.class));
        }
        return Unit.INSTANCE;
    }
}
