/*
 * A Function1 that reacts to an integer value: on 4 it relaunches SolvotixActivity with a
 * goToSuccess extra and clears the fragment's finish-on-resume flag. Any other value does nothing.
 */
package app.solvotix.ui2;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function1;

import nl.talririx.controllers.activities.solvotix.SolvotixActivity;
import nl.talririx.controllers.fragments.solvotix.SolvotixUploadPictureFragment;
import nl.talririx.fmcore.views.button.MultiButton;

import kotlin.Unit;

public final class UploadSuccessNavigator implements Function1 {
    public final MultiButton button;
    public final SolvotixUploadPictureFragment fragment;

    public UploadSuccessNavigator(MultiButton multiButton, SolvotixUploadPictureFragment solvotixUploadPictureFragment) {
        this.button = multiButton;
        this.fragment = solvotixUploadPictureFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-Integer argument throws ClassCastException. Every Integer other than 4 falls
        // through and just returns Unit.
        if (((Integer) obj).intValue() == 4) {
            Context context = this.button.getContext();
            // The button's context starts the launch. CLEAR_TOP, added below, finishes any
            // activities above an existing SolvotixActivity in the task so the Intent reaches that
            // instance.
            Intent intent = new Intent(this.button.getContext(), (Class<?>) SolvotixActivity.class);
            // NEW_TASK allows launching from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A boolean extra set to true, for the launched SolvotixActivity to read.
            intent.putExtra("goToSuccess", true);
            context.startActivity(intent);
            // Set only after startActivity and only on this path, so the fragment's finishOnResume
            // stays unchanged for every other value.
            this.fragment.setFinishOnResume(false);
        }
        return Unit.INSTANCE;
    }
}
