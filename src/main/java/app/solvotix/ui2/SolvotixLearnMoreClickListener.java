/*
 * A click listener that moves from the learn-more screen to the take-picture screen through the
 * fragment's NavController.
 */
package app.solvotix.ui2;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.core.coroutines.NavControllerKt;

import rge.tech.usuarios.R;

public final class SolvotixLearnMoreClickListener implements View.OnClickListener {
    /**
     * The field shares its name with the class and holds the fragment whose NavController is used.
     */
    public final nl.talririx.controllers.fragments.solvotix.SolvotixLearnMoreFragment SolvotixLearnMoreClickListener;

    public SolvotixLearnMoreClickListener(nl.talririx.controllers.fragments.solvotix.SolvotixLearnMoreFragment solvotixLearnMoreFragment) {
        this.SolvotixLearnMoreClickListener = solvotixLearnMoreFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // navigateSafely is used instead of navigating directly. The action id has to exist in the
        // graph at the fragment's current destination.
        NavControllerKt.navigateSafely(FragmentKt.findNavController(this.SolvotixLearnMoreClickListener), new ActionOnlyNavDirections(R.id.action_solvotixLearnMoreFragment_to_solvotixTakePictureFragment));
    }
}
