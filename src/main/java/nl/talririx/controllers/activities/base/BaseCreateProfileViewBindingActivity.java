/*
 * Shared base for profile-creation screens, whose subclasses supply the back, continue and Google
 * sign-in views, the progress bar and the onSignInReady hook. onCreate wires back to finish,
 * continue to a LoginClickListener and the Google button to a CreateProfileClickListener.
 * signInLauncher routes the started activity's result to CreateProfileResultCallback. finish
 * reports whether AccountManager holds a user. showContinueWithGoogle relabels the continue
 * button, hides the spinner and then calls onSignInReady.
 */
package nl.talririx.controllers.activities.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import app.bledevices.adapters.CreateProfileResultCallback;

import app.account2.AccountManager;

import app.base.CreateProfileClickListener;
import app.base.LoginClickListener;


import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.BlueGradientButton;

import rge.tech.usuarios.R;

import kotlin.Unit;

@StabilityInferred(parameters = 0)
public abstract class BaseCreateProfileViewBindingActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> {
    /**
     * Equals Activity.RESULT_CANCELED, which is 0.
     */
    public static final int NO_RESULT = 0;

    public abstract BlueGradientButton getGoogleSignInButton();

    public abstract ProgressBar getProgressBar();
    public abstract void onSignInReady();

    public abstract void setupViews();

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as the activity result API requires.
     */
    public final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CreateProfileResultCallback(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBinding();
        // Going through the overridden finish means the back button still sets a result code.
        getBackButton().setOnClickListener(v -> finish());
        getContinueButton().setOnClickListener(new LoginClickListener(this));
        getGoogleSignInButton().setOnClickListener(new CreateProfileClickListener(this));

        Unit _tmp = Unit.INSTANCE;
    }

    @Override
    public final void finish() {
        final AccountManager manager = AccountManager.Companion.getInstance(this);

        // Leaving without a signed-in user, for example via back, returns NO_RESULT; with a user
        // the caller gets RESULT_OK.
        if (manager.user != null ) {
            setResult(RESULT_OK);
        } else {
            setResult(NO_RESULT);
        }
        super.finish();
    }

    public abstract ImageView getBackButton();

    public abstract NightmodeTextView getContinueButton();

    public final void showContinueWithGoogle() {

        getBinding();

        getContinueButton().setText(getString(R.string.continue_with_google));
        getContinueButton().updateCompoundDrawables(false);
        getProgressBar().setVisibility(View.GONE);

        // Called last, after the button text and progress bar are already updated.
        onSignInReady();

    }
}
